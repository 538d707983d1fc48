/*
 * Builds the discovery screen from a banner, a horizontal list of the newest products, and a tab
 * strip whose pages each show one category's products. initView sends two presenter requests: a
 * product list sorted by "new" and the tag list. The presenter answers through the FindV callbacks
 * getProductList and getFindTag, which fill the horizontal list and create one FindRecomFragment
 * per tag. Tapping a newest product asks the presenter for its details, and getDetail opens the
 * returned app URL in WebActivity. An app-bar offset listener shows a go-top button only while the
 * bar is fully collapsed, and tapping that button moves the bar offset back to zero.
 */
package com.selsano.park.ui.fragment.find;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.utils.ScreenUtil;
import com.selsano.common.widget.tablayout.SlidingTabLayout;
import com.selsano.park.R;
import com.selsano.park.adapters.BannerAdapter;
import com.selsano.park.adapters.CommonTabPagerAdapter;
import com.selsano.park.adapters.FindNewDayAdapter;
import com.selsano.park.base.BaseFragment;
import com.selsano.park.entity.find.FindNewProductBean;
import com.selsano.park.entity.find.FindProductBean;
import com.selsano.park.entity.find.FindTag;
import com.selsano.park.entity.find.ProductDetailBean;
import com.selsano.park.presenter.FindP;
import com.selsano.park.ui.activity.message.WebActivity;
import com.selsano.park.utils.SpUtil;
import com.selsano.park.view.FindV;
import com.google.android.material.appbar.AppBarLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FindFragment extends BaseFragment<FindV, FindP> implements FindV {

    /**
     * 轮播图
     */
    @BindView(R.id.banner)
    Banner banner;

    /**
     * 标签选项卡
     */
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    /**
     * ViewPager
     */
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    /**
     * 商品列表Adapter
     */
    private CommonTabPagerAdapter commonTabPagerAdapter;

    /**
     * 当日上新
     */
    @BindView(R.id.rv_day_new)
    RecyclerView rvDayNew;

    /**
     * 当日上新Adapter
     */
    private FindNewDayAdapter findNewDayAdapter;

    /**
     * Its vertical offset decides whether the go-top button is visible, and click resets that
     * offset through the bar's behaviour.
     */
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    /**
     * Visible only while the app bar is fully collapsed; taps are routed to click.
     */
    @BindView(R.id.img_go_top)
    ImageView imgGoTop;

    @BindView(R.id.coordinator)
    CoordinatorLayout coordinatorLayout;

    @Override
    protected int createLayout() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initView() {
        super.initView();
        // Two empty strings give the banner two pages; BannerAdapter is also handed
        // R.mipmap.ad_banner alongside them.
        List<String> images=new LinkedList<>();
        images.add("");
        images.add("");

        //轮播图
        banner.setAdapter(new BannerAdapter(images,getActivity(),R.mipmap.ad_banner)).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(getActivity()));
        //当日上新横向列表
        findNewDayAdapter=new FindNewDayAdapter(getActivity());

        //获取商品列表
        Map<String,Object> dayNew=new LinkedHashMap<>();
        // Request for the newest products. Latitude and longitude come from SpUtil, with the given
        // fallback values when nothing is stored. Only page 1 with 20 items is asked for, and
        // location_id falls back to 0.
        dayNew.put("apikey","YOUR_API_KEY");
        dayNew.put("lat",SpUtil.getString("lat","39.909187"));
        dayNew.put("lon",SpUtil.getString("lng","116.397451"));
        dayNew.put("sort","new");
        dayNew.put("page",1);
        dayNew.put("pageSize","20");
        dayNew.put("location_id",SpUtil.getInt("otherCityId",0));
        // The reply comes back through getProductList below.
        mPresenter.getProductList(dayNew);
        //获取热门标签
        mPresenter.getFindTag();
    }

    @Override
    protected void initListener() {
        super.initListener();
        // Fully collapsed means the absolute offset equals the total scroll range. For example,
        // with a range of 300, an offset of -300 shows the button, while -299 or 0 hides it.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    imgGoTop.setVisibility(View.VISIBLE);
                }else {
                    imgGoTop.setVisibility(View.GONE);
                }

            }
        });

        // Relies on initView having already created findNewDayAdapter. The position indexes the
        // adapter's current data, and the reply is handled by getDetail.
        findNewDayAdapter.setOnItemClickLicktener(new FindNewDayAdapter.onItemClickLicktener() {
            @Override
            public void onItemClick(int position) {
                Map<String,Object> detail=new LinkedHashMap<>();
                detail.put("apikey","YOUR_API_KEY");
                detail.put("sid","YOUR_SID");
                detail.put("product_id",findNewDayAdapter.getmData().get(position).getProduct_id());
                mPresenter.getDetail(detail);
            }
        });
    }

    @OnClick({R.id.img_go_top})
    public void click(View view){
        switch (view.getId()){
            case R.id.img_go_top:
                // Reads the AppBarLayout.Behavior from the bar's layout params; if the bar uses
                // any other behaviour type, the click does nothing.
                CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
                if (behavior instanceof AppBarLayout.Behavior) {
                    AppBarLayout.Behavior appBarLayoutBehavior = (AppBarLayout.Behavior) behavior;
                    int topAndBottomOffset = appBarLayoutBehavior.getTopAndBottomOffset();
                    // Offset 0 is the fully expanded position, so the offset is only written when
                    // the bar has actually moved away from it.
                    if (topAndBottomOffset != 0) {
                        appBarLayoutBehavior.setTopAndBottomOffset(0);
                    }
                }
                break;
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(!TextUtils.isEmpty(SpUtil.getString("token",""))){

            }
        }
    }

    @Override
    protected FindP createPresenter() {
        return new FindP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String message) {
        disMissDialog(message);
    }

    @Override
    public void getFindTag(FindTag findTag) {
        // Only code 1 is handled; any other code leaves the tabs and pager untouched.
        if(findTag.getCode()==1){
            //开始加载标签
            commonTabPagerAdapter=new CommonTabPagerAdapter(getChildFragmentManager(),findTag.getData().size(),findTag.getData(),getActivity());
            commonTabPagerAdapter.setListener(new CommonTabPagerAdapter.TabPagerListener() {
                @Override
                public Fragment getFragment(int position) {
                    //设置商品列表Fragment
                    return FindRecomFragment.newInstance(findTag.getData().get(position).getCategory_id());
                }
            });
            // The adapter is attached before the tab strip is linked to the pager.
            viewPager.setAdapter(commonTabPagerAdapter);
            //往tabLayout中加入文字
            ArrayList<String> titles=new ArrayList<>();
            // Titles are collected in the same order as the pages, so tab i shows the name of tag
            // i.
            for (int i=0;i<findTag.getData().size();i++){
                titles.add(findTag.getData().get(i).getName());
            }
            tabLayout.setViewPager(viewPager,titles);
        }
    }

    @Override
    public void getProductList(FindProductBean productBean) {
        // Only code 1 is handled; the adapter receives the inner data list of the response.
        if(productBean.getCode()==1){
            findNewDayAdapter.setmData(productBean.getData().getData());
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false);
            // The spacing decoration takes the item count as its column count and a spacing of 10
            // dp converted to pixels. For example, 20 returned items give 20 columns across the
            // single horizontal row.
            rvDayNew.addItemDecoration(new GridSpacingItemDecoration(productBean.getData().getData().size(), ScreenUtil.dip2px(getActivity(),10), true));
            rvDayNew.setLayoutManager(linearLayoutManager);
            rvDayNew.setAdapter(findNewDayAdapter);
        }
    }

    @Override
    public void getDetail(ProductDetailBean detailBean) {
        // On code 1, the product's app_url is passed with pageType 1 as extras to WebActivity; any
        // other code opens nothing.
        if(detailBean.getCode()==1){
            Intent intent=new Intent(getActivity(),WebActivity.class);
            intent.putExtra("pageType",1);
            intent.putExtra("url",detailBean.getData().getApp_url());
            startActivity(intent);
        }
    }

    @Override
    public void getNewList(FindNewProductBean newProductBean) {

    }
}
