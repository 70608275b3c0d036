/*
 * Wrapper that mirrors the response shape; the profile and money figures all live in the nested
 * ArtificerViewBean.
 */
package fendatra.com.networklibrary.entity;

import java.io.Serializable;

/**
 * Payload of getMineData.
 */
public class MineBean {

    /**
     * Null if the response lacks the profile; check it before reading any field.
     */
    private ArtificerViewBean artificerView;

    public ArtificerViewBean getArtificerView() {
        return artificerView;
    }

    public void setArtificerView(ArtificerViewBean artificerView) {
        this.artificerView = artificerView;
    }

    /**
     * The worker's profile and money; passed between the mine screens in Bundles.
     * gender "1" male, "2" female.
     */
    public static class ArtificerViewBean implements Serializable {

        private String nickName;
        private String headPhoto;
        private String phone;
        /**
         * Compared as text. An absent value stays null rather than defaulting to either code.
         */
        private String gender;
        private String artAge;
        /**
         * cityId and cityName are separate fields, so a change of city must set both.
         */
        private String cityId;
        private String cityName;
        /**
         * Money figures are strings as received: arithmetic needs parsing first, and display shows
         * whatever text came in.
         */
        private String incomeDay;
        private String incomeAll;
        private String balance;
        /**
         * The only primitive here. It is 0.0f when never set, while the string fields stay null.
         */
        private float serviceLevel;

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getHeadPhoto() {
            return headPhoto;
        }

        public void setHeadPhoto(String headPhoto) {
            this.headPhoto = headPhoto;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getGender() {
            return gender;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public String getArtAge() {
            return artAge;
        }

        public void setArtAge(String artAge) {
            this.artAge = artAge;
        }

        public String getCityId() {
            return cityId;
        }

        public void setCityId(String cityId) {
            this.cityId = cityId;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getIncomeDay() {
            return incomeDay;
        }

        public void setIncomeDay(String incomeDay) {
            this.incomeDay = incomeDay;
        }

        public String getIncomeAll() {
            return incomeAll;
        }

        public void setIncomeAll(String incomeAll) {
            this.incomeAll = incomeAll;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public float getServiceLevel() {
            return serviceLevel;
        }

        public void setServiceLevel(float serviceLevel) {
            this.serviceLevel = serviceLevel;
        }
    }
}
