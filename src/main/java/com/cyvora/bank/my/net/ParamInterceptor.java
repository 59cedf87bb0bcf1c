/*
 * OkHttp interceptor that rebuilds form-encoded POST bodies, appending a fixed set of extra fields
 * after the original ones. Every other request, including multipart uploads and non-POST methods,
 * passes through unchanged.
 */
package com.cyvora.bank.my.net;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

public class ParamInterceptor implements Interceptor {

    private Map<String, String> extraParams;
    public ParamInterceptor(Map<String, String> extraParams) {

        this.extraParams = extraParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        //post请求封装参数
        if(originalRequest.method().equals("POST") && originalRequest.body() instanceof FormBody){
            Request.Builder requestBuilder = null;
            FormBody.Builder formBuilder =
                    new FormBody.Builder();
            FormBody formBody = (FormBody) originalRequest.body();
            int fieldSize = formBody.size();
            //使用原有的键值对
            for (int i = 0; i < fieldSize; i++) {
                // encodedName and encodedValue return the fields already percent-encoded, and
                // addEncoded takes them as they are, so nothing is encoded twice.
                formBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
            }
            //添加新的键值对
            if (extraParams != null && extraParams.size() > 0) {
                for (String key : extraParams.keySet()) {
                    // Extra values also go through addEncoded, so they are sent exactly as given;
                    // a key already in the body is not replaced but sent twice, with the original
                    // first.
                    formBuilder.addEncoded(key, extraParams.get(key));
                }
            }
            FormBody newFormBody = formBuilder.build();
            requestBuilder = originalRequest.newBuilder();
            requestBuilder.post(newFormBody);
            originalRequest = requestBuilder.build();
        }
        return chain.proceed(originalRequest);
    }
}
