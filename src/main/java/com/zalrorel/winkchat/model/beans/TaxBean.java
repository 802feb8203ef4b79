/*
 * Holds a diamond amount, two tax values and a real money amount, all as strings, so no number
 * parsing or arithmetic happens in this class.
 */
package com.zalrorel.winkchat.model.beans;

public class TaxBean {
    private String diamond;
    /**
     * tax_str and tax are stored separately; nothing here derives one from the other or checks
     * that they agree.
     */
    private String tax_str;
    private String tax;
    private String real_money;

    public String getDiamond() {
        return diamond;
    }

    public void setDiamond(String diamond) {
        this.diamond = diamond;
    }

    public String getTax_str() {
        return tax_str;
    }

    public void setTax_str(String tax_str) {
        this.tax_str = tax_str;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getReal_money() {
        return real_money;
    }

    public void setReal_money(String real_money) {
        this.real_money = real_money;
    }
}
