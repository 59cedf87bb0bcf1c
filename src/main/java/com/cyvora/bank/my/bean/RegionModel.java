/*
 * Region holder with a setter for every field, so the client can build entries itself as well as
 * receive them. Being Serializable, lists of it can go in an extra or bundle.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

/**
 * A province, city or district. isSelected is the picker's state, not server data.
 */
public class RegionModel implements Serializable {
    private String id;
    private String name;
    private boolean isSelected;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
