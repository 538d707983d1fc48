/*
 * Builds the discovery screen: two image banners, a one-tab pager of recommendation pages, a
 * horizontal row of three icons, and a set of buttons that open activities or web pages. Three
 * category buttons swap which icons the row shows and set the mode field, and the row's click
 * listener reads that mode to decide what a tapped icon opens. The initial mode and icons must
 * match, because the listener only ever reads the field. When the view is built, a first page of
 * list data is requested from the presenter.
 */
package com.selsano.park.ui.fragment.find;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.widget.tablayout.SlidingTabLayout;
import com.selsano.park.R;
import com.selsano.park.adapters.BannerAdapter;
import com.selsano.park.adapters.FindTagAdapter;
import com.selsano.park.adapters.OrderTabPagerAdapter;
import com.selsano.park.base.BaseFragment;
import com.selsano.park.entity.FindListBean;
import com.selsano.park.entity.find.FindNewProductBean;
import com.selsano.park.entity.find.FindProductBean;
import com.selsano.park.entity.find.FindTag;
import com.selsano.park.entity.find.ProductDetailBean;
import com.selsano.park.presenter.FindP;
import com.selsano.park.ui.activity.find.BuyCardActivity;
import com.selsano.park.ui.activity.find.FindNewWebViewActivity;
import com.selsano.park.ui.activity.find.FindVideoActivity;
import com.selsano.park.ui.activity.find.FindWebViewActivity;
import com.selsano.park.ui.activity.find.InviteFriendActivity;
import com.selsano.park.ui.activity.my.RechargeMoneyActivity;
import com.selsano.park.ui.activity.my.vip.VipActivity;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.view.FindV;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own view interface for the presenter, so the presenter's results arrive through the
 * FindV callbacks further down.
 */
public class FindNewFragment extends BaseFragment<FindV, FindP> implements FindV {

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.banner1)
    Banner banner1;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Built in initView; one page per tab title, with the pages created through the listener set
     * there.
     */
    private OrderTabPagerAdapter orderTabPagerAdapter;
    /**
     * Feeds the horizontal icon row; the tapped position it reports is read together with the tag
     * field.
     */
    private FindTagAdapter findTagAdapter;
    /**
     * Icon drawable ids for the row, in display order; the row's click handler treats their
     * positions as 0, 1 and 2. The same list object is cleared, refilled and handed to the adapter
     * again on each category switch.
     */
    private List<Integer> tagList = new LinkedList<>();
    /**
     * Current icon-row category: 1 is set by rb_huodong, 2 by rb_recharge and 3 by rb_youhui.
     * Starts at 1 to match the icons loaded in initView.
     */
    private int tag = 1;//1:活动中心

    @Override
    protected int createLayout() {
        return R.layout.fragment_find_new;
    }

    @Override
    protected FindP createPresenter() {
        return new FindP();
    }

    /**
     * Sets up widgets in order: banners, then the pager and its tab strip, then the icon row. The
     * list request is sent last, once every view it might update already exists.
     */
    @Override
    protected void initView() {
        super.initView();

        // Two entries give each banner two items; the picture comes from the fixed drawable passed
        // with the list.
        List<String> list = new LinkedList<>();
        list.add("");
        list.add("");

        // The lifecycle observer ties the banner to this fragment's lifecycle, so its looping can
        // follow the fragment's start and stop.
        banner.setAdapter(new BannerAdapter(list, getActivity(), R.mipmap.ad_banner))
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()));

        // Same two-item setup with a different image; auto-loop is switched off, so this banner
        // only moves when swiped.
        banner1.setAdapter(new BannerAdapter(list, getActivity(), R.mipmap.ad_banner1))
                .isAutoLoop(false)
                .addBannerLifecycleObserver(this)//添加生命周期观察者
                .setIndicator(new CircleIndicator(getActivity()));

        // The single title here sets both the page count (1) and the label on the tab strip.
        List<String> findTag = new LinkedList<>();
        findTag.add("美食");
        orderTabPagerAdapter = new OrderTabPagerAdapter(getChildFragmentManager(), findTag.size(), findTag, getActivity());
        orderTabPagerAdapter.setListener(new OrderTabPagerAdapter.TabPagerListener() {
            @Override
            public Fragment getFragment(int position) {
                // Each page is a recommendation fragment created with its tab title, so position 0
                // gets the first title.
                return FindNewRecomFragment.newInstance(findTag.get(position));
            }
        });

        viewPager.setAdapter(orderTabPagerAdapter);
        // Titles copied into an ArrayList, the list type handed to the tab strip; order must match
        // the pager's pages.
        ArrayList<String> list2 = new ArrayList<>();
        for (int i = 0; i < findTag.size(); i++) {
            list2.add(findTag.get(i));
        }

        tabLayout.setViewPager(viewPager,list2);

        findTagAdapter = new FindTagAdapter(getActivity());
        // The action depends on both the tapped position and the current tag. In mode 1, positions
        // 0 and 1 open web pages and 2 opens the invite screen. In mode 2, any position opens the
        // card purchase screen. Mode 3 does nothing. Example: after rb_recharge sets tag to 2,
        // tapping the third icon opens BuyCardActivity.
        findTagAdapter.setOnItemClickListener(new FindTagAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (tag==1){
                    switch (position){
                        case 0:
                            Intent intent = new Intent(getActivity(), FindWebViewActivity.class);
                            intent.putExtra("url", "http://vip.parking.example/pages/pay-money.html");
                            startActivity(intent);
                            break;
                        case 1:
                            Intent intent1 = new Intent(getActivity(), FindWebViewActivity.class);
                            intent1.putExtra("url", "http://vip.parking.example/pages/get-coupon.html");
                            startActivity(intent1);
                            break;
                        case 2:
                            startActivity(new Intent(getActivity(), InviteFriendActivity.class));
                            break;
                    }
                }else if (tag==2){
                    startActivity(new Intent(getActivity(), BuyCardActivity.class));
                }else if (tag==3){

                }
            }
        });
        // A horizontal layout with normal (not reversed) order, so the three icons sit left to
        // right in list order.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(findTagAdapter);

        // Default icons for mode 1, matching the initial value of tag.
        tagList.add(R.mipmap.icon_find10);
        tagList.add(R.mipmap.icon_find11);
        tagList.add(R.mipmap.icon_find12);
        findTagAdapter.setmData(tagList);

        getList();
    }

    /**
     * Asks for page 1 with 20 items of type 2. pageSize is sent as a string while the others are
     * integers, so the presenter gets mixed value types.
     */
    private void getList() {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("currentPage", 1);
        map.put("pageSize", "20");
        map.put("type", 2);
        mPresenter.getList(map);
    }

    /**
     * One handler for every bound button, dispatched on view id.
     */
    @OnClick({R.id.rb_huodong, R.id.rb_youhui, R.id.rb_recharge, R.id.ll_wash_car, R.id.ll_item1,
            R.id.ll_item2, R.id.ll_item4, R.id.ll_item5, R.id.ll_item6, R.id.ll_item7, R.id.ll_item8,
            R.id.img_video, R.id.img_vip, R.id.img_wash_car})

    public void click(View view) {
        switch (view.getId()) {
            case R.id.rb_huodong:
                // Each category branch sets tag and refills tagList together, so the row's icons
                // and its click behaviour stay in step.
                tag = 1;
                tagList.clear();
                tagList.add(R.mipmap.icon_find10);
                tagList.add(R.mipmap.icon_find11);
                tagList.add(R.mipmap.icon_find12);
                findTagAdapter.setmData(tagList);
                break;
            case R.id.rb_youhui:
                tag = 3;
                tagList.clear();
                tagList.add(R.mipmap.icon_find16);
                tagList.add(R.mipmap.icon_find17);
                tagList.add(R.mipmap.icon_find18);
                findTagAdapter.setmData(tagList);
                break;
            case R.id.rb_recharge:
                tag = 2;
                tagList.clear();
                tagList.add(R.mipmap.icon_find13);
                tagList.add(R.mipmap.icon_find14);
                tagList.add(R.mipmap.icon_find15);
                findTagAdapter.setmData(tagList);
                break;
            case R.id.ll_wash_car://洗车充值
                startActivity(new Intent(getActivity(), RechargeMoneyActivity.class));
                break;
            // ll_item1 and ll_item7 share this branch and open the same page.
            case R.id.ll_item1:
            case R.id.ll_item7://充电
                Intent intent = new Intent(getActivity(), FindNewWebViewActivity.class);
                intent.putExtra("url", "http://vip.parking.example/pages/app-charge.html");
                startActivity(intent);
                break;
            case R.id.ll_item5:

                // These pages get the login token read from SpUtil appended to the query. If none
                // is stored, the default passed here is appended instead.
                Intent intent5 = new Intent(getActivity(), FindNewWebViewActivity.class);
                intent5.putExtra("url", "https://vip.parking.example/pages/app-housekeeper.html?token=" + SpUtil.getString("token", ""));
                startActivity(intent5);
                break;
            case R.id.ll_item8:
                //生活--美食
                Intent intent8 = new Intent(getActivity(), FindNewWebViewActivity.class);
                intent8.putExtra("url", "https://m-test.qianzhu8.com/life/?platformId=YOUR_PLATFORM_ID");
                startActivity(intent8);
                break;
            case R.id.ll_item4://违章查询
                Intent intent4 = new Intent(getActivity(), FindNewWebViewActivity.class);
                intent4.putExtra("url", "https://vip.parking.example/pages/break-rules-list.html?token=" + SpUtil.getString("token", ""));
                startActivity(intent4);
                break;
            case R.id.ll_item2://挪车
                Intent intent2 = new Intent(getActivity(), FindNewWebViewActivity.class);
                intent2.putExtra("url", "https://vip.parking.example/pages/move-car.html?token=" + SpUtil.getString("token", ""));
                startActivity(intent2);
                break;
            case R.id.img_video:
                startActivity(new Intent(getActivity(), FindVideoActivity.class));
                break;
            case R.id.img_wash_car:
                Intent intent3 = new Intent(getActivity(), FindWebViewActivity.class);
                intent3.putExtra("url", "http://vip.parking.example/pages/get-wash-car.html");
                startActivity(intent3);
                break;
            case R.id.img_vip:
                startActivity(new Intent(getActivity(), VipActivity.class));
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }


    /**
     * Delegates to the BaseFragment dialog helpers, so presenter progress is shown through the
     * shared base-class dialog.
     */
    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String string) {
        disMissDialog(string);
    }

    public void getFindList(FindListBean findListBean) {

    }

    @Override
    public void getFindTag(FindTag findTag) {

    }

    @Override
    public void getProductList(FindProductBean findProductBean) {

    }


    @Override
    public void getDetail(ProductDetailBean productDetailBean) {

    }

    @Override
    public void getNewList(FindNewProductBean findNewProductBean) {
        findNewProductBean.getCode();

    }
}
