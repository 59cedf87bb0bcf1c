/*
 * Holds a serializable set of values: guide and privacy policy strings, a count, a total amount
 * and a version string, each with a plain getter and setter.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

public class LoanIndexBean implements Serializable {
    private String guide;
    private int num;
    private String privacy_policy;
    /**
     * Kept as a long, unlike the string money fields in the other beans, so it holds whole numbers
     * only and reads 0 when unset.
     */
    private long total_amount;
    private String version;

    public String getGuide() {
        return guide;
    }

    public int getNum() {
        return num;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public long getTotal_amount() {
        return total_amount;
    }

    public String getVersion() {
        return version;
    }

    public void setGuide(String guide) {
        this.guide = guide;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public void setTotal_amount(long total_amount) {
        this.total_amount = total_amount;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
