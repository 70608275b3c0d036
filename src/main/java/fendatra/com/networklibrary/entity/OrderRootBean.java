/*
 * Holds the order view list that both orderList and homeOrderList return; the getter returns the
 * stored list itself.
 */
package fendatra.com.networklibrary.entity;

import java.util.List;

public class OrderRootBean {


    private List<OrderViewsBean> cleanOrderViews;

    public List<OrderViewsBean> getCleanOrderViews() {
        return cleanOrderViews;
    }

    public void setCleanOrderViews(List<OrderViewsBean> cleanOrderViews) {
        this.cleanOrderViews = cleanOrderViews;
    }

}
