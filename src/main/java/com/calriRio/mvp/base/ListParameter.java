/*
 * A plain mutable bean of request fields, each with a getter and setter and no checks or defaults.
 * Setters store the value as given, including null or empty strings, and getters return it
 * unchanged. The screen fills one instance and the presenter reads it when building a request, so
 * each field matters only to the requests that read it.
 */
package com.calriRio.mvp.base;

/**
 * Request parameters a screen hands its presenter through getListParameter(). Each screen sets
 * only the fields its request sends; the rest stay null (dept 0).
 */
public class ListParameter {

    /**
     * The amount is held as text, so nothing here parses or rounds it, and the request gets the
     * exact string that was set.
     */
    private String applyAmount;
    private String artAge;
    private String BName;
    private String cartNumber;
    private String cityId;
    private String code;
    private String feedContent;
    private String gender;
    private String headPhoto;
    private String incomeType;
    /**
     * Both coordinates are text, not numbers, so they are sent exactly as the screen formatted
     * them. Nothing checks their range or format.
     */
    private String latitude;
    private String longitude;
    private String nickName;
    private String orderId;
    private String orderType;
    private String password;
    private String phone;
    /**
     * The only primitive field. It cannot be null, so an unset value reads as 0 and cannot be told
     * apart from an explicit 0.
     */
    private int dept;
    private String parentId;

    public String getApplyAmount() {
        return applyAmount;
    }

    public void setApplyAmount(String applyAmount) {
        this.applyAmount = applyAmount;
    }

    public String getArtAge() {
        return artAge;
    }

    public void setArtAge(String artAge) {
        this.artAge = artAge;
    }

    public String getBName() {
        return BName;
    }

    public void setBName(String BName) {
        this.BName = BName;
    }

    public String getCartNumber() {
        return cartNumber;
    }

    public void setCartNumber(String cartNumber) {
        this.cartNumber = cartNumber;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFeedContent() {
        return feedContent;
    }

    public void setFeedContent(String feedContent) {
        this.feedContent = feedContent;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getHeadPhoto() {
        return headPhoto;
    }

    public void setHeadPhoto(String headPhoto) {
        this.headPhoto = headPhoto;
    }

    public String getIncomeType() {
        return incomeType;
    }

    public void setIncomeType(String incomeType) {
        this.incomeType = incomeType;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getDept() {
        return dept;
    }

    public void setDept(int dept) {
        this.dept = dept;
    }

    /**
     * Like every String field here, this returns null until its setter runs, so a presenter must
     * handle null for any field the screen did not fill.
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
