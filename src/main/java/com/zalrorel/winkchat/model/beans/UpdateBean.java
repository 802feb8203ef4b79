package com.zalrorel.winkchat.model.beans;

/**
 * Newest app version offered by v1/help/getAppUpdate.
 */
public class UpdateBean {
    private int version_code;
    /** Download address of the new APK, and what the update brings (read by UpdateUtil). */
    private String url;
    private String description;

    public int getVersion_code() {
        return version_code;
    }

    public String getUrl() {
        return url;
    }

    public String getDescription() {
        return description;
    }
}
