/*
 * Same shape as HomeOrderDetailRootBean, holding one order view, but returned by getOrderDetail
 * for an orderId.
 */
package fendatra.com.networklibrary.entity;

public class OrderDetailRootBean {


    private OrderViewsBean cleanOrderView;

    public OrderViewsBean getCleanOrderView() {
        return cleanOrderView;
    }

    public void setCleanOrderView(OrderViewsBean cleanOrderView) {
        this.cleanOrderView = cleanOrderView;
    }
}
