// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): one SQLite database, its tables and migrations.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.Migration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The database file is getDatabaseName() + ".db". A new database gets every table's creation
 * query; an older one gets the creation queries (for tables it lacks) and then the migrations of
 * each version above its own, in version order.
 */
public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter> modelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<Migration>> migrations = new TreeMap<>();
    private DatabaseWrapper database;

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected void addMigration(int version, Migration migration) {
        List<Migration> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return modelAdapters.get(table);
    }

    /**
     * Opens (creating or upgrading) the database on first use.
     */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (database == null) {
            database = new DatabaseWrapper(new OpenHelper().getWritableDatabase());
        }
        return database;
    }

    private final class OpenHelper extends SQLiteOpenHelper {

        OpenHelper() {
            super(FlowManager.getContext(), DatabaseDefinition.this.getDatabaseName() + ".db", null,
                    DatabaseDefinition.this.getDatabaseVersion());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            for (ModelAdapter adapter : modelAdapters.values()) {
                db.execSQL(adapter.getCreationQuery());
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // This stub runs only the creation queries and Migration objects, outside a
            // transaction; DBFlow also applies numbered SQL files from the assets migrations
            // folder and wraps the migrations in a transaction.
            onCreate(db);
            DatabaseWrapper wrapper = new DatabaseWrapper(db);
            for (Map.Entry<Integer, List<Migration>> entry : migrations.entrySet()) {
                if (entry.getKey() > oldVersion && entry.getKey() <= newVersion) {
                    for (Migration migration : entry.getValue()) {
                        migration.onPreMigrate();
                        migration.migrate(wrapper);
                        migration.onPostMigrate();
                    }
                }
            }
        }
    }
}
