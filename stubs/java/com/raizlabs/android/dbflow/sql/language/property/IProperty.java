// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): a table column as used in queries.
package com.raizlabs.android.dbflow.sql.language.property;

public interface IProperty {

    /**
     * The quoted column name.
     */
    String getQuery();
}
