package fendatra.com.networklibrary.entity;

/**
 * Payload of upLoadImages: where the uploaded picture can be read.
 */
public class UpDataImgBean {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
