/*
 * Groups values: policy and version strings, contact fields, product hint and dialog texts with
 * their time strings, a switch flag, a message count and two nested lists. The nested static
 * classes HotSearchBean and CateListBean describe the items of hot_search and cate_list. Every
 * accessor stores or returns its field as is. The list getters therefore hand back the same list
 * object the setter received, and changes made through it show up in this bean.
 */
package com.cyvora.bank.my.bean;

import java.util.List;

/**
 * Does not implement Serializable, and neither do its nested classes, so it cannot go through Java
 * serialization the way LoanConfirmModel can.
 */
public class MainBean {
    private String privacy_policy;//隐私条约
    private String version;
    private String email;
    private String facebook_account;
    private String product_hint;
    private String product_dialog;
    private String product_dialog_time;
    private String product_hint_time;
    /**
     * An int flag with no meaning given here; it reads 0 when unset.
     */
    private int is_switch;
    /**
     * Null until setCate_list is called, so callers iterating it must check for null first; the
     * same holds for hot_search.
     */
    private List<CateListBean> cate_list;
    private List<HotSearchBean> hot_search;
    /**
     * Exposed through getMsgCount and setMsgCount, so bean-introspection tools see the property as
     * msgCount rather than msg_count.
     */
    private int msg_count;

    public List<CateListBean> getCate_list() {
        return cate_list;
    }

    public String getEmail() {
        return email;
    }

    public String getFacebook_account() {
        return facebook_account;
    }

    public List<HotSearchBean> getHot_search() {
        return hot_search;
    }

    public int getIs_switch() {
        return is_switch;
    }

    public int getMsgCount() {
        return msg_count;
    }

    public String getPrivacy_policy() {
        return privacy_policy;
    }

    public String getProduct_dialog() {
        return product_dialog;
    }

    public String getProduct_dialog_time() {
        return product_dialog_time;
    }

    public String getProduct_hint() {
        return product_hint;
    }

    public String getProduct_hint_time() {
        return product_hint_time;
    }

    public String getVersion() {
        return version;
    }

    public void setCate_list(List<CateListBean> cate_list) {
        this.cate_list = cate_list;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFacebook_account(String facebook_account) {
        this.facebook_account = facebook_account;
    }

    public void setHot_search(List<HotSearchBean> hot_search) {
        this.hot_search = hot_search;
    }

    public void setIs_switch(int is_switch) {
        this.is_switch = is_switch;
    }

    public void setMsgCount(int msg_count) {
        this.msg_count = msg_count;
    }

    public void setPrivacy_policy(String privacy_policy) {
        this.privacy_policy = privacy_policy;
    }

    public void setProduct_dialog(String product_dialog) {
        this.product_dialog = product_dialog;
    }

    public void setProduct_dialog_time(String product_dialog_time) {
        this.product_dialog_time = product_dialog_time;
    }

    public void setProduct_hint(String product_hint) {
        this.product_hint = product_hint;
    }

    public void setProduct_hint_time(String product_hint_time) {
        this.product_hint_time = product_hint_time;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * One hot-search entry: a product id and a product name, both strings.
     */
    public static class HotSearchBean {
        private String product_id;
        private String product_name;

        public String getProduct_id() {
            return product_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
        }
    }

    /**
     * One category entry with name, id and classify strings; because id is a string, ids compare
     * as text, not as numbers.
     */
    public static class CateListBean {
        private String name;
        private String id;
        private String classify;

        public String getClassify() {
            return classify;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setClassify(String classify) {
            this.classify = classify;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
