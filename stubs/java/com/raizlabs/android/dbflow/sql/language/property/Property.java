// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): a typed table column.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {

    final Class<?> table;
    final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    @Override
    public String getQuery() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /**
     * column = value
     */
    public Operator<T> eq(T value) {
        return new Operator<>(getQuery(), value);
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
