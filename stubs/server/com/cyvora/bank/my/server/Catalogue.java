// Stand-in for the lender's API server: products, categories, option lists, regions.
package com.cyvora.bank.my.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server: what the lender offers. Product categories and products (in-app
 * loans of type "3" and partner products that open a page), the option lists of the data forms,
 * the order status names and a small region tree.
 */
class Catalogue {

    final List<JsonObject> categories = new ArrayList<>();
    final List<JsonObject> products = new ArrayList<>();
    final Map<String, String[]> regions = new LinkedHashMap<>();
    /** Order status names by code; 13 is what a product with no open order shows. */
    static final String[] STATUS_NAMES = {"Pending confirmation", "Under review", "Review passed",
            "Awaiting disbursement", "Disbursing", "Disbursement retry", "Signing", "Cancelled", "Repaying",
            "Partly repaid", "Overdue", "Repaid", "Rejected", "Available", "Extended"};

    Catalogue() {
        categories.add(category("1", "Recommended", "p_1"));
        categories.add(category("2", "Popular", "p_2"));
        // id, category, name, type, min, max, days min, days max, rate per day in 1/100 %, service %
        products.add(product("11", "1", "Dana Cepat", "3", 500000, 2000000, 7, 14, 8, 10));
        products.add(product("12", "1", "Kredit Pintar", "2", 1000000, 5000000, 14, 30, 5, 12));
        products.add(product("21", "2", "Pinjam Kilat", "1", 300000, 1500000, 7, 21, 10, 8));
        products.add(product("22", "2", "Uang Mudah", "3", 800000, 3000000, 14, 28, 6, 9));
        products.add(product("23", "2", "Kredit Kita", "2", 500000, 2500000, 10, 20, 7, 10));
        // a partner the lender links to directly, without a tracking link
        products.get(4).addProperty("direct", true);
        regions.put("0", new String[]{"31:DKI Jakarta", "32:Jawa Barat"});
        regions.put("31", new String[]{"3171:Jakarta Selatan", "3172:Jakarta Timur"});
        regions.put("32", new String[]{"3273:Bandung", "3275:Bekasi"});
        regions.put("3171", new String[]{"317101:Tebet", "317102:Setiabudi"});
        regions.put("3172", new String[]{"317201:Matraman", "317202:Jatinegara"});
        regions.put("3273", new String[]{"327301:Sukajadi", "327302:Coblong"});
        regions.put("3275", new String[]{"327501:Bekasi Barat", "327502:Bekasi Timur"});
    }

    private static JsonObject category(String id, String name, String classify) {
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("name", name);
        c.addProperty("classify", classify);
        return c;
    }

    private static JsonObject product(String id, String category, String name, String type, int min, int max,
                                      int daysMin, int daysMax, int rate, int service) {
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.addProperty("category", category);
        p.addProperty("name", name);
        p.addProperty("type", type);
        p.addProperty("min", min);
        p.addProperty("max", max);
        p.addProperty("days_min", daysMin);
        p.addProperty("days_max", daysMax);
        p.addProperty("rate", rate);
        p.addProperty("service", service);
        return p;
    }

    JsonObject product(String id) {
        for (JsonObject p : products) {
            if (p.get("id").getAsString().equals(id)) {
                return p;
            }
        }
        return null;
    }

    /** The loan terms a product offers: its shortest and longest term. */
    static List<String> days(JsonObject p) {
        List<String> days = new ArrayList<>();
        days.add(String.valueOf(p.get("days_min").getAsInt()));
        days.add(String.valueOf(p.get("days_max").getAsInt()));
        return days;
    }

    /** Interest for an amount over some days at the product's daily rate (1/100 % a day). */
    static int interest(JsonObject p, int amount, int days) {
        return (int) ((long) amount * p.get("rate").getAsInt() * days / 10000);
    }

    static int service(JsonObject p, int amount) {
        return amount * p.get("service").getAsInt() / 100;
    }

    static JsonObject option() {
        JsonObject option = new JsonObject();
        option.add("credentialType", map("1", "KTP"));
        option.add("lastEducation", map("1", "SMA", "2", "Diploma", "3", "Sarjana"));
        option.add("gender", map("1", "Laki-laki", "2", "Perempuan"));
        option.add("maritalStatus", map("1", "Belum menikah", "2", "Menikah"));
        option.add("childrenNumber", map("0", "0", "1", "1", "2", "2+"));
        option.add("residenceDuration", map("1", "< 1 tahun", "2", "1-3 tahun", "3", "> 3 tahun"));
        option.add("profession", map("1", "Karyawan", "2", "Wiraswasta", "3", "Lainnya"));
        option.add("salary", map("1", "< 3 juta", "2", "3-6 juta", "3", "> 6 juta"));
        option.add("relation", map("1", "Orang tua", "2", "Teman", "3", "Saudara"));
        option.add("bank_code", map("BCA", "Bank BCA", "BRI", "Bank BRI", "GCASH", "GCash"));
        JsonArray statuses = new JsonArray();
        for (String name : STATUS_NAMES) {
            statuses.add(name);
        }
        option.add("order_status", statuses);
        option.addProperty("identity_remind", "Lengkapi data identitas");
        option.addProperty("living_remind", "Lengkapi verifikasi wajah");
        option.addProperty("personal_remind", "Lengkapi data pribadi");
        option.addProperty("work_remind", "Lengkapi data pekerjaan");
        option.addProperty("contact_remind", "Lengkapi kontak darurat");
        option.addProperty("bank_remind", "Lengkapi data bank");
        return option;
    }

    private static JsonObject map(String... pairs) {
        JsonObject map = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            map.addProperty(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    /** The regions under a parent id ("0" for the provinces), as {id, name}. */
    JsonArray regionsUnder(String parent) {
        JsonArray list = new JsonArray();
        String[] children = regions.get(parent);
        if (children != null) {
            for (String child : children) {
                list.add(region(child.substring(0, child.indexOf(':'))));
            }
        }
        return list;
    }

    JsonObject region(String id) {
        for (String[] children : regions.values()) {
            for (String child : children) {
                if (child.startsWith(id + ":")) {
                    JsonObject region = new JsonObject();
                    region.addProperty("id", id);
                    region.addProperty("name", child.substring(child.indexOf(':') + 1));
                    return region;
                }
            }
        }
        return null;
    }
}
