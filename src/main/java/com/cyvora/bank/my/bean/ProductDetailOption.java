/*
 * Holds a block of option data: the JsonObject fields keep JSON objects whole and unparsed, the
 * *_remind fields hold strings, and order_status is a list of strings. Every accessor reads or
 * replaces one field as-is, with no parsing, copying or checks, and all fields are null until set.
 * The class implements Serializable and is also reached as the option field of ProductDetailModel
 * and UserAllInfo.
 */
package com.cyvora.bank.my.bean;

import com.google.gson.JsonObject;

import java.io.Serializable;
import java.util.List;

public class ProductDetailOption implements Serializable {
    
    /**
     * Callers read the keys of this object and of the other JsonObject fields themselves, because
     * nothing here converts them into typed values.
     */
    private JsonObject bank_code;
    
    private String bank_remind;
    
    private JsonObject childrenNumber;
    
    private String contact_remind;
    
    private JsonObject credentialType;
    
    private JsonObject gender;
    
    private String identity_remind;
    
    private JsonObject lastEducation;
    
    private String living_remind;
    
    private JsonObject maritalStatus;
    
    /**
     * Here order_status is a List<String>, while ProductDetailModel.order_status is an int, so the
     * two fields share a name but cannot be assigned to each other.
     */
    private List<String> order_status;
    
    private String personal_remind;
    
    private JsonObject profession;
    
    private JsonObject relation;
    
    private JsonObject residenceDuration;
    
    private JsonObject salary;
    
    private String work_remind;
    
    /**
     * The getters hand out the stored JsonObject and List references, so adding or removing keys
     * or entries through a returned value changes this option object and every holder that shares
     * it.
     */
    public JsonObject getBank_code() {
        return bank_code;
    }
    
    public String getBank_remind() {
        return bank_remind;
    }
    
    public JsonObject getChildrenNumber() {
        return childrenNumber;
    }
    
    public String getContact_remind() {
        return contact_remind;
    }
    
    public JsonObject getCredentialType() {
        return credentialType;
    }
    
    public JsonObject getGender() {
        return gender;
    }
    
    public String getIdentity_remind() {
        return identity_remind;
    }
    
    public JsonObject getLastEducation() {
        return lastEducation;
    }
    
    public String getLiving_remind() {
        return living_remind;
    }
    
    public JsonObject getMaritalStatus() {
        return maritalStatus;
    }
    
    public List<String> getOrder_status() {
        return order_status;
    }
    
    public String getPersonal_remind() {
        return personal_remind;
    }
    
    public JsonObject getProfession() {
        return profession;
    }
    
    public JsonObject getRelation() {
        return relation;
    }
    
    public JsonObject getResidenceDuration() {
        return residenceDuration;
    }
    
    public JsonObject getSalary() {
        return salary;
    }
    
    public String getWork_remind() {
        return work_remind;
    }
    
    /**
     * The setters keep the passed reference without copying, and they accept null, which later
     * getters return unchanged.
     */
    public void setBank_code(JsonObject bank_code) {
        this.bank_code = bank_code;
    }
    
    public void setBank_remind(String bank_remind) {
        this.bank_remind = bank_remind;
    }
    
    public void setChildrenNumber(JsonObject childrenNumber) {
        this.childrenNumber = childrenNumber;
    }
    
    public void setContact_remind(String contact_remind) {
        this.contact_remind = contact_remind;
    }
    
    public void setCredentialType(JsonObject credentialType) {
        this.credentialType = credentialType;
    }
    
    public void setGender(JsonObject gender) {
        this.gender = gender;
    }
    
    public void setIdentity_remind(String identity_remind) {
        this.identity_remind = identity_remind;
    }
    
    public void setLastEducation(JsonObject lastEducation) {
        this.lastEducation = lastEducation;
    }
    
    public void setLiving_remind(String living_remind) {
        this.living_remind = living_remind;
    }
    
    public void setMaritalStatus(JsonObject maritalStatus) {
        this.maritalStatus = maritalStatus;
    }
    
    public void setOrder_status(List<String> order_status) {
        this.order_status = order_status;
    }
    
    public void setPersonal_remind(String personal_remind) {
        this.personal_remind = personal_remind;
    }
    
    public void setProfession(JsonObject profession) {
        this.profession = profession;
    }
    
    public void setRelation(JsonObject relation) {
        this.relation = relation;
    }
    
    public void setResidenceDuration(JsonObject residenceDuration) {
        this.residenceDuration = residenceDuration;
    }
    
    public void setSalary(JsonObject salary) {
        this.salary = salary;
    }
    
    public void setWork_remind(String work_remind) {
        this.work_remind = work_remind;
    }
}
