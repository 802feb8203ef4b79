package com.zalrorel.winkchat.model.beans;

/**
 * An uploaded picture: its id and the two sizes' addresses. Also the photo of a user profile.
 */
public class UpLoadPhotoBean {
    private long id;
    private String small_url;
    private String big_url;

    public long getId() {
        return id;
    }

    public String getSmall_url() {
        return small_url;
    }

    public void setSmall_url(String small_url) {
        this.small_url = small_url;
    }

    public String getBig_url() {
        return big_url;
    }
}
