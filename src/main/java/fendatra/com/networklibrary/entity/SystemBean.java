/*
 * Configuration arrives as a list, not a map. Finding one entry means scanning glConfigViews and
 * comparing key strings, and nothing here prevents duplicate keys.
 */
package fendatra.com.networklibrary.entity;

import java.util.List;

/**
 * Payload of getSystemData: key/content pairs ("hotline", "aboutus", ...).
 */
public class SystemBean {

    private List<GlConfigViewsBean> glConfigViews;

    public List<GlConfigViewsBean> getGlConfigViews() {
        return glConfigViews;
    }

    public void setGlConfigViews(List<GlConfigViewsBean> glConfigViews) {
        this.glConfigViews = glConfigViews;
    }

    /**
     * One key/content pair; both are plain strings.
     */
    public static class GlConfigViewsBean {

        private String key;
        private String content;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
