package com.cyvora.bank.my.net;

import e.a0;
import e.c0;
import e.q_2;
import e.u;

import java.io.IOException;
import java.util.Map;

/**
 * Rebuilds POST requests whose body is of the type checked below, adding the fixed extra fields.
 * All other requests pass through unchanged.
 */
public class ParamInterceptor implements u {

    private Map<String, String> extraParams;
    public ParamInterceptor(Map<String, String> extraParams) {

        // Kept by reference, so changes to the map after construction show up in later requests.
        this.extraParams = extraParams;
    }

    @Override
    public c0 a(a_2 chain) throws IOException {
        a0 originalRequest = chain.request();

        //post请求封装参数
        if(originalRequest.e().equals("POST") && originalRequest.a() instanceof q_2){
            a0.a_2 requestBuilder = null;
            q_2.a_2 formBuilder =
                    new q_2.a_2();
            q_2 formBody = (q_2) originalRequest.a();
            int fieldSize = formBody.a();
            //使用原有的键值对
            for (int i = 0; i < fieldSize; i++) {
                formBuilder.b(formBody.a(i), formBody.b(i));
            }
            //添加新的键值对
            if (extraParams != null && extraParams.size() > 0) {
                for (String key : extraParams.keySet()) {
                    formBuilder.b(key, extraParams.get(key));
                }
            }
            q_2 newFormBody = formBuilder.a();
            requestBuilder = originalRequest.f();
            requestBuilder.a(newFormBody);
            originalRequest = requestBuilder.a();
        }
        return chain.a(originalRequest);
    }
}
