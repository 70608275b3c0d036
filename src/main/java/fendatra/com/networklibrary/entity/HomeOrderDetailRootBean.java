/*
 * Wraps the single order view that getHomeOrderDetail returns, with a plain getter and setter.
 */
package fendatra.com.networklibrary.entity;

public class HomeOrderDetailRootBean {


    private OrderViewsBean cleanOrderView;

    public OrderViewsBean getCleanOrderView() {
        return cleanOrderView;
    }

    public void setCleanOrderView(OrderViewsBean cleanOrderView) {
        this.cleanOrderView = cleanOrderView;
    }
}
