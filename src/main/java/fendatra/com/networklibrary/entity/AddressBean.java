/*
 * Holds one level of the region list. PACAddressAdapter shows each entry's name, and the pickers
 * copy its id and name into SelectAddressBean.
 */
package fendatra.com.networklibrary.entity;

import java.util.List;

/**
 * Payload of PacAddress (provinces, cities or areas under a parent).
 */
public class AddressBean {

    private List<CateViewsBean> cateViews;

    public List<CateViewsBean> getCateViews() {
        return cateViews;
    }

    public void setCateViews(List<CateViewsBean> cateViews) {
        this.cateViews = cateViews;
    }

    /**
     * One region. Its id becomes the parent id when the next level is loaded, as AreaActivity does
     * with city_id.
     */
    public static class CateViewsBean {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
