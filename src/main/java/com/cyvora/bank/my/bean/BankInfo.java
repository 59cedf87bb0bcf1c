/*
 * Serializable holder of three strings with plain getters and setters.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

public class BankInfo implements Serializable {

    /**
     * The field is account_name but its accessors are getAccountName and setAccountName, so
     * field-based and accessor-based mappings see different names.
     */
    private String account_name;
    private String bankAccount;
    private String bankCode;

    public String getAccountName() {
        return account_name;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public String getBankCode() {
        return bankCode;
    }

    public void setAccountName(String accountName) {
        this.account_name = accountName;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }
}
