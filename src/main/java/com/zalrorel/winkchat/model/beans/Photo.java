package com.zalrorel.winkchat.model.beans;

import java.io.Serializable;

/**
 * A user's picture in two sizes.
 */
public class Photo implements Serializable {
    private String small_url;
    private String big_url;

    public String getSmall_url() {
        return small_url;
    }

    public String getBig_url() {
        return big_url;
    }
}
