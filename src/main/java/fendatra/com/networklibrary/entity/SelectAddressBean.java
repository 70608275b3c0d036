/*
 * Accumulates a region pick level by level. ProvinceFragment sets the province pair, later levels
 * add the city and area pairs, and each pair keeps name and id together. A pick that stops early
 * leaves the deeper pairs null.
 */
package fendatra.com.networklibrary.entity;

import java.io.Serializable;

/**
 * The address being picked, carried between the address screens and back as the result.
 */
public class SelectAddressBean implements Serializable {

    private String province;
    /**
     * The ids are the CateViewsBean ids of the chosen regions. city_id is sent as the parent id
     * when AreaActivity loads the areas.
     */
    private String province_id;
    private String city;
    private String city_id;
    private String area;
    private String area_id;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
