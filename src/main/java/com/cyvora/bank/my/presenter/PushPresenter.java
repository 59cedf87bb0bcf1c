/*
 * Handles the push message inbox: fetching one page of messages, deleting all of them, and marking
 * one or all as read. Each call builds a localized request around a fresh random key and binds to
 * the view's lifecycle. The network work runs on the io scheduler and results arrive on the main
 * thread. Only a loaded page and a delete with code 0 call back into the PushMessageView; marking
 * messages read reports nothing.
 */
package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.PushMessageModel;
import com.cyvora.bank.my.callback.PushMessageView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * Gets model and view through ProductListPresenter.
 */
public class PushPresenter extends ProductListPresenter {

    /**
     * Each fetched page is passed straight to showPushMessages, and the presenter keeps no list of
     * its own.
     */
    public void loadMessages(int page) {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildLocalizedRequest(requestIv);
        builder.addParam("page", String.valueOf(page));
        String data = builder.build();

        model.getPushMessages(requestIv, data)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ArrayList<PushMessageModel>>() {
                    @Override
                    public void onData(ArrayList<PushMessageModel> data) {
                        ((PushMessageView) view).showPushMessages(data);
                    }

                    // Failures are dropped, so the view gets no call and keeps what it already
                    // shows.
                    @Override
                    public void onResponseError(NetBaseResponse<ArrayList<PushMessageModel>> response) {
                    }
                });
    }

    public void deleteAllMessages() {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildLocalizedRequest(requestIv);
        // Only the base localized fields are sent here, with no message id.
        String data = builder.build();

        model.deleteMessage(requestIv, data)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object data) {

                    }

                    @Override
                    public void onResponseReceived(NetBaseResponse<Object> response) {
                        super.onResponseReceived(response);
                        // The view is cleared only for code 0, so a failed delete leaves the
                        // messages on screen.
                        if (response.getCode() == 0)
                            ((PushMessageView) view).clearPushMessages();
                    }

                });
    }

    /**
     * When isAll is 0, only the given message id is marked read. Any other value sends is_all
     * alone, and id is not sent.
     */
    public void markMessagesRead(int isAll, String id) {
        String requestIv = RequestParams.generateRandomKey();
        String data;
        if (isAll==0) {
            RequestBuilder builder = RequestParams.buildLocalizedRequest(requestIv);
            builder.addParam("is_all", String.valueOf(isAll));
            builder.addParam("id", id);
            data = builder.build();
        } else {
            RequestBuilder builder = RequestParams.buildLocalizedRequest(requestIv);
            builder.addParam("is_all", String.valueOf(isAll));
            data = builder.build();
        }

        // Nothing in this subscriber reports the result to the view.
        model.markMessageRead(requestIv, data)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object data) {
                    }
                });
    }

}
