/*
 * Holds one field, order_id, the id of the created order, read through its getter.
 */
package com.cyvora.bank.my.bean;

/**
 * The order created by Order.apply.
 */
public class ApplyOrderBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }
}
