// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): runs a built query against the table's database.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseModelQueriable<T> {

    protected final Class<T> table;

    BaseModelQueriable(Class<T> table) {
        this.table = table;
    }

    /**
     * The SQL, with a ? for each value added to args.
     */
    abstract String getQuery(List<String> args);

    /**
     * Every row the query returns, loaded through the table's ModelAdapter.
     */
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = FlowManager.getWritableDatabaseForTable(table)
                .rawQuery(query, args.toArray(new String[0]))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /**
     * Runs a statement that returns no rows, such as a delete.
     */
    public void execute() {
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        DatabaseStatement statement = FlowManager.getWritableDatabaseForTable(table).compileStatement(query);
        try {
            for (int i = 0; i < args.size(); i++) {
                statement.bindString(i + 1, args.get(i));
            }
            statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /**
     * The number in the first column of the first row: the count of a selectCountOf() query.
     */
    public long count(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        String query = getQuery(args);
        try (FlowCursor cursor = wrapper.rawQuery(query, args.toArray(new String[0]))) {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        }
    }

    public boolean hasData(DatabaseWrapper wrapper) {
        return count(wrapper) > 0;
    }
}
