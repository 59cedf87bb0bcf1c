/*
 * Serializable holder of one fee breakdown: three long fields, five int fields and a remark
 * string, with plain accessors and no computed values.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

public class FeeDetailBean implements Serializable {

    /**
     * actual_amount, interest and amount are long, while late_amount, quick_fee and account_fee
     * are int; mixing them in arithmetic widens to long, but sums of the int fields alone overflow
     * past 2147483647.
     */
    private long actual_amount;
    private long interest;
    private int late_amount;
    private String remark;
    private long amount;
    /**
     * loan_num and deadline default to 0 when unset, the same as an explicit zero.
     */
    private int loan_num;
    private int deadline;
    private int quick_fee;
    private int account_fee;

    public int getAccount_fee() {
        return account_fee;
    }

    public long getActual_amount() {
        return actual_amount;
    }

    public long getAmount() {
        return amount;
    }

    public int getDeadline() {
        return deadline;
    }

    public long getInterest() {
        return interest;
    }

    public int getLate_amount() {
        return late_amount;
    }

    public int getLoan_num() {
        return loan_num;
    }

    public int getQuick_fee() {
        return quick_fee;
    }

    public String getRemark() {
        return remark;
    }

    public void setAccount_fee(int account_fee) {
        this.account_fee = account_fee;
    }

    public void setActual_amount(long actual_amount) {
        this.actual_amount = actual_amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public void setDeadline(int deadline) {
        this.deadline = deadline;
    }

    public void setInterest(long interest) {
        this.interest = interest;
    }

    public void setLate_amount(int late_amount) {
        this.late_amount = late_amount;
    }

    public void setLoan_num(int loan_num) {
        this.loan_num = loan_num;
    }

    public void setQuick_fee(int quick_fee) {
        this.quick_fee = quick_fee;
    }

    /**
     * Remark may be null, and no getter supplies a default.
     */
    public void setRemark(String remark) {
        this.remark = remark;
    }
}
