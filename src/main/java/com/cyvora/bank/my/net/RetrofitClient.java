package com.cyvora.bank.my.net;

import e.x;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitClient {

    /**
     * Built once when the class loads; every service shares this client, its timeouts and its
     * interceptor.
     */
    private static Retrofit retrofit;
    static {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        x.b_2 clientBuilder = new x.b_2();
        // Three separate timeout settings, each 60 seconds.
        clientBuilder.a(60, TimeUnit.SECONDS);
        clientBuilder.b(60, TimeUnit.SECONDS);
        clientBuilder.c(60, TimeUnit.SECONDS);



        Map<String,String> params = new HashMap<>();
        // Captured once at class load, in milliseconds, so every request carries the same value.
        // RequestParams instead sends seconds taken at each call.
        params.put("time", "" + System.currentTimeMillis());
        params.put("app_no", "UB");

        clientBuilder.a(new ParamInterceptor(params));
        x client = clientBuilder.a();

        retrofit = new Retrofit.Builder()
                .baseUrl("https://api.lender.example/center/transmit/3.0.0/")
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
