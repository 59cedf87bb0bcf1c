/*
 * Exception that wraps a cause and carries a message string, set after construction and shown by
 * ApiSubscriber as a toast.
 */
package com.cyvora.bank.my.net;

public class ApiException extends Exception {
    private String errorMessage;

    public ApiException(Throwable throwable, int errorCode) {
        super(throwable);
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
