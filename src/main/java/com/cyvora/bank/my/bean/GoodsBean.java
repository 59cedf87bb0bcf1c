/*
 * A product record that is Serializable, so a whole product can travel in an intent extra;
 * FeeDetailActivity reads it from "product". Every field except isCheck has only a getter and
 * keeps what the response supplied. isCheck alone has a setter and holds the screen's selection
 * state.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One product as Product.detail and ProductApi.AllList return it. The amounts are numeric strings.
 */
public class GoodsBean implements Serializable {
    private String id;
    private String name;
    private String logo;
    /**
     * The amounts are strings, so parse them before comparing: as strings "500000" sorts after
     * "1000000", but as numbers it is smaller.
     */
    private String loan_amount_min;
    private String loan_amount_max;
    /**
     * The terms are a list of strings. loan_days_max is a separate field and is not derived from
     * that list.
     */
    private List<String> loan_days;
    private String loan_days_max;
    private String pass_num;
    private String rate_interest;
    /**
     * The three score fields are passed on as strings exactly as received; nothing here converts
     * them.
     */
    private String kecepatan_score;
    private String penagihan_score;
    private String lulus_score;
    private String material_requested;
    private String conditions_apply;
    private String declare;
    private String appsflyer_url;
    private String package_name;
    private String url;
    private String type;
    /**
     * status and isCanCheck are ints, not booleans. isCanCheck() returns the raw int rather than a
     * true/false answer.
     */
    private int status;
    private int isCanCheck;
    /**
     * The only field that can change, through setCheck; it starts false.
     */
    private boolean isCheck;

    public String getAppsflyer_url() {
        return appsflyer_url;
    }

    public String getConditions_apply() {
        return conditions_apply;
    }

    public String getDeclare() {
        return declare;
    }

    public String getId() {
        return id;
    }

    public String getKecepatan_score() {
        return kecepatan_score;
    }

    public String getLoan_amount_max() {
        return loan_amount_max;
    }

    public String getLoan_amount_min() {
        return loan_amount_min;
    }

    public List<String> getLoan_days() {
        return loan_days;
    }

    public String getLoan_days_max() {
        return loan_days_max;
    }

    public String getLogo() {
        return logo;
    }

    public String getLulus_score() {
        return lulus_score;
    }

    public String getMaterial_requested() {
        return material_requested;
    }

    public String getName() {
        return name;
    }

    public String getPackage_name() {
        return package_name;
    }

    public String getPass_num() {
        return pass_num;
    }

    public String getPenagihan_score() {
        return penagihan_score;
    }

    public String getRate_interest() {
        return rate_interest;
    }

    public int getStatus() {
        return status;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public int isCanCheck() {
        return isCanCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
