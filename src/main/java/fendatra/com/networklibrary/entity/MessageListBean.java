/*
 * Holds the system message list. Each entry is Serializable, so a tapped message can be handed
 * whole to the detail screen in a Bundle.
 */
package fendatra.com.networklibrary.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Payload of getSystemMsg.
 */
public class MessageListBean {

    /**
     * Messages in the order the response lists them; null if the response has none.
     */
    private List<SysMessageViewsBean> sysMessageViews;

    public List<SysMessageViewsBean> getSysMessageViews() {
        return sysMessageViews;
    }

    public void setSysMessageViews(List<SysMessageViewsBean> sysMessageViews) {
        this.sysMessageViews = sysMessageViews;
    }

    /**
     * Passed to MessageDetailActivity in a Bundle. type "1" system, "2" activity.
     */
    public static class SysMessageViewsBean implements Serializable {

        /**
         * A string code rather than an int, so checks must compare against "1" and "2" as text.
         */
        private String type;
        private String title;
        private String content;
        /**
         * Time arrives already formatted as text; no timestamp is kept for sorting or
         * reformatting.
         */
        private String createTimeStr;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }
}
