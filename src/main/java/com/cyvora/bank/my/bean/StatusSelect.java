/*
 * Serializable holder for a name, an order_type string and a selected flag, each with a plain
 * getter and setter.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

public class StatusSelect implements Serializable {
    
    private String name;
    
    private String order_type;
    
    /**
     * Defaults to false until setSelected is called; nothing here clears the flag on other
     * StatusSelect objects.
     */
    private boolean selected;
    
    public String getName() {
        return name;
    }
    
    public String getOrder_type() {
        return order_type;
    }
    
    public boolean isSelected() {
        return selected;
    }
    
    public void setName(String name) {
        this.name = name;
    }
    
    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }
    
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
