/*
 * Base presenter that creates its own API service when constructed and holds a view reference
 * between attachView and destroy. Loading calls reach the view's activity only while attached, so
 * after destroy they do nothing.
 */
package com.cyvora.bank.my.base;

import com.cyvora.bank.my.net.AppApi;
import com.cyvora.bank.my.net.RetrofitClient;

public abstract class BasePresenter implements BaseContract {

    protected AppApi model= RetrofitClient.createService(AppApi.class);
    public BaseView view;
    private boolean attached=false;

    @Override
    public void attachView(BaseView view) {
        attached=true;
        this.view=view;
    }

    @Override
    public void destroy() {
        attached=false;
        model=null;
        view=null;
    }

    public void showLoading() {
        if(isViewAttached())
            view.getBaseActivity().showLoading();
    }

    public void hideLoading() {
        if(isViewAttached())
            view.getBaseActivity().dismissLoading();
    }

    public boolean isViewAttached(){
        return attached && view!=null;
    }
}
