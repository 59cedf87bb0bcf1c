/*
 * Holds one Retrofit instance, built when the class is first used and shared by every service it
 * creates. The OkHttp client has 60-second connect, read and write timeouts and a
 * ParamInterceptor. Retrofit pairs the RxJava call adapter with the custom GsonConverterFactory,
 * so every service method returns an Observable whose body passes through that converter.
 */
package com.cyvora.bank.my.net;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

public class RetrofitClient {

    private static Retrofit retrofit;
    static {

        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.connectTimeout(60, TimeUnit.SECONDS);
        clientBuilder.readTimeout(60, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(60, TimeUnit.SECONDS);



        // Filled once during class initialisation, and the interceptor keeps this map, so every
        // form POST gets these two values as they were when the class loaded.
        Map<String,String> params = new HashMap<>();
        params.put("time", "" + System.currentTimeMillis());
        params.put("app_no", "UB");

        clientBuilder.addInterceptor(new ParamInterceptor(params));
        OkHttpClient client = clientBuilder.build();

        retrofit = new Retrofit.Builder()
                // The system property api.base.url, when set, points the app at another server.
                .baseUrl(System.getProperty("api.base.url", "https://api.lender.example/center/transmit/3.0.0/"))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }
}
