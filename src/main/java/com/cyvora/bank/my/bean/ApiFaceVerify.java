/*
 * Mutable holder of seven values: two image strings, an int image type, three boolean flags and a
 * rate kept as a String, each with one getter and one setter. Nothing is validated or derived, and
 * the setters store whatever they are given.
 */
package com.cyvora.bank.my.bean;

public class ApiFaceVerify {

    private String database_image_content;
    /**
     * Primitive fields default to 0 and false, so an unset type or flag cannot be told apart from
     * one explicitly set to 0 or false.
     */
    private int database_image_type;
    private String query_image_package;
    private boolean query_image_package_check_same_person;
    private boolean query_image_package_return_image_list;
    private boolean auto_rotate_for_database;
    /**
     * Held as a String, so no numeric range or format is enforced here.
     */
    private String true_negative_rate;

    public String getDatabase_image_content() {
        return database_image_content;
    }

    public void setDatabase_image_content(String database_image_content) {
        this.database_image_content = database_image_content;
    }

    public int getDatabase_image_type() {
        return database_image_type;
    }

    public void setDatabase_image_type(int database_image_type) {
        this.database_image_type = database_image_type;
    }

    public String getQuery_image_package() {
        return query_image_package;
    }

    public void setQuery_image_package(String query_image_package) {
        this.query_image_package = query_image_package;
    }

    /**
     * Boolean getters use the is prefix, so bean-style tools see these as properties named after
     * the fields.
     */
    public boolean isQuery_image_package_check_same_person() {
        return query_image_package_check_same_person;
    }

    public void setQuery_image_package_check_same_person(boolean query_image_package_check_same_person) {
        this.query_image_package_check_same_person = query_image_package_check_same_person;
    }

    public boolean isQuery_image_package_return_image_list() {
        return query_image_package_return_image_list;
    }

    public void setQuery_image_package_return_image_list(boolean query_image_package_return_image_list) {
        this.query_image_package_return_image_list = query_image_package_return_image_list;
    }

    public boolean isAuto_rotate_for_database() {
        return auto_rotate_for_database;
    }

    public void setAuto_rotate_for_database(boolean auto_rotate_for_database) {
        this.auto_rotate_for_database = auto_rotate_for_database;
    }

    public String getTrue_negative_rate() {
        return true_negative_rate;
    }

    public void setTrue_negative_rate(String true_negative_rate) {
        this.true_negative_rate = true_negative_rate;
    }
}
