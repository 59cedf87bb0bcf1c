// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): a column compared with a value.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * `column`=? with the value bound as a parameter. A null value is written as NULL, which, as in
 * SQL, equals nothing.
 */
public class Operator<T> implements SQLOperator {

    private final String column;
    private final T value;

    public Operator(String column, T value) {
        this.column = column;
        this.value = value;
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(column).append('=');
        if (value == null) {
            query.append("NULL");
        } else {
            query.append('?');
            args.add(String.valueOf(value));
        }
    }
}
