/*
 * Holds the ordering, paging and filter values of a counselor query as plain data. The top level
 * keeps Order, OrderParam, PageIndex and PageCount as text. Query is a list of QueryBean entries,
 * each pairing one QueryKey with a list of QueryValueBean items that wrap a single DicKey.
 */
package com.example.cx.psofficialvisitor.api.bean.order;

import java.io.Serializable;
import java.util.List;

public class PostCounselorForBCRequest implements Serializable {


    private String Order;
    private String OrderParam;
    /**
     * PageIndex and PageCount are text, and nothing here checks that they are numbers or within
     * any range.
     */
    private String PageIndex;
    private String PageCount;
    private List<QueryBean> Query;


    public String getPageCount() {
        return PageCount;
    }

    public void setPageCount(String pageCount) {
        PageCount = pageCount;
    }

    public String getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(String pageIndex) {
        PageIndex = pageIndex;
    }

    public String getOrderParam() {
        return OrderParam;
    }

    public void setOrderParam(String orderParam) {
        OrderParam = orderParam;
    }

    public String getOrder() {
        return Order;
    }

    public void setOrder(String order) {
        Order = order;
    }

    public List<QueryBean> getQuery() {
        return Query;
    }

    public void setQuery(List<QueryBean> query) {
        Query = query;
    }

    public static class QueryBean {
        private String QueryKey;
        /**
         * A single key can carry several values. Each value sits in its own QueryValueBean, so a
         * filter with two accepted keys is a list of two beans.
         */
        private List<QueryValueBean> QueryValue;

        public String getQueryKey() {
            return QueryKey;
        }

        public void setQueryKey(String queryKey) {
            QueryKey = queryKey;
        }

        public List<QueryValueBean> getQueryValue() {
            return QueryValue;
        }

        public void setQueryValue(List<QueryValueBean> queryValue) {
            QueryValue = queryValue;
        }

        public static class QueryValueBean {

            /**
             * Leaves DicKey null. The one-argument constructor below sets it in one step instead
             * of a construct-then-setDicKey sequence.
             */
            public QueryValueBean() {

            }

            public QueryValueBean(String dicKey) {
                DicKey = dicKey;
            }

            private String DicKey;

            public String getDicKey() {
                return DicKey;
            }

            public void setDicKey(String dicKey) {
                DicKey = dicKey;
            }
        }
    }
}
