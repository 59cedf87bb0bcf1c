/*
 * Holds an order list: string status options, StatusSelect entries and a list of OrderModel items.
 * OrderModel implements the adapter library's MultiItemEntity, and getItemType returns orderType.
 * A multi-type list adapter therefore picks each row's layout from whatever orderType was set.
 * Each order also carries an isExpand flag alongside its loan fields, with plain getters and
 * setters and no derived values.
 */
package com.cyvora.bank.my.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class OrderListModel implements Serializable{
    private List<String> status_option;
    private List<StatusSelect> status_select;
    /**
     * Declared with the qualified OrderListModel.OrderModel type, which is the same type the
     * getList and setList accessors use.
     */
    private List<OrderListModel.OrderModel> list;

    public List<OrderModel> getList() {
        return list;
    }

    public List<String> getStatus_option() {
        return status_option;
    }

    public List<StatusSelect> getStatus_select() {
        return status_select;
    }

    public void setList(List<OrderModel> list) {
        this.list = list;
    }

    public void setStatus_option(List<String> status_option) {
        this.status_option = status_option;
    }

    public void setStatus_select(List<StatusSelect> status_select) {
        this.status_select = status_select;
    }

    /**
     * A non-static inner class, so each instance holds a hidden reference to an enclosing
     * OrderListModel and is created as outer.new OrderModel(). Serializing an order therefore also
     * writes that enclosing object.
     */
    public class OrderModel implements MultiItemEntity, Serializable {
        private String logo;
        private String id;
        private String name;
        /**
         * amount is an int while amount_paid and amount_remaining are strings, so comparing them
         * requires parsing the strings first.
         */
        private int amount;
        private String amount_paid;
        private String loan_time;
        private int period;
        private String repayment_time;
        private String created_at;
        private int status;
        private String amount_remaining;
        /**
         * overude_fee and day_due are ints that read 0 when never set.
         */
        private int overude_fee;
        private int day_due;
        /**
         * Backs getItemType; orders whose type is never set all report 0 and so share one item
         * type.
         */
        private int orderType;
        /**
         * The bean property name is expand, from isExpand and setExpand. The field is not
         * transient, so serialization keeps its current value.
         */
        private boolean isExpand;

        public int getAmount() {
            return amount;
        }

        public String getAmount_paid() {
            return amount_paid;
        }

        public String getAmount_remaining() {
            return amount_remaining;
        }

        public String getCreated_at() {
            return created_at;
        }

        public int getDay_due() {
            return day_due;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the same value as getOrderType; overriding this is what lets the library tell
         * item types apart.
         */
        @Override
        public int getItemType() {
            return orderType;
        }

        public String getLoan_time() {
            return loan_time;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getOverude_fee() {
            return overude_fee;
        }

        public int getPeriod() {
            return period;
        }

        public String getRepayment_time() {
            return repayment_time;
        }

        public int getStatus() {
            return status;
        }

        public boolean isExpand() {
            return isExpand;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public void setAmount_paid(String amount_paid) {
            this.amount_paid = amount_paid;
        }

        public void setAmount_remaining(String amount_remaining) {
            this.amount_remaining = amount_remaining;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }

        public void setDay_due(int day_due) {
            this.day_due = day_due;
        }

        public void setExpand(boolean expand) {
            isExpand = expand;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLoan_time(String loan_time) {
            this.loan_time = loan_time;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public void setOverude_fee(int overude_fee) {
            this.overude_fee = overude_fee;
        }

        public void setPeriod(int period) {
            this.period = period;
        }

        public void setRepayment_time(String repayment_time) {
            this.repayment_time = repayment_time;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
