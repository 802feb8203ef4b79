package com.zalrorel.winkchat.model.beans;

import java.io.Serializable;

/**
 * A country of the phone-prefix list (assets JSON): dialling code, English and Chinese names,
 * locale; a bean made from a single letter is a section header (zh holds the letter).
 */
public class CountryBean implements Serializable {
    private String code;
    private String en;
    private String zh;
    private String locale;
    private boolean isSelect;

    public CountryBean() {
    }

    public CountryBean(String zh) {
        this.zh = zh;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getEn() {
        return en;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public String getZh() {
        return zh;
    }

    public void setZh(String zh) {
        this.zh = zh;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
