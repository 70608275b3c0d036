/*
 * Flat record of one order: identifiers, customer and car details, location and money. Texts and
 * coordinates are strings, while distance and amounts are doubles. additiveBonus is the one boxed
 * Double, so it alone can be null.
 */
package fendatra.com.networklibrary.entity;

/**
 * One cleaning order, in the order lists and the order detail screens.
 */
public class OrderViewsBean {

    /**
     * orderId and orderCode are kept apart; neither is derived from the other here.
     */
    private String orderId;
    private String orderCode;
    /**
     * A string code with no values defined in this class, so comparisons must match the exact text
     * of the response.
     */
    private String orderStatus;
    private String cusName;
    private String phone;
    private String carInformation;
    private String cleanType;
    private String cleanRemark;
    private String createTimeStr;
    private String addressName;
    /**
     * Coordinates are strings. Using them as numbers needs Double.parseDouble, which throws on
     * null or non-numeric text.
     */
    private String addressLat;
    private String addressLong;
    /**
     * Primitive doubles default to 0.0 when unset, so 0 can mean either zero or missing.
     */
    private double distance;
    /**
     * Binary floating point does not hold decimal amounts exactly (0.1 + 0.2 gives
     * 0.30000000000000004), so format the value before showing it.
     */
    private double orderAmount;
    /**
     * Null means no bonus. Unboxing it into a double, for example to add it to orderAmount, throws
     * NullPointerException when it is null.
     */
    private Double additiveBonus;
    /**
     * A string code; no values are defined here.
     */
    private String payWay;
    private double couponAmount;
    /**
     * Stored, not computed from orderAmount and couponAmount, so the three can disagree if only
     * one is set.
     */
    private double payAmount;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getCusName() {
        return cusName;
    }

    public void setCusName(String cusName) {
        this.cusName = cusName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCarInformation() {
        return carInformation;
    }

    public void setCarInformation(String carInformation) {
        this.carInformation = carInformation;
    }

    public String getCleanType() {
        return cleanType;
    }

    public void setCleanType(String cleanType) {
        this.cleanType = cleanType;
    }

    public String getCleanRemark() {
        return cleanRemark;
    }

    public void setCleanRemark(String cleanRemark) {
        this.cleanRemark = cleanRemark;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressLat() {
        return addressLat;
    }

    public void setAddressLat(String addressLat) {
        this.addressLat = addressLat;
    }

    public String getAddressLong() {
        return addressLong;
    }

    public void setAddressLong(String addressLong) {
        this.addressLong = addressLong;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public Double getAdditiveBonus() {
        return additiveBonus;
    }

    public void setAdditiveBonus(Double additiveBonus) {
        this.additiveBonus = additiveBonus;
    }

    public String getPayWay() {
        return payWay;
    }

    public void setPayWay(String payWay) {
        this.payWay = payWay;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }
}
