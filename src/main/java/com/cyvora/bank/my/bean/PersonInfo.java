/*
 * Holds a person's profile: text fields such as email, gender, education, marital status and
 * address, plus three RegionModel references for province, city and district. Every accessor
 * stores or returns its value unchanged. Nothing here checks that the district lies inside the
 * city or that the city lies inside the province.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

public class PersonInfo implements Serializable{

    /**
     * The number of children is a string, so its value is never checked as a number.
     */
    private String childrenNumber;
    private String purpose;
    private String familyNameInLaw;
    private String email;
    /**
     * Region fields hold RegionModel objects by reference, so changing one after setCity (or the
     * other region setters) also changes what this bean returns. When this object is serialized,
     * any non-null region whose class is not Serializable makes serialization throw
     * NotSerializableException.
     */
    private RegionModel city;
    private RegionModel province;
    private String address;
    private String gender;
    /**
     * Residence duration is free text; the type implies no unit.
     */
    private String residenceDuration;
    private String lastEducation;
    private RegionModel district;
    private String maritalStatus;

    public String getAddress() {
        return address;
    }

    public String getChildrenNumber() {
        return childrenNumber;
    }

    public RegionModel getCity() {
        return city;
    }

    public RegionModel getDistrict() {
        return district;
    }

    public String getEmail() {
        return email;
    }

    public String getFamilyNameInLaw() {
        return familyNameInLaw;
    }

    public String getGender() {
        return gender;
    }

    public String getLastEducation() {
        return lastEducation;
    }

    public String getMaritalStatus() {
        return maritalStatus;
    }

    public RegionModel getProvince() {
        return province;
    }

    public String getPurpose() {
        return purpose;
    }

    public String getResidenceDuration() {
        return residenceDuration;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setChildrenNumber(String childrenNumber) {
        this.childrenNumber = childrenNumber;
    }

    public void setCity(RegionModel city) {
        this.city = city;
    }

    public void setDistrict(RegionModel district) {
        this.district = district;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFamilyNameInLaw(String familyNameInLaw) {
        this.familyNameInLaw = familyNameInLaw;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setLastEducation(String lastEducation) {
        this.lastEducation = lastEducation;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setProvince(RegionModel province) {
        this.province = province;
    }

    public void setPurpose(String purpose) {
        this.purpose = purpose;
    }

    public void setResidenceDuration(String residenceDuration) {
        this.residenceDuration = residenceDuration;
    }
}
