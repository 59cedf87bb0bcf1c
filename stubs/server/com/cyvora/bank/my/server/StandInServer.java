// Stand-in for the lender's API server (MockWebServer on 127.0.0.1): protocol, state and dispatch.
package com.cyvora.bank.my.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the lender's API server, on MockWebServer at 127.0.0.1. It speaks the app's
 * protocol (form fields iv and data, data = DES/CBC of the JSON with the iv as key; answers
 * {"code","msg","data","iv"} with its own iv) and builds every answer from its in-memory state:
 * accounts per mobile with their one-time login codes, the six data sections, orders and messages;
 * the product catalogue, regions and options; uploads and the reports it received. It also serves
 * the web pages the app opens (privacy, guide, loan contract, pay pages, downloads).
 */
public class StandInServer extends Dispatcher {

    public static final String API = "/center/transmit/3.0.0/";
    static final int PAGE_SIZE = 10;

    private final MockWebServer server = new MockWebServer();
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    private long clockOffset;
    private int nextId = 100;

    final Map<String, Account> accounts = new HashMap<>();
    final Map<String, String> loginCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonObject> productApplies = new ArrayList<>();
    final Catalogue catalogue = new Catalogue();
    String appVersion = "1";
    int isSwitch;

    /** One user (or, before login, one device) and what the server keeps for it. */
    static class Account {
        final String mobile;
        final Map<String, JsonObject> sections = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final List<JsonObject> messages = new ArrayList<>();

        Account(String mobile) {
            this.mobile = mobile;
        }
    }

    /** A loan order; amounts in whole rupiah. */
    static class Order {
        String id;
        JsonObject product;
        int amount;
        int period;
        int status;
        int paid;
        long createdAt;
        long loanTime;
        long updateAt;
    }

    private static StandInServer shared;

    /**
     * One server for the whole run, its URL set as api.base.url: RetrofitClient reads that
     * property once, when it loads.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            java.util.logging.Logger.getLogger(MockWebServer.class.getName()).setLevel(java.util.logging.Level.WARNING);
            shared = new StandInServer();
            System.setProperty("api.base.url", shared.start());
        }
        return shared;
    }

    /** Forgets every account, code, file and report, as on a fresh start. */
    public synchronized void reset() {
        accounts.clear();
        loginCodes.clear();
        files.clear();
        reports.clear();
        productApplies.clear();
        appVersion = "1";
        isSwitch = 0;
        clockOffset = 0;
    }

    public String start() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        return server.url(API).toString();
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    public String url(String path) {
        return server.url(path).toString();
    }

    // ---- what a run or a test may read or change --------------------------------------------

    /** The login code last issued to this mobile (the SMS that would carry it is not sent). */
    public synchronized String codeFor(String mobile) {
        return loginCodes.get(mobile);
    }

    public synchronized List<JsonObject> reports() {
        return new ArrayList<>(reports);
    }

    public synchronized JsonObject section(String mobile, String name) {
        return account(mobile).sections.get(name);
    }

    /** Puts one data section on the account as if its user had sent that step earlier. */
    public synchronized void putSection(String mobile, String name, JsonObject data) {
        account(mobile).sections.put(name, data);
    }

    public synchronized void setAppVersion(String version) {
        appVersion = version;
    }

    /** The is_switch flag app.index hands out: 1 applies for a partner product straight from the list. */
    public synchronized void setSwitch(int value) {
        isSwitch = value;
    }

    /** The Product.apply requests received, oldest first. */
    public synchronized List<JsonObject> productApplies() {
        return new ArrayList<>(productApplies);
    }

    /**
     * Puts an order of a product on the account as if it had been applied for earlier; a repaying
     * order (8) was disbursed now. Returns its id.
     */
    public synchronized String addOrder(String mobile, String productId, int amount, int period, int status) {
        Order order = new Order();
        order.id = newId();
        order.product = catalogue.product(productId);
        order.amount = amount;
        order.period = period;
        order.status = status;
        order.createdAt = now();
        order.updateAt = now();
        order.loanTime = status == 8 ? now() : 0;
        account(mobile).orders.add(0, order);
        return order.id;
    }

    /** Fills the six data sections of an account as if its user had sent every step. */
    public synchronized void completeData(String mobile) {
        Account account = account(mobile);
        for (String name : Api.SECTIONS) {
            JsonObject section = new JsonObject();
            section.addProperty("filled", "1");
            account.sections.put(name, section);
        }
        account.sections.get("bank_info").addProperty("bankCode", "BRI");
        account.sections.get("bank_info").addProperty("bankAccount", "0123456789");
    }

    /** The account's orders, newest first, each id with the status it shows now. */
    public synchronized Map<String, Integer> orders(String mobile) {
        Map<String, Integer> orders = new LinkedHashMap<>();
        for (Order order : account(mobile).orders) {
            orders.put(order.id, Api.status(this, order));
        }
        return orders;
    }

    /** Puts an unread message, dated now, at the top of the account's message centre. */
    public synchronized void addMessage(String mobile, int type, String title, String body, String productId) {
        Api.addMessage(this, account(mobile), type, title, body, productId);
    }

    /** How many of the account's messages are unread. */
    public synchronized int unread(String mobile) {
        int unread = 0;
        for (JsonObject m : account(mobile).messages) {
            unread += m.get("status").getAsInt() == 0 ? 1 : 0;
        }
        return unread;
    }

    /** Moves the server's clock, e.g. past an order's repayment date. */
    public synchronized void advanceDays(int days) {
        clockOffset += TimeUnit.DAYS.toMillis(days);
    }

    long now() {
        return System.currentTimeMillis() + clockOffset;
    }

    String date(long millis) {
        return millis == 0 ? "" : dateFormat.format(new Date(millis));
    }

    String newId() {
        return String.valueOf(nextId++);
    }

    Account account(String mobile) {
        Account account = accounts.get(mobile);
        if (account == null) {
            account = new Account(mobile);
            accounts.put(mobile, account);
        }
        return account;
    }

    // ---- transport ------------------------------------------------------------------------

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        String path = request.getPath();
        try {
            if (path.startsWith(API)) {
                return api(path.substring(API.length()), request);
            }
            return Pages.serve(this, path);
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    private MockResponse api(String method, RecordedRequest request) throws Exception {
        JsonObject params = new JsonObject();
        String contentType = String.valueOf(request.getHeader("Content-Type"));
        if (contentType.startsWith("multipart/")) {
            params.addProperty("upload", saveUpload(request));
        } else {
            Map<String, String> form = form(request.getBody().readUtf8());
            if (form.containsKey("iv") && form.containsKey("data")) {
                params = new JsonParser().parse(decrypt(form.get("data"), form.get("iv"))).getAsJsonObject();
            } else {
                for (Map.Entry<String, String> field : form.entrySet()) {
                    params.addProperty(field.getKey(), field.getValue());
                }
            }
        }
        Answer answer = Api.handle(this, method, params);
        if (answer == null) {
            return new MockResponse().setResponseCode(404);
        }
        return envelope(answer);
    }

    private String saveUpload(RecordedRequest request) {
        byte[] bytes = request.getBody().readByteArray();
        String name = "upload_" + newId() + ".jpg";
        files.put(name, partContent(bytes));
        return url("/files/" + name);
    }

    /** The bytes of the first part of a multipart body: between the blank line and the boundary. */
    private static byte[] partContent(byte[] body) {
        int start = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.US_ASCII), 0) + 4;
        int end = indexOf(body, "\r\n--".getBytes(StandardCharsets.US_ASCII), start);
        byte[] part = new byte[Math.max(0, end - start)];
        System.arraycopy(body, start, part, 0, part.length);
        return part;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return data.length;
    }

    private static Map<String, String> form(String body) throws Exception {
        Map<String, String> form = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }

    /** An answer before it is wrapped: code 0 with data, or an error code with its message. */
    static class Answer {
        final int code;
        final String msg;
        final JsonElement data;

        Answer(int code, String msg, JsonElement data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }

        static Answer ok(JsonElement data) {
            return new Answer(0, "ok", data);
        }

        static Answer error(int code, String msg) {
            return new Answer(code, msg, JsonNull.INSTANCE);
        }
    }

    private MockResponse envelope(Answer answer) throws Exception {
        String iv = randomKey();
        JsonObject body = new JsonObject();
        body.addProperty("code", answer.code);
        body.addProperty("msg", answer.msg);
        body.addProperty("iv", iv);
        if (answer.code == 0) {
            body.addProperty("data", encrypt(gson.toJson(answer.data), iv));
        } else {
            body.add("data", JsonNull.INSTANCE);
        }
        return new MockResponse().setHeader("Content-Type", "application/json")
                .setBody(new GsonBuilder().serializeNulls().create().toJson(body));
    }

    String randomKey() {
        String chars = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 8; i++) {
            sb.append(chars.charAt(random.nextInt(chars.length())));
        }
        return sb.toString();
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    // ---- the protocol's encoding, the same scheme as the app's CryptoUtils ---------------------

    public static String encrypt(String plain, String key) throws Exception {
        return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    public static String decrypt(String data, String key) throws Exception {
        return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getDecoder().decode(data)), StandardCharsets.UTF_8);
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        byte[] bytes = key.getBytes(StandardCharsets.UTF_8);
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(bytes, "DES"), new IvParameterSpec(bytes));
        return cipher;
    }

    static String str(JsonObject params, String key) {
        JsonElement e = params.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static JsonArray array(String... values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }
}
