/*
 * Serializable holder of a job record: company name, phone and address strings, three RegionModel
 * fields for province, city and district, salary, two profession strings and a work image string.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

public class JobInfo implements Serializable {

    private String companyPhone;
    private String companyName;
    /**
     * Serializing an instance succeeds only if each non-null RegionModel is itself Serializable;
     * otherwise NotSerializableException is thrown.
     */
    private RegionModel companyDistrict;
    private RegionModel companyCity;
    private String companyAddress;
    /**
     * salary is a String, so no numeric parsing or range check happens here.
     */
    private String salary;
    private String profession;
    /**
     * profession and progession are separate fields with separate accessors, so a value set
     * through one is never seen through the other.
     */
    private String progession;
    /**
     * The three region fields are set independently; nothing checks that the city and district
     * belong to the province.
     */
    private RegionModel companyProvince;
    private String work_image;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public RegionModel getCompanyCity() {
        return companyCity;
    }

    public RegionModel getCompanyDistrict() {
        return companyDistrict;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public RegionModel getCompanyProvince() {
        return companyProvince;
    }

    public String getProfession() {
        return profession;
    }

    public String getProgession() {
        return progession;
    }

    public String getSalary() {
        return salary;
    }

    public String getWork_image() {
        return work_image;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public void setCompanyCity(RegionModel companyCity) {
        this.companyCity = companyCity;
    }

    public void setCompanyDistrict(RegionModel companyDistrict) {
        this.companyDistrict = companyDistrict;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public void setCompanyProvince(RegionModel companyProvince) {
        this.companyProvince = companyProvince;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public void setProgession(String progession) {
        this.progession = progession;
    }

    public void setSalary(String salary) {
        this.salary = salary;
    }

    public void setWork_image(String work_image) {
        this.work_image = work_image;
    }


}
