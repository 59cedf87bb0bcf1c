/*
 * Carries the details of one loan as a plain serializable holder: times, rates, money figures,
 * term, status, bank account, an HTML text and a reject reason. Each field has a matching getter
 * and setter that store and return the value unchanged, with no validation and no derived values.
 * Money and rate figures are held as strings, so any arithmetic on them needs parsing first. The
 * fields due_day, period and status are ints that read 0 when never set.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

/**
 * Implements Serializable without declaring serialVersionUID, so the JVM computes one from the
 * class shape. Adding, removing or renaming a field changes that value, and copies written before
 * the change will then fail to read back.
 */
public class LoanConfirmModel implements Serializable{
    private String loan_time;
    private String repayment_time;
    private String rate_service;
    private String rate_interest;
    private String due_rate_interest;
    private String due_money;
    private String arrival_money;
    private String repay_money;
    private String interest_money;
    /**
     * Whole days as an int; unset reads 0, not null, so a caller cannot tell a missing value from
     * a real zero.
     */
    private int due_day;
    private String service_money;
    private int period;
    private String amount;
    private String created_at;
    private String amount_paid;
    private String update_at;
    /**
     * Status is a bare int, and the class attaches no meaning to its numbers.
     */
    private int status;
    private String bankCode;
    private String bankAccount;
    /**
     * Holds HTML markup as plain text; nothing here escapes or parses it.
     */
    private String loan_html;
    private String reject_reason;
    /**
     * The only camelCase money field; its get/set accessors give it the bean property name
     * reimbursementAmount.
     */
    private String reimbursementAmount;

    public String getAmount() {
        return amount;
    }

    public String getAmount_paid() {
        return amount_paid;
    }

    public String getArrival_money() {
        return arrival_money;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getDue_day() {
        return due_day;
    }

    public String getDue_money() {
        return due_money;
    }

    public String getDue_rate_interest() {
        return due_rate_interest;
    }

    public String getInterest_money() {
        return interest_money;
    }

    public String getLoan_html() {
        return loan_html;
    }

    public String getLoan_time() {
        return loan_time;
    }

    public int getPeriod() {
        return period;
    }

    public String getRate_interest() {
        return rate_interest;
    }

    public String getRate_service() {
        return rate_service;
    }

    public String getReimbursementAmount() {
        return reimbursementAmount;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public String getRepay_money() {
        return repay_money;
    }

    public String getRepayment_time() {
        return repayment_time;
    }

    public String getService_money() {
        return service_money;
    }

    public int getStatus() {
        return status;
    }

    public String getUpdate_at() {
        return update_at;
    }

    /**
     * Setters replace the field outright; passing null clears it, and the matching getter then
     * returns that null.
     */
    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAmount_paid(String amount_paid) {
        this.amount_paid = amount_paid;
    }

    public void setArrival_money(String arrival_money) {
        this.arrival_money = arrival_money;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setDue_day(int due_day) {
        this.due_day = due_day;
    }

    public void setDue_money(String due_money) {
        this.due_money = due_money;
    }

    public void setDue_rate_interest(String due_rate_interest) {
        this.due_rate_interest = due_rate_interest;
    }

    public void setInterest_money(String interest_money) {
        this.interest_money = interest_money;
    }

    public void setLoan_html(String loan_html) {
        this.loan_html = loan_html;
    }

    public void setLoan_time(String loan_time) {
        this.loan_time = loan_time;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public void setRate_interest(String rate_interest) {
        this.rate_interest = rate_interest;
    }

    public void setRate_service(String rate_service) {
        this.rate_service = rate_service;
    }

    public void setReimbursementAmount(String reimbursementAmount) {
        this.reimbursementAmount = reimbursementAmount;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }

    public void setRepay_money(String repay_money) {
        this.repay_money = repay_money;
    }

    public void setRepayment_time(String repayment_time) {
        this.repayment_time = repayment_time;
    }

    public void setService_money(String service_money) {
        this.service_money = service_money;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUpdate_at(String update_at) {
        this.update_at = update_at;
    }
}
