/*
 * Holds product detail data as plain fields with getters and setters and no checks: lists of day
 * and amount strings, a nested ProductDetailOption, an int order status and a float rate. The
 * getters return the stored references themselves, so a caller that changes a returned list
 * changes this object too.
 */
package com.cyvora.bank.my.bean;

import java.util.List;

public class ProductDetailModel {
    
    private List<String> days;
    
    private List<String> loan_amount;
    
    private List<String> loan_amount_range;
    
    private ProductDetailOption option;
    
    /**
     * Primitive fields default to 0 and 0.0f when never set, while the lists and option stay null
     * until set.
     */
    private int order_status;
    
    private float rates;
    
    public List<String> getDays() {
        return days;
    }
    
    public List<String> getLoan_amount() {
        return loan_amount;
    }
    
    public List<String> getLoan_amount_range() {
        return loan_amount_range;
    }
    
    public ProductDetailOption getOption() {
        return option;
    }
    
    public int getOrder_status() {
        return order_status;
    }
    
    public float getRates() {
        return rates;
    }
    
    public void setDays(List<String> days) {
        this.days = days;
    }
    
    public void setLoan_amount(List<String> loan_amount) {
        this.loan_amount = loan_amount;
    }
    
    public void setLoan_amount_range(List<String> loan_amount_range) {
        this.loan_amount_range = loan_amount_range;
    }
    
    public void setOption(ProductDetailOption option) {
        this.option = option;
    }
    
    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }
    
    public void setRates(float rates) {
        this.rates = rates;
    }
    
}
