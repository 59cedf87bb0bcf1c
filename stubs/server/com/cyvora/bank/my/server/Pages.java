// Stand-in for the lender's API server: the web pages, pay pages, files and downloads it serves.
package com.cyvora.bank.my.server;

import com.cyvora.bank.my.server.StandInServer.Account;
import com.cyvora.bank.my.server.StandInServer.Order;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

/**
 * Part of the stand-in server: the web pages the app opens in its web view or browser (privacy
 * policy, guide, loan contract, partner product pages, the pay page of an order whose button
 * repays it), uploaded files and downloads.
 */
class Pages {

    static MockResponse serve(StandInServer s, String path) {
        String[] parts = path.split("\\?")[0].split("/");
        if (path.equals("/page/privacy")) {
            return html("Kebijakan Privasi", "<p>Data Anda hanya dipakai untuk menilai pinjaman.</p>");
        } else if (path.equals("/page/guide")) {
            return html("Panduan", "<p>Lengkapi data, pilih produk, ajukan pinjaman.</p>");
        } else if (path.startsWith("/page/contract/")) {
            return html("Perjanjian Pinjaman", "<p>Perjanjian untuk pesanan " + parts[3] + ".</p>");
        } else if (path.startsWith("/page/product/")) {
            StringBuilder body = new StringBuilder("<p>" + StandInServer.str(s.catalogue.product(parts[3]), "name") + "</p>");
            body.append("<a href=\"").append(s.url("/download/app_" + parts[3] + ".apk")).append("\">Unduh</a>");
            return html("Produk", body.toString());
        } else if (path.startsWith("/pay/") && parts.length >= 4) {
            Account account = s.accounts.get(parts[2]);
            Order order = account == null ? null : Api.find(account, parts[3]);
            if (order == null) {
                return new MockResponse().setResponseCode(404);
            }
            if (parts.length == 5 && parts[4].equals("confirm")) {
                Api.repay(s, account, order);
                return html("Pembayaran", "<p>Lunas</p>");
            }
            return html("Pembayaran", "<p>Sisa tagihan Rp " + Api.remaining(s, order) + "</p><a href=\""
                    + s.url(path + "/confirm") + "\">Bayar</a>");
        } else if (path.startsWith("/files/") && s.files.containsKey(parts[2])) {
            return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new Buffer().write(s.files.get(parts[2])));
        } else if (path.startsWith("/download/")) {
            byte[] apk = ("PK apk " + parts[2]).getBytes();
            return new MockResponse().setHeader("Content-Type", "application/vnd.android.package-archive")
                    .setHeader("Content-Disposition", "attachment; filename=" + parts[2]).setBody(new Buffer().write(apk));
        }
        return new MockResponse().setResponseCode(404);
    }

    private static MockResponse html(String title, String body) {
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8")
                .setBody("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>");
    }
}
