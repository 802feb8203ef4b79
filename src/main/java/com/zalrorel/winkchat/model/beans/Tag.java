/*
 * Serializable holder of a numeric field and a word.
 */
package com.zalrorel.winkchat.model.beans;

import java.io.Serializable;

public class Tag implements Serializable {
    private long id;
    private String word;

    public long getId() {
        return id;
    }

    public String getWord() {
        // A null word comes back as an empty string.
        return word == null?"":word;
    }
}
