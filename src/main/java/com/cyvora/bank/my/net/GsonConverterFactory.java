/*
 * Retrofit converter factory that gives Gson adapters to a request and a response converter. A
 * response is read whole, must contain code, msg and data, and is rebuilt as a new JSON envelope.
 * When an iv is present and the code is 0, data is first decrypted through CryptoUtils. The
 * envelope is then parsed by the Gson adapter for the declared return type. Request values are
 * written as UTF-8 JSON. Any failure while parsing a response yields null instead of an exception.
 */
package com.cyvora.bank.my.net;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.cyvora.bank.my.util.CryptoUtils;
import com.cyvora.bank.my.util.LogUtil;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.internal.Util;
import okio.Buffer;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.StringReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import org.json.JSONObject;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * customized GsonConverterFactory
 *
 */
public class GsonConverterFactory extends Converter.Factory {

    /**
     * Sole public entry point; it uses a default Gson, so no custom type adapters or naming
     * policies apply.
     */
    public static GsonConverterFactory create() {
        return create(new Gson());
    }

    private static GsonConverterFactory create(Gson gson) {
        return new GsonConverterFactory(gson);
    }

    private final Gson gson;

    private GsonConverterFactory(Gson gson) {
        if (gson == null) {
            throw new NullPointerException("gson == null");
        }
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                         Annotation[] parameterAnnotations , Annotation[] methodAnnotations, Retrofit retrofit) {
        // The adapter is resolved from the declared parameter type, and Gson caches adapters per
        // type.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonRequestConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                          Annotation[] annotations, Retrofit retrofit) {
        // The type is the full response type, e.g. NetBaseResponse<GoodsListBean>, so the adapter
        // reads the whole rebuilt envelope, not only data.
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new GsonResponseConverter<>(gson, adapter);
    }


    public class GsonResponseConverter<T> implements Converter<ResponseBody, T> {
        private final Gson gson;
        private final TypeAdapter<T> adapter;

        private GsonResponseConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public T convert(ResponseBody value) throws IOException {

            // bytes() reads the whole body into memory; an empty body returns null before any
            // parsing or logging.
            String responseData = new String(value.bytes());

            if(TextUtils.isEmpty(responseData)) {
                return null;
            }
            LogUtil.d("responseData--->" + responseData);

            Reader reader = null;
            JsonReader jsonReader = null;
            try {
                // data, code and msg are required, and a missing one makes convert return null; iv
                // is optional. getString turns object or array data into its JSON text, which is
                // spliced back unquoted below; msg and plain string data are spliced back quoted.
                JSONObject jsonObject = new JSONObject(responseData);
                String iv = jsonObject.optString("iv","");
                String dataStr = jsonObject.getString("data");//get data field
                int errorCode = jsonObject.getInt("code");
                String errorMsg = jsonObject.getString("msg");

                String desStr = "";
                // Example without iv: {"msg":"ok","code":0,"data":{"a":1}} is rebuilt as
                // {"code":0,"msg":"ok","data":{"a":1}}, with the fields in a fixed order.
                if (TextUtils.isEmpty(iv)) {
                    desStr = "{" + "\"code\":" + errorCode + ",\"msg\":" + JSONObject.quote(errorMsg) + ",\"data\":" + (jsonObject.get("data") instanceof String ? JSONObject.quote(dataStr) : dataStr) + "}";
                } else {
                    // With an iv, only code 0 triggers decryption, and the decrypted text is
                    // spliced in raw, so it must itself be valid JSON; for any other code, data
                    // becomes null whatever the server sent.
                    if (errorCode == 0) {
                        String newData = CryptoUtils.decrypt(dataStr, iv);
                        LogUtil.d("newData--->" + newData);
                        desStr = "{" + "\"iv\":" + "\"" + iv + "\",\"code\":" + errorCode + ",\"msg\":" + JSONObject.quote(errorMsg) + ",\"data\":" + newData + "}";
                    } else {
                        desStr = "{" + "\"iv\":" + "\"" + iv + "\",\"code\":" + errorCode + ",\"msg\":" + JSONObject.quote(errorMsg) + ",\"data\":null}";
                    }
                    LogUtil.d("desStr--->" + desStr);
                }

                reader = new StringReader(desStr);
                jsonReader = gson.newJsonReader(reader);
                // Gson's reflective adapter ignores fields in the rebuilt text that the declared
                // type lacks.
                return adapter.read(jsonReader);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.d("parse failed--->" + e);
                return null;
            } finally {
                if(reader != null) {
                    reader.close();
                }
                if(jsonReader != null) {
                    jsonReader.close();
                }
            }
        }
    }


    public static class GsonRequestConverter<T> implements Converter<T, RequestBody> {
        private static final MediaType MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");

        private final Gson gson;
        private final TypeAdapter<T> adapter;

        private GsonRequestConverter(Gson gson, TypeAdapter<T> adapter) {
            this.gson = gson;
            this.adapter = adapter;
        }

        @Override
        public RequestBody convert(T value) throws IOException {

            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), Util.UTF_8);
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            // Closing jsonWriter flushes the OutputStreamWriter into the buffer; without it
            // readByteString could return an empty or cut-short body.
            adapter.write(jsonWriter, value);
            jsonWriter.close();
            return RequestBody.create(MEDIA_TYPE, buffer.readByteString());
        }
    }

}
