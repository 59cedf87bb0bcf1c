/*
 * An alter-table migration for the product table that adds three text columns to ProductBean's
 * table.
 */
package com.cyvora.bank.my.migration;

import com.cyvora.bank.my.bean.ProductBean;
import com.raizlabs.android.dbflow.sql.SQLiteType;
import com.raizlabs.android.dbflow.sql.migration.AlterTableMigration;

public class ProductMigrations {
    public static class ProductColumnsMigration extends AlterTableMigration<ProductBean> {
        public ProductColumnsMigration(Class<ProductBean> table) {
            super(table);
        }

        @Override
        public void onPreMigrate() {
            // The columns are queued in onPreMigrate so their ALTER TABLE statements exist when
            // the migration runs. SQLite rejects a column name that already exists in the table.
            addColumn(SQLiteType.get(String.class.getName()), "appsflyer_url");
            addColumn(SQLiteType.get(String.class.getName()), "loan_days_min");
            addColumn(SQLiteType.get(String.class.getName()), "person_num");
        }
    }
}
