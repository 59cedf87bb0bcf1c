package com.cyvora.bank.my.bean;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.UUID;

import static org.junit.Assert.assertEquals;

/** The DBFlow stand-in on the browsing-history table, as the app uses it. */
@RunWith(RobolectricTestRunner.class)
public class ProductBeanTableTest {

    private static ProductBean product(String id, String name) {
        ProductBean product = new ProductBean();
        product.setId(id);
        product.setName(name);
        product.setType("2");
        product.setAppsflyer_url("https://t.example/" + id);
        product.setRate_interest("0.05");
        product.setPerson_num(6000);
        product.setIcon_label(1);
        return product;
    }

    @Test
    public void savesSelectsAndDeletesRows() {
        // rows from the product list have no cid: each save adds a row, in order
        product("12", "Kredit Pintar").save();
        product("11", "Dana Cepat").save();
        product("12", "Kredit Pintar").save();
        // a row with a cid is updated in place when saved again
        ProductBean keyed = product("21", "Pinjam Kilat");
        keyed.cid = UUID.randomUUID();
        keyed.save();
        keyed.setName("Pinjam Kilat Plus");
        keyed.save();

        List<ProductBean> rows = SQLite.select().from(ProductBean.class).queryList();
        assertEquals(4, rows.size());
        assertEquals("12", rows.get(0).getId());
        assertEquals("11", rows.get(1).getId());
        assertEquals("Dana Cepat", rows.get(1).getName());
        assertEquals("https://t.example/11", rows.get(1).getAppsflyer_url());
        assertEquals("0.05", rows.get(1).getRate_interest());
        assertEquals(6000, rows.get(1).getPerson_num());
        assertEquals(1, rows.get(1).getIcon_label());
        assertEquals("Pinjam Kilat Plus", rows.get(3).getName());
        assertEquals(keyed.cid, rows.get(3).cid);

        SQLite.delete(ProductBean.class).execute();
        assertEquals(0, SQLite.select().from(ProductBean.class).queryList().size());
    }
}
