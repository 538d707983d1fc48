/*
 * Lets the user type a place name, runs an asynchronous AMap keyword search for it, lists the
 * returned points in a RecyclerView and hands the tapped point back to the calling activity.
 * initView creates the adapter and raises the keyboard, and initListener relies on that adapter to
 * attach its item-click listener. A search starts either when the text reaches two characters or
 * from the keyboard's action key; both go through doSearch, which shows a loading dialog that
 * onPoiSearched closes before handing the results to the adapter. A tap puts the point's province
 * name, title, latitude and longitude into a result Intent with code 10001 and finishes.
 */
package com.selsano.park.ui.activity.home;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.selsano.park.R;
import com.selsano.park.adapters.SearchAdapter;
import com.selsano.park.base.BaseActivity;
import com.selsano.park.base.presenter.IEmptyPresenter;
import com.selsano.park.base.view.IEmptyView;

import java.util.List;

public class SearchActivity extends BaseActivity<IEmptyView, IEmptyPresenter> implements PoiSearch.OnPoiSearchListener {

    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    /**
     * Holds the current result list; onPoiSearched fills it and the item-click listener reads it
     * by position.
     */
    private SearchAdapter searchAdapter;

    private String cityCode;

    @Override
    protected void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.initView();
        searchAdapter = new SearchAdapter(this);
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(searchAdapter);
        // 软件盘弹出时不压缩
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        // Focuses the search box and asks for the keyboard at once, so the user can type without
        // tapping first.
        showInput(editSearch);
    }

    @Override
    protected void initListener() {
        super.initListener();
        searchAdapter.setOnItemClickListener(new SearchAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The caller receives these four extras with result code 10001; latitude and
                // longitude are doubles taken from the point's LatLonPoint.
                Intent intent = new Intent();
                // The 'cityName' extra carries the point's province name.
                intent.putExtra("cityName",searchAdapter.getmData().get(position).getProvinceName());
                intent.putExtra("title",searchAdapter.getmData().get(position).getTitle());
                intent.putExtra("lat",searchAdapter.getmData().get(position).getLatLonPoint().getLatitude());
                intent.putExtra("lng",searchAdapter.getmData().get(position).getLatLonPoint().getLongitude());
                setResult(10001, intent);
                finish();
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
                // Searches on every edit once the text has at least two characters, so typing
                // 'abc' fires one search at 'ab' and another at 'abc'; shorter text starts no
                // search and leaves the earlier results on screen.
                if(s.length() >= 2) {
                    doSearch(editSearch.getText().toString());
                }
            }
        });

        editSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only action 3 or IME_NULL can search. A null event, as sent by the on-screen
                // keyboard's action key, also searches. Returning true consumes the action.
                if (actionId == 3 || actionId == EditorInfo.IME_NULL) {
                    if(event == null) {
                        doSearch(editSearch.getText().toString());
                        return true;
                    } else {
                        doSearch(editSearch.getText().toString());
                        return true;
                    }
                } else {
                    // Other actions return false so the editor handles them itself.
                    return false;
                }
            }
        });
    }

    @OnClick({R.id.img_back})
    public void click(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * 显示软件盘
     * @param editText
     */
    public void showInput(EditText editText) {
        // Focus is requested first so the keyboard has a focused view to send input to;
        // SHOW_IMPLICIT marks the request as not made directly by the user.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Only keyword searches are started here, so this single-item callback has nothing to do.
     */
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {
    }

    /**
     * Shows the loading dialog, which onPoiSearched dismisses, or this method if the search cannot
     * be created. Only the first page of at most 50
     * items is requested, with the city argument fixed. Results arrive asynchronously on
     * onPoiSearched.
     */
    private void doSearch(String searchText) {
        showAlterDialog();
        // A null category leaves the search unrestricted by point type.
        PoiSearch.Query query = new PoiSearch.Query(searchText, null, "北京");
        query.setPageSize(50);// 设置每页最多返回多少条poiitem
        query.setPageNum(1);// 设置查第一页

        PoiSearch poiSearch = null;
        try {
            poiSearch = new PoiSearch(this, query);
            // The listener is set before searchPOIAsyn so the answer reaches onPoiSearched on this
            // activity.
            poiSearch.setOnPoiSearchListener(this);
            poiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
            disMissDialog("");
        }
    }
    @Override
    protected int createLayout() {
        return R.layout.activity_search;
    }

    @Override
    protected IEmptyPresenter createPresenter() {
        return new IEmptyPresenter();
    }

    /**
     * These view callbacks route to the base activity's loading dialog helpers.
     */
    @Override
    public void showDialog() {
        showAlterDialog();
    }

    @Override
    public void dismissDialog(String msg) {
        disMissDialog(msg);
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        // The dialog is closed before the code is checked, so a failed search does not leave it
        // open.
        disMissDialog("");
        // Only code 1000 updates the list; any other code leaves the earlier results displayed.
        if ( i == 1000) {
            if (poiResult != null && poiResult.getQuery() != null) {// 搜索poi的结果
                List<PoiItem> data = poiResult.getPois();
                // Hands the page of at most 50 items to the adapter, which the item-click listener
                // later indexes by position.
                searchAdapter.setmData(data);

            }
        }
    }
}
