package com.fendatra.ecarwash.popwindow;

/**
 * One choice of CommonChosePop: the id that is sent and the text that is shown.
 */
public class CommonChoseBean {

    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
