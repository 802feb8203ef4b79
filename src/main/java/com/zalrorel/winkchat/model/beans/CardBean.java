package com.zalrorel.winkchat.model.beans;

import java.io.Serializable;

/**
 * A bound bank card; display is the bank's name.
 */
public class CardBean implements Serializable {
    private String id;
    private String card_no;
    private String display;

    public String getId() {
        return id;
    }

    public String getCard_no() {
        return card_no;
    }

    public String getDisplay() {
        return display;
    }
}
