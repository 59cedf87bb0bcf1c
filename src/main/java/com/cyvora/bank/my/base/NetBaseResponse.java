/*
 * Read-only holder for the three envelope fields. There are no setters or constructor, and getData
 * returns the payload typed as T.
 */
package com.cyvora.bank.my.base;

/**
 * The envelope every AppApi call answers with. A code of 0 means success; any other code comes
 * with the server's msg and no data.
 */
public class NetBaseResponse<T> {

    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
