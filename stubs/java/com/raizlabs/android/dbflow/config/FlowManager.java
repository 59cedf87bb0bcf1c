// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): the entry point that opens the app's databases.
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class FlowManager {

    private static Context context;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Registers the app's databases and opens each one, creating or upgrading it.
     */
    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
        holder = new GeneratedDatabaseHolder();
        // Opens every database now; DBFlow does so at init only when its FlowConfig asks,
        // otherwise on first use.
        for (DatabaseDefinition databaseDefinition : holder.getDatabaseDefinitions()) {
            databaseDefinition.getWritableDatabase();
        }
    }

    public static Context getContext() {
        return context;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition databaseDefinition = holder != null ? holder.getDatabaseForTable(table) : null;
        if (databaseDefinition == null) {
            // DBFlow throws its own InvalidDBConfiguration here, not IllegalStateException.
            throw new IllegalStateException(table + " is not a table of a database registered by FlowManager.init()");
        }
        return databaseDefinition;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static <T> ModelAdapter<T> getInstanceAdapter(Class<T> table) {
        return getModelAdapter(table);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }
}
