/*
 * Describes one product: name, logo, rate, loan amount and day limits, several score strings,
 * counts and apply conditions, each with a plain getter and setter. The class extends DBFlow's
 * BaseModel, which gives instances that library's save, update, delete and load methods, and it is
 * also Serializable. Values that look numeric, such as rate_interest, are stored as strings.
 */
package com.cyvora.bank.my.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.UUID;

public class ProductBean extends BaseModel implements Serializable {
    /**
     * icon_label is an int while most other fields are strings; it reads 0 when unset.
     */
    private int icon_label;
    /**
     * The bean property name is expand, from isExpand and setExpand. The field is not transient,
     * so it is kept when the object is serialized.
     */
    private boolean expand;
    private String name;
    private String kecepatan_score;
    private String rate_interest;//日息
    private String loan_days_max;
    private String id;
    /**
     * A package-private UUID with no accessors, so only code in this package can read or set it.
     * It stays null until assigned, and because UUID is itself Serializable it survives
     * serialization.
     */
    UUID cid;
    private String score;
    private String logo;
    /**
     * loan_amount_max, loan_days_min and loan_days_max are strings, so checking that min does not
     * exceed max means parsing both first. A text comparison would put "30" before "7".
     */
    private String loan_amount_max;
    private String first_plan;
    private String loan_days_min;
    private String declare;
    /**
     * person_num is an int but pass_num is a string, so computing a ratio of the two requires
     * parsing pass_num.
     */
    private int person_num;
    private String pass_num;
    private String appsflyer_url;
    private String conditions_apply;
    private String lulus_score;
    private String type;
    private String penagihan_score;

    public String getAppsflyer_url() {
        return appsflyer_url;
    }

    public String getConditions_apply() {
        return conditions_apply;
    }

    public String getDeclare() {
        return declare;
    }

    public String getFirst_plan() {
        return first_plan;
    }

    public int getIcon_label() {
        return icon_label;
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

    public String getLoan_days_max() {
        return loan_days_max;
    }

    public String getLoan_days_min() {
        return loan_days_min;
    }

    public String getLogo() {
        return logo;
    }

    public String getLulus_score() {
        return lulus_score;
    }

    public String getName() {
        return name;
    }

    public String getPass_num() {
        return pass_num;
    }

    public String getPenagihan_score() {
        return penagihan_score;
    }

    public int getPerson_num() {
        return person_num;
    }

    public String getRate_interest() {
        return rate_interest;
    }

    public String getScore() {
        return score;
    }

    public String getType() {
        return type;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setAppsflyer_url(String appsflyer_url) {
        this.appsflyer_url = appsflyer_url;
    }

    public void setConditions_apply(String conditions_apply) {
        this.conditions_apply = conditions_apply;
    }

    public void setDeclare(String declare) {
        this.declare = declare;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public void setFirst_plan(String first_plan) {
        this.first_plan = first_plan;
    }

    public void setIcon_label(int icon_label) {
        this.icon_label = icon_label;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKecepatan_score(String kecepatan_score) {
        this.kecepatan_score = kecepatan_score;
    }

    public void setLoan_amount_max(String loan_amount_max) {
        this.loan_amount_max = loan_amount_max;
    }

    public void setLoan_days_max(String loan_days_max) {
        this.loan_days_max = loan_days_max;
    }

    public void setLoan_days_min(String loan_days_min) {
        this.loan_days_min = loan_days_min;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLulus_score(String lulus_score) {
        this.lulus_score = lulus_score;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPass_num(String pass_num) {
        this.pass_num = pass_num;
    }

    public void setPenagihan_score(String penagihan_score) {
        this.penagihan_score = penagihan_score;
    }

    public void setPerson_num(int person_num) {
        this.person_num = person_num;
    }

    public void setRate_interest(String rate_interest) {
        this.rate_interest = rate_interest;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setType(String type) {
        this.type = type;
    }
}
