/*
 * Holds pay_url, which getPay_url returns unchanged.
 */
package com.cyvora.bank.my.bean;

/**
 * The page that takes a repayment.
 */
public class PayModel {
    private String pay_url;

    public String getPay_url() {
        return pay_url;
    }
}
