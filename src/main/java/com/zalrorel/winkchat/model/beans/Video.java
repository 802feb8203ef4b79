package com.zalrorel.winkchat.model.beans;

/**
 * An uploaded video (or a gift's animation): id, address, cover picture.
 */
public class Video {
    private long id;
    private String url;
    private Photo cover;

    public long getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public Photo getCover() {
        return cover;
    }
}
