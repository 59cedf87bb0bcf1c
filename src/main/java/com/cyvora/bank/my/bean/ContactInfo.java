/*
 * Serializable holder for three contacts, each stored as a separate name, phone and relation
 * string, with one getter and one setter per field. The slots are independent: nothing checks that
 * a contact's three values are filled together or in order.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding
 * or renaming a field makes previously serialized instances unreadable.
 */
public class ContactInfo implements Serializable {

    /**
     * Stored as plain Strings, so phone numbers keep any formatting or leading zeros exactly as
     * given.
     */
    private String contact_three_phone;
    private String contact_two_phone;
    private String contact_two_relation;
    private String contact_two_name;
    private String contact_three_name;
    private String contact_one_phone;
    private String contact_one_name;
    private String contact_three_relation;
    private String contact_one_relation;

    /**
     * Getters return the stored reference, which is null until the matching setter runs.
     */
    public String getContact_one_name() {
        return contact_one_name;
    }

    public String getContact_one_phone() {
        return contact_one_phone;
    }

    public String getContact_one_relation() {
        return contact_one_relation;
    }

    public String getContact_three_name() {
        return contact_three_name;
    }

    public String getContact_three_phone() {
        return contact_three_phone;
    }

    public String getContact_three_relation() {
        return contact_three_relation;
    }

    public String getContact_two_name() {
        return contact_two_name;
    }

    public String getContact_two_phone() {
        return contact_two_phone;
    }

    public String getContact_two_relation() {
        return contact_two_relation;
    }

    /**
     * Setters accept null and empty strings alike.
     */
    public void setContact_one_name(String contact_one_name) {
        this.contact_one_name = contact_one_name;
    }

    public void setContact_one_phone(String contact_one_phone) {
        this.contact_one_phone = contact_one_phone;
    }

    public void setContact_one_relation(String contact_one_relation) {
        this.contact_one_relation = contact_one_relation;
    }

    public void setContact_three_name(String contact_three_name) {
        this.contact_three_name = contact_three_name;
    }

    public void setContact_three_phone(String contact_three_phone) {
        this.contact_three_phone = contact_three_phone;
    }

    public void setContact_three_relation(String contact_three_relation) {
        this.contact_three_relation = contact_three_relation;
    }

    public void setContact_two_name(String contact_two_name) {
        this.contact_two_name = contact_two_name;
    }

    public void setContact_two_phone(String contact_two_phone) {
        this.contact_two_phone = contact_two_phone;
    }

    public void setContact_two_relation(String contact_two_relation) {
        this.contact_two_relation = contact_two_relation;
    }
}
