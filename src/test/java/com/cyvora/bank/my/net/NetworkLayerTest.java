/*
 * Exercises the app's network layer. Requests built with RequestParams and RequestBuilder go
 * through RetrofitClient's AppApi service to the shared StandInServer. Answers come back through
 * RxSchedulers and ApiSubscriber into onData or onResponseError. Two tests skip the app's client:
 * one checks ParamInterceptor against a MockWebServer, and one calls this package's
 * GsonConverterFactory directly on raw bodies.
 */
package com.cyvora.bank.my.net;

import android.os.Looper;

import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.server.StandInServer;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class NetworkLayerTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = StandInServer.shared();
        // The server is shared between tests, so it is reset first. Otherwise reports().get(0)
        // could return a report sent by an earlier test.
        server.reset();
    }

    /** Sends one request through the app's client and waits for what ApiSubscriber delivers. */
    private <T> Object[] call(rx.Observable<NetBaseResponse<T>> observable) {
        // Slot 0 takes the data and slot 1 the error response. Whichever is filled first ends the
        // wait.
        Object[] result = new Object[2];
        observable.compose(RxSchedulers.<NetBaseResponse<T>>applySchedulers()).subscribe(new ApiSubscriber<T>() {
            @Override
            public void onData(T data) {
                result[0] = data;
            }

            @Override
            public void onResponseError(NetBaseResponse<T> response) {
                result[1] = response;
            }
        });
        long end = System.currentTimeMillis() + 10000;
        // The main looper is idled again and again because the answer is delivered on it. After 10
        // seconds the loop gives up, and both slots may still be null.
        while (result[0] == null && result[1] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void requestIsEncryptedAndAnswerDecryptedIntoOnData() {
        String iv = RequestParams.generateRandomKey();
        String data = RequestParams.buildLocalizedRequest(iv).addParam("type", "1").build();
        Object[] result = call(RetrofitClient.createService(AppApi.class).reportData(iv, data));

        JsonObject received = server.reports().get(0);
        assertEquals("1", received.get("type").getAsString());
        // app_no was not among the params added above, so it is appended on the way out, as
        // ParamInterceptor does in the later test.
        assertEquals("UB", received.get("app_no").getAsString());
        // The data is compared as a Gson tree, so any object that serialises to {} passes.
        assertEquals(new JsonObject(), new com.google.gson.Gson().toJsonTree(result[0]));
        assertNull(result[1]);
    }

    @Test
    public void errorCodeGoesToOnResponseError() {
        String iv = RequestParams.generateRandomKey();
        String data = RequestParams.buildLocalizedRequest(iv).addParam("mobile", "62812345678").addParam("loan_amount", "000000").build();
        Object[] result = call(RetrofitClient.createService(AppApi.class).login(iv, data));

        assertNull(result[0]);
        // This login is answered with code 1001, which goes to onResponseError and never to
        // onData.
        assertEquals(1001, ((NetBaseResponse<?>) result[1]).getCode());
    }

    @Test
    public void userInfoParsesIntoTheBeans() {
        String iv = RequestParams.generateRandomKey();
        Object[] result = call(RetrofitClient.createService(AppApi.class).getUserInfo(iv, RequestParams.buildRequest(iv).build()));

        com.cyvora.bank.my.bean.UserAllInfo info = (com.cyvora.bank.my.bean.UserAllInfo) result[0];
        // A reset server has no card section, so the parsed UserAllInfo holds null for it.
        assertNull(info.getCard_info());
    }

    @Test
    public void requestBuilderWritesFlatJsonWithQuotedValues() {
        // A null or an empty constructor argument both build plain JSON. Every value is written as
        // a quoted string, so addIntParam("page", 2) gives "2", and quotes inside values are
        // escaped.
        assertEquals("{}", new RequestBuilder(null).build());
        assertEquals("{\"a\":\"1\"}", new RequestBuilder(null).addParam("a", "1").build());
        assertEquals("{\"a\":\"1\",\"page\":\"2\"}", new RequestBuilder("").addParam("a", "1").addIntParam("page", 2).build());
        assertEquals("{\"address\":\"Jl. \\\"Melati\\\" 5\"}", new RequestBuilder(null).addParam("address", "Jl. \"Melati\" 5").build());
    }

    @Test
    public void interceptorAppendsItsFieldsToFormPosts() throws Exception {
        MockWebServer web = new MockWebServer();
        web.enqueue(new MockResponse());
        web.start();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ParamInterceptor(Collections.singletonMap("app_no", "UB"))).build();
        client.newCall(new Request.Builder().url(web.url("/x"))
                .post(new FormBody.Builder().add("iv", "abc").build()).build()).execute().close();

        // The interceptor's fields are appended after the form's own, joined with &.
        assertEquals("iv=abc&app_no=UB", web.takeRequest().getBody().readUtf8());
        web.shutdown();
    }

    @Test
    public void emptyOrMalformedBodiesAreDropped() throws Exception {
        Type type = new com.google.gson.reflect.TypeToken<NetBaseResponse<Object>>() {}.getType();
        // GsonConverterFactory here is the class from this package, not Retrofit's. It returns
        // null rather than throwing for bodies it cannot use.
        retrofit2.Converter<ResponseBody, ?> converter = GsonConverterFactory.create()
                .responseBodyConverter(type, new Annotation[0], null);

        assertNull(converter.convert(ResponseBody.create(null, "")));
        assertNull(converter.convert(ResponseBody.create(null, "<html>busy</html>")));
        // A body that carries only a code is dropped as well.
        assertNull(converter.convert(ResponseBody.create(null, "{\"code\":0}")));

        // a quoted word in the message and a plain string as data come through as sent
        NetBaseResponse<?> answer = (NetBaseResponse<?>) converter.convert(
                ResponseBody.create(null, "{\"code\":0,\"msg\":\"Nomor \\\"0812\\\" terdaftar\",\"data\":\"ok\"}"));
        assertEquals("Nomor \"0812\" terdaftar", answer.getMsg());
        assertEquals("ok", answer.getData());
    }
}
