/*
 * Message record with getters for every field. Only status has a setter, so a screen can mark a
 * message read locally by setting it away from 0 without changing anything else. Nested Content
 * holds the title, body and product_id.
 */
package com.cyvora.bank.my.bean;

/**
 * One message of the message centre. status 0 is unread; msg_type 1 is a product message.
 */
public class PushMessageModel {
    private String id;
    private int msg_type;
    private int status;
    private String time;
    /**
     * time and month are both kept as strings as received; month is a separate field, not taken
     * from time.
     */
    private String month;
    private String p_logo;
    /**
     * Returned as it is, so it is null when the message has none.
     */
    private Content content;

    public Content getContent() {
        return content;
    }

    public String getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public int getMsg_type() {
        return msg_type;
    }

    public String getP_logo() {
        return p_logo;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    /**
     * This changes only this object; nothing here reports the change back.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public static class Content {
        private String title;
        private String body;
        private String product_id;

        public String getBody() {
            return body;
        }

        public String getProduct_id() {
            return product_id;
        }

        public String getTitle() {
            return title;
        }
    }
}
