/*
 * Shows a pinyin-sorted city list with a side letter index and a text search. The chosen city
 * object is posted on the default EventBus and the screen closes. initView seeds allCity with the
 * current city from the intent, sets up both adapters and requests the list. getCityList then
 * replaces allCity with the children of every entry that has children, sorts them and adds a
 * section header decoration. Typing filters allCity by name into a separate result list and
 * switches which views are visible. Clearing the text restores the full list. allCity is the one
 * list object shared by search, the city adapter and the header decoration.
 */
package com.selsano.park.ui.activity.home;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsano.common.shape.RoundTextView;
import com.selsano.park.R;
import com.selsano.park.adapters.CityAdapter;
import com.selsano.park.adapters.SearchCityAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.entity.CityBean;
import com.selsano.park.presenter.CityP;
import com.selsano.park.utils.TitleItemDecoration;
import com.selsano.park.view.CityV;
import com.selsano.park.widget.slidebar.PinyinComparator;
import com.selsano.park.widget.slidebar.SideIndexBar;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择城市
 *
 */
public class ChooseCityActivity extends BaseActivity<CityV, CityP> implements CityV {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rv_city_list)
    RecyclerView rvCity;
    @BindView(R.id.cp_side_index_bar)
    SideIndexBar sideIndexBar;
    @BindView(R.id.cp_overlay)
    RoundTextView touchLetter;
    @BindView(R.id.no_data)
    View noData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_city_list)
    RelativeLayout rlCityList;
    @BindView(R.id.rv_search_result)
    RecyclerView rvSearchResult;

    private LinearLayoutManager linearLayoutManager;
    private CityAdapter cityAdapter;
    /**
     * Holds only the current city until getCityList runs. getCityList clears it before checking
     * the response code, so a non-200 response leaves it empty.
     */
    private List<CityBean.DataBean.ChildrenBean> allCity = new LinkedList<>();
    private PinyinComparator mComparator;
    /**
     * Built over allCity. searchCity removes the old instance before adding a new one, so headers
     * are not drawn twice on that path.
     */
    private TitleItemDecoration titleItemDecoration;
    private CityBean.DataBean.ChildrenBean currentCity;
    private SearchCityAdapter searchCityAdapter;
    /**
     * Reused across queries and cleared at the start of each non-empty search.
     */
    private List<CityBean.DataBean.ChildrenBean> searchResult = new LinkedList<>();

    @Override
    protected int createLayout() {
        return R.layout.activity_choose_city;
    }

    @Override
    protected void initView() {
        super.initView();
        // Read from a serializable extra and added as the only entry of allCity until the server
        // list arrives.
        currentCity = (CityBean.DataBean.ChildrenBean) getIntent().getSerializableExtra("currentCity");
        allCity.add(currentCity);
        mComparator = new PinyinComparator();
        cityAdapter = new CityAdapter(this, currentCity);
        linearLayoutManager = new LinearLayoutManager(this);
        rvCity.setLayoutManager(linearLayoutManager);
        // The same LinearLayoutManager is given to both the RecyclerView and the adapter.
        cityAdapter.setLinearLayoutManager(linearLayoutManager);
        cityAdapter.setOnItemClickListener(new CityAdapter.OnItemClickListener() {
            @Override
            public void onLocationClick(int position) {
                // Posts the adapter's item at the tapped position. onCity below always posts item
                // 0.
                EventBus.getDefault().post(cityAdapter.getData().get(position));
                finish();
            }

            @Override
            public void onCity() {
                EventBus.getDefault().post(cityAdapter.getData().get(0));
                finish();
            }
        });
        rvCity.setAdapter(cityAdapter);

        searchCityAdapter = new SearchCityAdapter(this);
        searchCityAdapter.setOnItemClickListener(new SearchCityAdapter.OnItemClickListener() {
            @Override
            public void onLocationClick(int position) {
                EventBus.getDefault().post(searchCityAdapter.getData().get(position));
                finish();
            }
        });
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(searchCityAdapter);
        // The presenter delivers the result to getCityList.
        mPresenter.getCityList("2");
    }

    @Override
    protected void initListener() {
        super.initListener();
        sideIndexBar.setOverlayTextView(touchLetter);
        sideIndexBar.setOnIndexChangedListener(new SideIndexBar.OnIndexTouchedChangedListener() {
            @Override
            public void onIndexChanged(String s, int i) {
                // Index 0 scrolls straight to the top row. Any other letter is handed to the
                // adapter's scrollToSection.
                if (i == 0) {
                    rvCity.scrollToPosition(i);
                } else {
                    cityAdapter.scrollToSection(s);
                }
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with the full current text, including when the last character
                // is deleted.
                searchCity(s.toString());
            }
        });
    }

    @OnClick({R.id.img_back})
    public void click(View view) {
        int id = view.getId();
        if (id == R.id.img_back) {
            finish();
        }
    }

    /**
     * 搜索城市
     *
     * @param city
     */
    private void searchCity(String city) {
        // String.contains gives a case-sensitive substring match, and entries with a null name are
        // skipped. The query "an" matches any name containing "an".
        if (!city.equals("")) {
            searchResult.clear();
            for (int i = 0; i < allCity.size(); i++) {
                if (allCity.get(i).getName() != null && allCity.get(i).getName().contains(city)) {
                    searchResult.add(allCity.get(i));
                }
            }
            // With matches, the side index and main list are hidden and the result list is shown.
            if (searchResult.size() > 0) {
                noData.setVisibility(View.GONE);
                sideIndexBar.setVisibility(View.GONE);
                rvCity.setVisibility(View.GONE);
                rlCityList.setVisibility(View.VISIBLE);
                rvSearchResult.setVisibility(View.VISIBLE);
                searchCityAdapter.setData(searchResult);
            } else {
                // With no match, the no-data view and its message replace the list container.
                noData.setVisibility(View.VISIBLE);
                rlCityList.setVisibility(View.GONE);
                rvSearchResult.setVisibility(View.GONE);
                tvNoData.setText("很抱歉，没有您搜索的城市哦~");
            }
        } else {
            sideIndexBar.setVisibility(View.VISIBLE);
            noData.setVisibility(View.GONE);
            rvSearchResult.setVisibility(View.GONE);
            rlCityList.setVisibility(View.VISIBLE);
            rvCity.setVisibility(View.VISIBLE);
            // Clearing the text rebuilds the header decoration over allCity and gives the adapter
            // the full list again.
            rvCity.removeItemDecoration(titleItemDecoration);
            titleItemDecoration = new TitleItemDecoration(ChooseCityActivity.this, allCity, 1);
            rvCity.addItemDecoration(titleItemDecoration);
            cityAdapter.setData(allCity);
        }
    }

    @Override
    protected CityP createPresenter() {
        return new CityP();
    }

    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    @Override
    public void getCityList(CityBean cityBean) {
        // Cleared before the code check, so any response other than 200 leaves the list empty.
        allCity.clear();
        if (cityBean.getCode() == 200) {
            for (int i = 0; i < cityBean.getData().size(); i++) {
                // Only entries whose hasChildren flag is true contribute, and their children are
                // flattened into one list. Entries with 3 and 4 children give 7 cities.
                if (cityBean.getData().get(i).isHasChildren()) {
                    allCity.addAll(cityBean.getData().get(i).getChildren());
                }
            }
            // Sorted in place before the adapter and decoration receive it. Both hold this same
            // list object, which later searches read.
            Collections.sort(allCity, mComparator);
            cityAdapter.setData(allCity);
            titleItemDecoration = new TitleItemDecoration(ChooseCityActivity.this, allCity, 1);
            rvCity.addItemDecoration(titleItemDecoration);
        }
    }
}
