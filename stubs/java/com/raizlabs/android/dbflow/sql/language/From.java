// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): the FROM part of a query.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.List;

public class From<T> extends BaseModelQueriable<T> {

    private final String queryBase;

    From(String queryBase, Class<T> table) {
        super(table);
        this.queryBase = queryBase;
    }

    public Where<T> where(SQLOperator... conditions) {
        return new Where<>(this, conditions);
    }

    @Override
    String getQuery(List<String> args) {
        return queryBase + " FROM " + FlowManager.getModelAdapter(table).getTableName();
    }
}
