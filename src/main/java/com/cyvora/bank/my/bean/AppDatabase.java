/*
 * Registers the ProductBean table adapter and the version-2 migration with DBFlow. NAME and
 * VERSION are the values this definition reports.
 */
package com.cyvora.bank.my.bean;

import com.cyvora.bank.my.migration.ProductMigrations;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * The app's DBFlow database: the ProductBean table (browse history). Version 2 added the columns
 * of ProductMigrations.ProductColumnsMigration.
 */
public final class AppDatabase extends DatabaseDefinition {

    public static final String NAME = "AppDatabase";

    /**
     * The migration below is keyed to 2, so a higher version number needs its own addMigration
     * entry.
     */
    public static final int VERSION = 2;

    public AppDatabase(DatabaseHolder holder) {
        addModelAdapter(new ProductBean_Table(holder, this), holder);
        // The migration is registered under version number 2, the same number VERSION reports.
        addMigration(2, new ProductMigrations.ProductColumnsMigration(ProductBean.class));
    }

    @Override
    public String getDatabaseName() {
        return NAME;
    }

    @Override
    public int getDatabaseVersion() {
        return VERSION;
    }
}
