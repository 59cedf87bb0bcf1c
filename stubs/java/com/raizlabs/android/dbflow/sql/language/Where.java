// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): the WHERE part of a query.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class Where<T> extends BaseModelQueriable<T> {

    private final From<T> from;
    private final SQLOperator[] conditions;

    Where(From<T> from, SQLOperator[] conditions) {
        super(from.table);
        this.from = from;
        this.conditions = conditions;
    }

    @Override
    String getQuery(List<String> args) {
        // Writes WHERE even with no conditions; DBFlow leaves it out then.
        StringBuilder query = new StringBuilder(from.getQuery(args)).append(" WHERE ");
        for (int i = 0; i < conditions.length; i++) {
            if (i > 0) {
                query.append(" AND ");
            }
            conditions[i].appendConditionToQuery(query, args);
        }
        return query.toString();
    }
}
