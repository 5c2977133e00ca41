/*
 * Stand-in for the AMap SDKs (map, location, search; not usable here: they need native GL, a device and the
 * network). A plain stand-in answering from the bundled amap-places.json: only the members this app calls.
 */
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceData;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Place search over the bundled place data: by keyword, category and city, or within a circle (nearest
 * first), one page at a time (pages count from 1).
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageNum = 1;
        private int pageSize = 20;

        public Query(String query, String category, String city) {
            this.query = query == null ? "" : query;
            this.category = category == null ? "" : category;
            this.city = city == null ? "" : city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        /** A circle of radius metres around center. */
        public SearchBound(LatLonPoint center, int radius) {
            this.center = center;
            this.radius = radius;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radius;
        }
    }

    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Answers through the listener, on the main looper. */
    public void searchPOIAsyn() {
        // Unlike the AMap SDK, which runs the search off the calling thread, this stub runs
        // searchPOI on the calling thread and only defers the listener call to the main looper.
        PoiResult result = null;
        int code;
        try {
            result = searchPOI();
            code = AMapException.CODE_AMAP_SUCCESS;
        } catch (AMapException e) {
            code = e.getErrorCode();
        }
        PoiResult r = result;
        int c = code;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPoiSearched(r, c);
        });
    }

    public PoiResult searchPOI() throws AMapException {
        if (query == null) throw new AMapException("no query", AMapException.CODE_AMAP_CLIENT_INVALID_PARAMETER);
        List<PoiItem> candidates;
        if (bound != null && bound.getCenter() != null) {
            candidates = PlaceData.nearest(bound.getCenter().getLatitude(), bound.getCenter().getLongitude(), bound.getRange());
        } else {
            candidates = PlaceData.places();
        }
        List<PoiItem> matches = new ArrayList<>();
        for (PoiItem p : candidates) {
            if (!query.getQueryString().isEmpty() && !p.getTitle().contains(query.getQueryString())
                    && !p.getSnippet().contains(query.getQueryString())) continue;
            if (!query.getCategory().isEmpty() && (p.getTypeDes() == null || !p.getTypeDes().contains(query.getCategory()))) continue;
            if (bound == null && !query.getCity().isEmpty() && !query.getCity().equals(p.getCityCode())
                    && !query.getCity().equals(p.getAdCode()) && (p.getCityName() == null || !p.getCityName().startsWith(query.getCity()))) continue;
            matches.add(p);
        }
        int size = Math.max(1, query.getPageSize());
        int page = Math.max(1, query.getPageNum());
        int pageCount = (matches.size() + size - 1) / size;
        ArrayList<PoiItem> pageItems = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(matches.size(), page * size); i++) pageItems.add(matches.get(i));
        return new PoiResult(query, bound, pageItems, pageCount);
    }
}
