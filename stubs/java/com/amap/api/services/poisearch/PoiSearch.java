/*
 * Stand-in for the AMap search SDK's com.amap.api.services.poisearch.PoiSearch: keyword search in a
 * city over the stand-in's place list (com.amap.api.services.core.PlaceList). A place matches when
 * its name or address contains the keyword and it lies in the query's city (name or city code;
 * empty = everywhere). The requested page is delivered to the listener on the main looper with code
 * 1000 (success), as the real asynchronous search does; no match gives an empty page.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

public class PoiSearch {

    private static final int CODE_SUCCESS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String ctgr;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String query, String ctgr, String city) {
            this.query = query;
            this.ctgr = ctgr;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 1. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        List<PoiItem> all = PlaceList.search(query.query, query.city);
        int from = Math.min(all.size(), Math.max(0, query.pageNum - 1) * query.pageSize);
        int to = Math.min(all.size(), from + query.pageSize);
        final PoiResult result = new PoiResult(query, new ArrayList<>(all.subList(from, to)));
        handler.post(() -> {
            if (listener != null) {
                listener.onPoiSearched(result, CODE_SUCCESS);
            }
        });
    }
}
