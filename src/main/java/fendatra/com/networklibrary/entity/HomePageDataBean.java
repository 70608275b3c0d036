package fendatra.com.networklibrary.entity;

/**
 * Payload of getHomeStatus. "1" means verified / has an order in progress.
 */
public class HomePageDataBean {

    private String dataPass;
    private String isOrder;

    public String getDataPass() {
        return dataPass;
    }

    public void setDataPass(String dataPass) {
        this.dataPass = dataPass;
    }

    public String getIsOrder() {
        return isOrder;
    }

    public void setIsOrder(String isOrder) {
        this.isOrder = isOrder;
    }
}
