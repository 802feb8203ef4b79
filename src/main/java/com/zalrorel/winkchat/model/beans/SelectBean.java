/*
 * Pairs any value with a selected flag, which defaults to false.
 */
package com.zalrorel.winkchat.model.beans;

public class SelectBean<T> {
    public SelectBean() {
    }

    public SelectBean(boolean isSelect, T t) {
        this.isSelect = isSelect;
        this.t = t;
    }

    public boolean isSelect = false;
    public T t;
}
