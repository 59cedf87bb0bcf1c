/*
 * Holds the string keys that name user profile fields, the app version and bank code, plus the two
 * origin flags FROM_MINE and FROM_PRODUCT.
 */
package com.cyvora.bank.my.manager;

public class FieldKeys {
    public static  String appVersion="app_version";
    public static String credentialType="credentialType";
    public static String lastEducation="lastEducation";
    public static String gender="gender";
    public static String maritalStatus="maritalStatus";
    public static String childrenNumber="childrenNumber";
    public static String residenceDuration="residenceDuration";
    public static String profession="profession";
    public static String salary="salary";
    public static String relation="relation";
    public static String orderStatus="orderStatus";
    public static String bankCode="bank_code";
    public static String fromMine="FROM_MINE";
    public static String fromProduct="FROM_PRODUCT";
}
