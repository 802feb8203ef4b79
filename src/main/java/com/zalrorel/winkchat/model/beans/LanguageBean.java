/*
 * Public-field holder pairing title and content strings with a Locale and a selection flag; the
 * no-argument constructor leaves isSelect false and the rest null.
 */
package com.zalrorel.winkchat.model.beans;

import java.util.Locale;

public class LanguageBean {
    public String title;
    public String content;
    public Locale code;
    public boolean isSelect = false;

    public LanguageBean() {
    }

    public LanguageBean(String title, String content, Locale code, boolean isSelect) {
        this.title = title;
        this.content = content;
        this.code = code;
        this.isSelect = isSelect;
    }
}
