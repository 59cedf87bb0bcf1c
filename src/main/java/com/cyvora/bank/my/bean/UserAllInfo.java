/*
 * Groups the user data sections into one Serializable object: bank, ID card, contact, job, living
 * and personal info objects, plus a ProductDetailOption. Each field is read and replaced through
 * its own getter and setter, stays null until set, and is stored without copying. Java
 * serialization of this object also writes every non-null section, so each section's own class
 * must be serializable for that to succeed.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;

public class UserAllInfo implements Serializable {
    
    private BankInfo bank_info;
    
    private IdCardInfo card_info;
    
    private ContactInfo contact_info;
    
    private JobInfo job_info;
    
    private LivingInfo living_info;
    
    /**
     * This uses the same ProductDetailOption type as ProductDetailModel.option, so one option
     * object can be shared by both holders without conversion.
     */
    private ProductDetailOption option;
    
    private PersonInfo person_info;
    
    public BankInfo getBank_info() {
        return bank_info;
    }
    
    public IdCardInfo getCard_info() {
        return card_info;
    }
    
    public ContactInfo getContact_info() {
        return contact_info;
    }
    
    public JobInfo getJob_info() {
        return job_info;
    }
    
    public LivingInfo getLiving_info() {
        return living_info;
    }
    
    public ProductDetailOption getOption() {
        return option;
    }
    
    public PersonInfo getPerson_info() {
        return person_info;
    }
    
    public void setBank_info(BankInfo bank_info) {
        this.bank_info = bank_info;
    }
    
    public void setCard_info(IdCardInfo card_info) {
        this.card_info = card_info;
    }
    
    public void setContact_info(ContactInfo contact_info) {
        this.contact_info = contact_info;
    }
    
    public void setJob_info(JobInfo job_info) {
        this.job_info = job_info;
    }
    
    public void setLiving_info(LivingInfo living_info) {
        this.living_info = living_info;
    }
    
    public void setOption(ProductDetailOption option) {
        this.option = option;
    }
    
    public void setPerson_info(PersonInfo person_info) {
        this.person_info = person_info;
    }
}
