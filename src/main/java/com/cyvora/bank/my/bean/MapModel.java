/*
 * Pairs a string key with a string value and adds a selection flag; the class is serializable.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

public class MapModel implements Serializable{
    private String key;
    private String value;
    /**
     * The bean property name is selected, taken from isSelected() and setSelected, and the flag
     * defaults to false.
     */
    private boolean isSelected;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
