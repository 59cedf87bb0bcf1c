package com.cyvora.bank.my.bean;

import b.b.a.m;

import java.io.Serializable;
import java.util.List;

/**
 * Pairs typed option fields with free-text *_remind strings. Java serialization of this class also
 * serializes every non-null field, so the type used for those fields and the list in order_status
 * must be serializable. Otherwise writing it throws NotSerializableException.
 */
public class ProductDetailOption implements Serializable {
    
    private m bank_code;
    
    private String bank_remind;
    
    private m childrenNumber;
    
    private String contact_remind;
    
    private m credentialType;
    
    private m gender;
    
    private String identity_remind;
    
    private m lastEducation;
    
    private String living_remind;
    
    private m maritalStatus;
    
    /**
     * A list of strings here, while ProductDetailModel keeps an int field with the same name. The
     * two are not interchangeable.
     */
    private List<String> order_status;
    
    private String personal_remind;
    
    private m profession;
    
    private m relation;
    
    private m residenceDuration;
    
    private m salary;
    
    private String work_remind;
    
    public m getBank_code() {
        return bank_code;
    }
    
    public String getBank_remind() {
        return bank_remind;
    }
    
    public m getChildrenNumber() {
        return childrenNumber;
    }
    
    public String getContact_remind() {
        return contact_remind;
    }
    
    public m getCredentialType() {
        return credentialType;
    }
    
    public m getGender() {
        return gender;
    }
    
    public String getIdentity_remind() {
        return identity_remind;
    }
    
    public m getLastEducation() {
        return lastEducation;
    }
    
    public String getLiving_remind() {
        return living_remind;
    }
    
    public m getMaritalStatus() {
        return maritalStatus;
    }
    
    public List<String> getOrder_status() {
        return order_status;
    }
    
    public String getPersonal_remind() {
        return personal_remind;
    }
    
    public m getProfession() {
        return profession;
    }
    
    public m getRelation() {
        return relation;
    }
    
    public m getResidenceDuration() {
        return residenceDuration;
    }
    
    public m getSalary() {
        return salary;
    }
    
    public String getWork_remind() {
        return work_remind;
    }
    
    public void setBank_code(m bank_code) {
        this.bank_code = bank_code;
    }
    
    public void setBank_remind(String bank_remind) {
        this.bank_remind = bank_remind;
    }
    
    public void setChildrenNumber(m childrenNumber) {
        this.childrenNumber = childrenNumber;
    }
    
    public void setContact_remind(String contact_remind) {
        this.contact_remind = contact_remind;
    }
    
    public void setCredentialType(m credentialType) {
        this.credentialType = credentialType;
    }
    
    public void setGender(m gender) {
        this.gender = gender;
    }
    
    public void setIdentity_remind(String identity_remind) {
        this.identity_remind = identity_remind;
    }
    
    public void setLastEducation(m lastEducation) {
        this.lastEducation = lastEducation;
    }
    
    public void setLiving_remind(String living_remind) {
        this.living_remind = living_remind;
    }
    
    public void setMaritalStatus(m maritalStatus) {
        this.maritalStatus = maritalStatus;
    }
    
    public void setOrder_status(List<String> order_status) {
        this.order_status = order_status;
    }
    
    public void setPersonal_remind(String personal_remind) {
        this.personal_remind = personal_remind;
    }
    
    public void setProfession(m profession) {
        this.profession = profession;
    }
    
    public void setRelation(m relation) {
        this.relation = relation;
    }
    
    public void setResidenceDuration(m residenceDuration) {
        this.residenceDuration = residenceDuration;
    }
    
    public void setSalary(m salary) {
        this.salary = salary;
    }
    
    public void setWork_remind(String work_remind) {
        this.work_remind = work_remind;
    }
}
