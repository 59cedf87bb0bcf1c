/*
 * Serializable holder of nine identity strings, including a name split into full, middle and last
 * parts, with one plain getter and setter each.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

public class IdCardInfo implements Serializable {

    private String lastName;
    private String middleName;
    /**
     * birthday, gender and credentialType are free strings; no format or allowed values are
     * checked here.
     */
    private String birthday;
    private String credentialType;
    /**
     * idcard_front and apply_mobile keep underscores while the other fields are camelCase, and
     * their accessors keep the same spelling.
     */
    private String idcard_front;
    /**
     * fullName is stored separately from lastName and middleName; setting the parts does not
     * update it, nor the other way round.
     */
    private String fullName;
    private String apply_mobile;
    private String credentialNo;
    private String gender;

    public String getApply_mobile() {
        return apply_mobile;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCredentialNo() {
        return credentialNo;
    }

    public String getCredentialType() {
        return credentialType;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGender() {
        return gender;
    }

    public String getIdcard_front() {
        return idcard_front;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setApply_mobile(String apply_mobile) {
        this.apply_mobile = apply_mobile;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCredentialNo(String credentialNo) {
        this.credentialNo = credentialNo;
    }

    public void setCredentialType(String credentialType) {
        this.credentialType = credentialType;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setIdcard_front(String idcard_front) {
        this.idcard_front = idcard_front;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }
}
