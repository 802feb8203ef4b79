package com.zalrorel.winkchat.model.beans;

/**
 * Face score of a picture.
 */
public class FaceNumberBean {
    private int beauty;

    public int getBeauty() {
        return beauty;
    }
}
