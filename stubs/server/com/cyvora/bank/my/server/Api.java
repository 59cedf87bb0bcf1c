// Stand-in for the lender's API server: the handler of each API path.
package com.cyvora.bank.my.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.cyvora.bank.my.server.StandInServer.Account;
import com.cyvora.bank.my.server.StandInServer.Answer;
import com.cyvora.bank.my.server.StandInServer.Order;

import static com.cyvora.bank.my.server.StandInServer.str;

/**
 * Part of the stand-in server: one handler per AppApi path, each reading the request's fields and
 * the server's state and building its answer from them.
 */
class Api {

    static final String[] SECTIONS = {"card_info", "living_info", "person_info", "job_info", "contact_info", "bank_info"};
    static final int PENALTY_RATE = 1;

    static Answer handle(StandInServer s, String method, JsonObject p) {
        Account account = s.account(str(p, "mobile"));
        switch (method) {
            case "App.data_report":
                s.reports.add(p);
                return Answer.ok(new JsonObject());
            case "User.send_code":
                s.loginCodes.put(str(p, "mobile"), s.randomDigits(6));
                return Answer.ok(new JsonObject());
            case "User.login":
                return login(s, p, account);
            case "AppIndex.index":
                return Answer.ok(loanIndex(s, account));
            case "app.index":
                return Answer.ok(mainIndex(s, account));
            case "UserInfo.index":
                return Answer.ok(userInfo(account));
            case "UserInfo.update":
                return update(s, p, account);
            case "UserInfo.living_identify":
                return living(s, p, account);
            case "Upload.uploadImage":
                JsonObject upload = new JsonObject();
                upload.addProperty("url", str(p, "upload"));
                return Answer.ok(upload);
            case "Index.getDistrict":
                return Answer.ok(s.catalogue.regionsUnder(str(p, "area_id")));
            case "Product.get_list":
                return productList(s, p);
            case "Product.detail":
                JsonObject goods = s.catalogue.product(str(p, "id"));
                return goods == null ? Answer.error(404, "no such product") : Answer.ok(goodsBean(s, goods, account));
            case "Product.apply":
                s.productApplies.add(p);
                return s.catalogue.product(str(p, "id")) == null ? Answer.error(404, "no such product") : Answer.ok(new JsonObject());
            case "ProductApi.productDetail":
                return productDetail(s, p, account);
            case "ProductApi.AllList":
                return quotaList(s, account);
            case "ProductApi.CostDetail":
                return costDetail(s, p);
            case "Order.apply":
                return applyOrder(s, p, account);
            case "Order.loan_apply":
                return quotaApply(s, p, account);
            case "Order.confirm_order":
                return confirm(s, p, account);
            case "Order.get_order":
                Order order = find(account, str(p, "order_id"));
                return order == null ? Answer.error(404, "no such order") : Answer.ok(orderDetail(s, account, order));
            case "Order.order_list":
                return Answer.ok(orderList(s, p, account));
            case "Order.loan_repayment":
                Order toPay = find(account, str(p, "order_id"));
                if (toPay == null) {
                    return Answer.error(404, "no such order");
                }
                JsonObject pay = new JsonObject();
                pay.addProperty("pay_url", s.url("/pay/" + account.mobile + "/" + toPay.id));
                return Answer.ok(pay);
            case "messageCenter.get_list":
                return Answer.ok(messages(account, Integer.parseInt(str(p, "page"))));
            case "messageCenter.read_msg":
                for (JsonObject m : account.messages) {
                    if ("1".equals(str(p, "is_all")) || str(m, "id").equals(str(p, "id"))) {
                        m.addProperty("status", 1);
                    }
                }
                return Answer.ok(new JsonObject());
            case "MessageCenter.del":
                for (Iterator<JsonObject> it = account.messages.iterator(); it.hasNext(); ) {
                    JsonObject m = it.next();
                    if (!"0".equals(str(p, "is_all")) || str(m, "id").equals(str(p, "id"))) {
                        it.remove();
                    }
                }
                return Answer.ok(new JsonObject());
            default:
                return null;
        }
    }

    // ---- login and user data ----------------------------------------------------------------

    private static Answer login(StandInServer s, JsonObject p, Account account) {
        String code = s.loginCodes.get(account.mobile);
        if (code == null || !code.equals(str(p, "loan_amount"))) {
            return Answer.error(1001, "verify code error");
        }
        s.loginCodes.remove(account.mobile);
        if (account.messages.isEmpty()) {
            addMessage(s, account, 0, "Selamat datang", "Akun Anda sudah aktif.", "0");
            addMessage(s, account, 1, "Rekomendasi", "Coba pinjaman Pinjam Kilat hari ini.", "21");
        }
        return Answer.ok(new JsonObject());
    }

    static void addMessage(StandInServer s, Account account, int type, String title, String body, String productId) {
        JsonObject m = new JsonObject();
        m.addProperty("id", s.newId());
        m.addProperty("msg_type", type);
        m.addProperty("status", 0);
        m.addProperty("time", s.date(s.now()).substring(0, 16));
        m.addProperty("month", s.date(s.now()).substring(0, 7));
        JsonObject product = s.catalogue.product(productId);
        m.addProperty("p_logo", product == null ? "" : logo(s, product));
        JsonObject content = new JsonObject();
        content.addProperty("title", title);
        content.addProperty("body", body);
        content.addProperty("product_id", productId);
        m.add("content", content);
        account.messages.add(0, m);
    }

    private static JsonObject userInfo(Account account) {
        JsonObject info = new JsonObject();
        for (String name : SECTIONS) {
            info.add(name, account.sections.get(name));
        }
        info.add("option", Catalogue.option());
        return info;
    }

    /** Keeps the fields each step sends under its section; regions are stored as {id, name}. */
    private static Answer update(StandInServer s, JsonObject p, Account account) {
        String step = str(p, "step");
        String[] fields;
        String section;
        switch (step) {
            case "id-card":
                section = "card_info";
                fields = new String[]{"credentialType", "idcard_front", "fullName", "gender", "apply_mobile", "birthday", "credentialNo"};
                break;
            case "person-info":
                section = "person_info";
                fields = new String[]{"purpose", "province", "city", "district", "address", "lastEducation", "gender",
                        "maritalStatus", "childrenNumber", "residenceDuration", "familyNameInLaw", "email"};
                break;
            case "job-info":
                section = "job_info";
                fields = new String[]{"companyName", "companyProvince", "companyCity", "companyDistrict", "companyAddress",
                        "companyPhone", "profession", "salary", "work_image"};
                break;
            case "contact-info":
                section = "contact_info";
                fields = new String[]{"contact_one_name", "contact_one_phone", "contact_one_relation", "contact_two_name",
                        "contact_two_phone", "contact_two_relation", "contact_three_name", "contact_three_phone", "contact_three_relation"};
                break;
            case "bank-info":
                section = "bank_info";
                fields = new String[]{"account_name", "bankCode", "bankAccount"};
                break;
            default:
                return Answer.error(400, "unknown step");
        }
        JsonObject data = new JsonObject();
        for (String field : fields) {
            String value = str(p, field);
            if (value.isEmpty()) {
                continue;
            }
            JsonObject region = Arrays.asList("province", "city", "district", "companyProvince", "companyCity", "companyDistrict")
                    .contains(field) ? s.catalogue.region(value) : null;
            if (region != null) {
                data.add(field, region);
            } else {
                data.addProperty(field, value);
            }
        }
        account.sections.put(section, data);
        return Answer.ok(new JsonObject());
    }

    /**
     * Passes when the liveness frame and the ID card image both came and the frame decodes; the
     * frame is kept and served back as face_url.
     */
    private static Answer living(StandInServer s, JsonObject p, Account account) {
        JsonObject face = new JsonParser().parse(str(p, "face_data")).getAsJsonObject();
        String query = str(face, "query_image_package");
        String card = str(face, "database_image_content");
        JsonObject result = new JsonObject();
        byte[] frame = null;
        try {
            frame = java.util.Base64.getDecoder().decode(query);
        } catch (IllegalArgumentException ignored) {
            // not an image: fails below
        }
        boolean passed = frame != null && frame.length > 0 && !card.isEmpty();
        result.addProperty("passed", passed ? 1 : 0);
        if (passed) {
            String name = "face_" + s.newId() + ".jpg";
            s.files.put(name, frame);
            result.addProperty("face_url", s.url("/files/" + name));
            JsonObject living = new JsonObject();
            living.addProperty("face_url", s.url("/files/" + name));
            account.sections.put("living_info", living);
        } else {
            result.addProperty("face_url", "");
        }
        return Answer.ok(result);
    }

    // ---- products ---------------------------------------------------------------------------

    static String logo(StandInServer s, JsonObject product) {
        return s.url("/files/logo_" + str(product, "id") + ".png");
    }

    private static Answer productList(StandInServer s, JsonObject p) {
        JsonArray list = new JsonArray();
        for (JsonObject product : s.catalogue.products) {
            if (str(product, "category").equals(str(p, "classify"))) {
                list.add(productBean(s, product));
            }
        }
        JsonObject data = new JsonObject();
        data.add("product", list);
        data.add("ads", new JsonArray());
        return Answer.ok(data);
    }

    /** A product as the market list shows it (ProductBean). */
    static JsonObject productBean(StandInServer s, JsonObject product) {
        JsonObject b = new JsonObject();
        b.addProperty("id", str(product, "id"));
        b.addProperty("name", str(product, "name"));
        b.addProperty("type", str(product, "type"));
        b.addProperty("logo", logo(s, product));
        b.addProperty("loan_amount_max", str(product, "max"));
        b.addProperty("loan_days_min", str(product, "days_min"));
        b.addProperty("loan_days_max", str(product, "days_max"));
        b.addProperty("rate_interest", rateText(product));
        b.addProperty("score", "4.8");
        b.addProperty("kecepatan_score", "4.7");
        b.addProperty("penagihan_score", "4.5");
        b.addProperty("lulus_score", "4.6");
        b.addProperty("declare", "Pinjaman cepat tanpa jaminan");
        b.addProperty("conditions_apply", "WNI, usia 21-55 tahun, memiliki KTP");
        b.addProperty("pass_num", String.valueOf(300 + 100 * product.get("days_max").getAsInt()));
        b.addProperty("person_num", 6000);
        b.addProperty("icon_label", 0);
        b.addProperty("first_plan", "");
        b.addProperty("appsflyer_url", appsflyerUrl(s, product));
        return b;
    }

    /** The daily rate as a percent, e.g. rate 8 (1/100 %) gives "0.08". */
    static String rateText(JsonObject product) {
        return String.valueOf(product.get("rate").getAsInt() / 100.0);
    }

    /**
     * Partner products of type "2" are reached through a tracking link unless linked directly;
     * in-app loans (type "3") carry one too, and the browsing history tells them apart by it.
     */
    static String appsflyerUrl(StandInServer s, JsonObject product) {
        return "1".equals(str(product, "type")) || product.has("direct") ? "" : s.url("/page/product/" + str(product, "id") + "?src=af");
    }

    /** A product as the detail screens and the quota list read it (GoodsBean). */
    static JsonObject goodsBean(StandInServer s, JsonObject product, Account account) {
        JsonObject g = productBean(s, product);
        g.addProperty("loan_amount_min", str(product, "min"));
        JsonArray days = new JsonArray();
        for (String d : Catalogue.days(product)) {
            days.add(d);
        }
        g.add("loan_days", days);
        g.addProperty("material_requested", "KTP, slip gaji, rekening bank");
        g.addProperty("package_name", "com.partner.loan" + str(product, "id"));
        g.addProperty("url", s.url("/page/product/" + str(product, "id")));
        Order open = openOrder(s, account, str(product, "id"));
        g.addProperty("status", open == null ? 13 : status(s, open));
        g.addProperty("isCanCheck", open == null ? 1 : 0);
        return g;
    }

    private static Answer productDetail(StandInServer s, JsonObject p, Account account) {
        JsonObject product = s.catalogue.product(str(p, "product_id"));
        if (product == null) {
            return Answer.error(404, "no such product");
        }
        JsonObject d = new JsonObject();
        d.add("days", StandInServer.array(Catalogue.days(product).toArray(new String[0])));
        int min = product.get("min").getAsInt();
        int max = product.get("max").getAsInt();
        d.add("loan_amount", StandInServer.array(String.valueOf(min), String.valueOf(max)));
        JsonArray range = new JsonArray();
        for (int i = 0; i < 4; i++) {
            range.add(String.valueOf(min + (max - min) * i / 3));
        }
        d.add("loan_amount_range", range);
        d.addProperty("rates", product.get("rate").getAsFloat());
        d.addProperty("order_status", openOrder(s, account, str(product, "id")) == null ? 0 : 1);
        d.add("option", Catalogue.option());
        return Answer.ok(d);
    }

    private static Answer quotaList(StandInServer s, Account account) {
        JsonArray list = new JsonArray();
        for (JsonObject product : s.catalogue.products) {
            if ("3".equals(str(product, "type"))) {
                list.add(goodsBean(s, product, account));
            }
        }
        JsonObject data = new JsonObject();
        data.add("product", list);
        return Answer.ok(data);
    }

    /** The costs of borrowing a product's largest amount over its longest term. */
    private static Answer costDetail(StandInServer s, JsonObject p) {
        JsonObject product = s.catalogue.product(str(p, "product_id"));
        if (product == null) {
            return Answer.error(404, "no such product");
        }
        int amount = product.get("max").getAsInt();
        int days = product.get("days_max").getAsInt();
        int service = Catalogue.service(product, amount);
        JsonObject fee = new JsonObject();
        fee.addProperty("loan_num", s.catalogue.products.indexOf(product) + 1);
        fee.addProperty("amount", amount);
        fee.addProperty("deadline", days);
        fee.addProperty("interest", Catalogue.interest(product, amount, days));
        fee.addProperty("account_fee", service / 2);
        fee.addProperty("quick_fee", service - service / 2);
        fee.addProperty("actual_amount", amount - service);
        fee.addProperty("late_amount", amount * PENALTY_RATE / 100);
        fee.addProperty("remark", "Denda keterlambatan " + PENALTY_RATE + "% per hari");
        return Answer.ok(fee);
    }

    // ---- orders -----------------------------------------------------------------------------

    static Order find(Account account, String id) {
        for (Order order : account.orders) {
            if (order.id.equals(id)) {
                return order;
            }
        }
        return null;
    }

    /** An order still running: not cancelled (7), repaid (11), rejected (12) or closed (13). */
    static Order openOrder(StandInServer s, Account account, String productId) {
        for (Order order : account.orders) {
            int status = status(s, order);
            if (str(order.product, "id").equals(productId) && status != 7 && status != 11 && status != 12 && status != 13) {
                return order;
            }
        }
        return null;
    }

    static long due(Order order) {
        return order.loanTime + TimeUnit.DAYS.toMillis(order.period);
    }

    /** A repaying order (8) past its repayment date counts as overdue (10). */
    static int status(StandInServer s, Order order) {
        return order.status == 8 && order.loanTime > 0 && s.now() > due(order) ? 10 : order.status;
    }

    static int overdueDays(StandInServer s, Order order) {
        return status(s, order) == 10 ? (int) TimeUnit.MILLISECONDS.toDays(s.now() - due(order)) + 1 : 0;
    }

    static int penalty(StandInServer s, Order order) {
        return order.amount * PENALTY_RATE / 100 * overdueDays(s, order);
    }

    static int repayMoney(Order order) {
        return order.amount + Catalogue.interest(order.product, order.amount, order.period);
    }

    /** What is still to pay: principal, interest and penalty, less what was paid. */
    static int remaining(StandInServer s, Order order) {
        int status = status(s, order);
        return status == 8 || status == 10 ? repayMoney(order) + penalty(s, order) - order.paid : 0;
    }

    private static Order newOrder(StandInServer s, Account account, JsonObject product, int amount, int period, int status) {
        Order order = new Order();
        order.id = s.newId();
        order.product = product;
        order.amount = amount;
        order.period = period;
        order.status = status;
        order.createdAt = s.now();
        order.updateAt = s.now();
        account.orders.add(0, order);
        return order;
    }

    private static boolean complete(Account account) {
        for (String name : SECTIONS) {
            if (account.sections.get(name) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * An in-app loan (a product of type "3"); refused with -200100 while the user still has a
     * running order for it.
     */
    private static Answer applyOrder(StandInServer s, JsonObject p, Account account) {
        JsonObject product = s.catalogue.product(str(p, "product_id"));
        if (product == null) {
            return Answer.error(404, "no such product");
        }
        if (!"3".equals(str(product, "type"))) {
            return Answer.error(400, "not an in-app loan");
        }
        if (!complete(account)) {
            return Answer.error(400, "data incomplete");
        }
        if (openOrder(s, account, str(product, "id")) != null) {
            return Answer.error(-200100, "order exists");
        }
        int amount = Integer.parseInt(str(p, "amount"));
        int period = Integer.parseInt(str(p, "period"));
        if (amount < product.get("min").getAsInt() || amount > product.get("max").getAsInt()) {
            return Answer.error(400, "amount out of range");
        }
        Order order = newOrder(s, account, product, amount, period, 0);
        JsonObject data = new JsonObject();
        data.addProperty("order_id", order.id);
        return Answer.ok(data);
    }

    /** The quota apply: one order under review per chosen product, at its largest amount and term. */
    private static Answer quotaApply(StandInServer s, JsonObject p, Account account) {
        List<JsonObject> chosen = new ArrayList<>();
        for (String id : str(p, "product_ids").split(",")) {
            JsonObject product = s.catalogue.product(id.trim());
            if (product == null || openOrder(s, account, id.trim()) != null) {
                return Answer.error(400, "product not available");
            }
            chosen.add(product);
        }
        for (JsonObject product : chosen) {
            newOrder(s, account, product, product.get("max").getAsInt(), product.get("days_max").getAsInt(), 1);
        }
        return Answer.ok(new JsonObject());
    }

    /** Confirming a pending order disburses it: it is repaying from now on. */
    private static Answer confirm(StandInServer s, JsonObject p, Account account) {
        Order order = find(account, str(p, "order_id"));
        if (order == null || order.status != 0) {
            return Answer.error(400, "order cannot be confirmed");
        }
        order.status = 8;
        order.loanTime = s.now();
        order.updateAt = s.now();
        addMessage(s, account, 0, "Pinjaman cair", "Pinjaman " + str(order.product, "name") + " sudah dicairkan.", "0");
        return Answer.ok(new JsonObject());
    }

    /** Repayment through the pay page: the order is paid off. */
    static void repay(StandInServer s, Account account, Order order) {
        order.paid += remaining(s, order);
        order.status = 11;
        order.updateAt = s.now();
        addMessage(s, account, 0, "Pembayaran diterima", "Pinjaman " + str(order.product, "name") + " sudah lunas.", "0");
    }

    private static JsonObject orderDetail(StandInServer s, Account account, Order order) {
        JsonObject d = new JsonObject();
        int status = status(s, order);
        JsonObject bank = account.sections.get("bank_info");
        d.addProperty("status", status);
        d.addProperty("amount", String.valueOf(order.amount));
        d.addProperty("period", order.period);
        d.addProperty("created_at", s.date(order.createdAt));
        d.addProperty("update_at", s.date(order.updateAt));
        d.addProperty("loan_time", s.date(order.loanTime));
        d.addProperty("repayment_time", order.loanTime == 0 ? "" : s.date(due(order)));
        d.addProperty("rate_interest", String.valueOf(order.product.get("rate").getAsInt()));
        d.addProperty("rate_service", String.valueOf(order.product.get("service").getAsInt()));
        int service = Catalogue.service(order.product, order.amount);
        d.addProperty("service_money", String.valueOf(service));
        d.addProperty("arrival_money", String.valueOf(order.amount - service));
        d.addProperty("interest_money", String.valueOf(Catalogue.interest(order.product, order.amount, order.period)));
        d.addProperty("repay_money", String.valueOf(repayMoney(order)));
        d.addProperty("due_day", overdueDays(s, order));
        d.addProperty("due_rate_interest", String.valueOf(PENALTY_RATE));
        d.addProperty("due_money", String.valueOf(penalty(s, order)));
        d.addProperty("amount_paid", String.valueOf(order.paid));
        d.addProperty("reimbursementAmount", String.valueOf(remaining(s, order)));
        d.addProperty("bankCode", bank == null ? "" : str(bank, "bankCode"));
        d.addProperty("bankAccount", bank == null ? "" : str(bank, "bankAccount"));
        d.addProperty("loan_html", s.url("/page/contract/" + order.id));
        d.addProperty("reject_reason", status == 12 ? "Data tidak sesuai" : "");
        return d;
    }

    /**
     * order_type is the finished list for a lone "1" (the app's finished orders: repaid, rejected,
     * cancelled), every order when a "0" is among the types, else the status codes to show, e.g. "8,10".
     */
    private static JsonObject orderList(StandInServer s, JsonObject p, Account account) {
        String type = str(p, "order_type");
        List<String> wanted = Arrays.asList(("1".equals(type) ? "7,11,12" : type).split(","));
        JsonArray list = new JsonArray();
        for (Order order : account.orders) {
            int status = status(s, order);
            if (!wanted.contains("0") && !wanted.contains(String.valueOf(status))) {
                continue;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", order.id);
            o.addProperty("logo", logo(s, order.product));
            o.addProperty("name", str(order.product, "name"));
            o.addProperty("amount", order.amount);
            o.addProperty("amount_paid", String.valueOf(order.paid));
            o.addProperty("loan_time", s.date(order.loanTime));
            o.addProperty("period", order.period);
            o.addProperty("repayment_time", order.loanTime == 0 ? "" : s.date(due(order)));
            o.addProperty("created_at", s.date(order.createdAt));
            o.addProperty("status", status);
            o.addProperty("amount_remaining", String.valueOf(remaining(s, order)));
            o.addProperty("overude_fee", penalty(s, order));
            o.addProperty("day_due", overdueDays(s, order));
            list.add(o);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("status_option", Catalogue.option().get("order_status"));
        JsonArray select = new JsonArray();
        String[][] filters = {{"Semua", "0"}, {"Diproses", "1,3"}, {"Dibayar", "8,10"}, {"Selesai", "11"}};
        for (String[] filter : filters) {
            JsonObject f = new JsonObject();
            f.addProperty("name", filter[0]);
            f.addProperty("order_type", filter[1]);
            f.addProperty("selected", false);
            select.add(f);
        }
        data.add("status_select", select);
        return data;
    }

    /** The total still to repay and how many orders it spreads over. */
    private static JsonObject loanIndex(StandInServer s, Account account) {
        long total = 0;
        int num = 0;
        for (Order order : account.orders) {
            int remaining = remaining(s, order);
            if (remaining > 0) {
                total += remaining;
                num++;
            }
        }
        JsonObject index = new JsonObject();
        index.addProperty("total_amount", total);
        index.addProperty("num", num);
        index.addProperty("guide", s.url("/page/guide"));
        index.addProperty("privacy_policy", s.url("/page/privacy"));
        index.addProperty("version", s.appVersion);
        return index;
    }

    private static JsonObject mainIndex(StandInServer s, Account account) {
        JsonObject main = new JsonObject();
        main.addProperty("privacy_policy", s.url("/page/privacy"));
        main.addProperty("version", s.appVersion);
        main.addProperty("is_switch", s.isSwitch);
        JsonArray categories = new JsonArray();
        for (JsonObject category : s.catalogue.categories) {
            categories.add(category);
        }
        main.add("cate_list", categories);
        main.add("hot_search", new JsonArray());
        main.addProperty("msg_count", s.unread(account.mobile));
        return main;
    }

    private static JsonArray messages(Account account, int page) {
        JsonArray list = new JsonArray();
        int from = (page - 1) * StandInServer.PAGE_SIZE;
        for (int i = from; i < Math.min(from + StandInServer.PAGE_SIZE, account.messages.size()); i++) {
            list.add(account.messages.get(i));
        }
        return list;
    }
}
