// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): where queries start.
package com.raizlabs.android.dbflow.sql.language;

public class SQLite {

    /**
     * SELECT * ...
     */
    public static Select select() {
        return new Select("SELECT *");
    }

    /**
     * SELECT COUNT(*) ...
     */
    public static Select selectCountOf() {
        return new Select("SELECT COUNT(*)");
    }

    /**
     * DELETE FROM the table, every row unless a where() follows.
     */
    public static <T> From<T> delete(Class<T> table) {
        return new From<>("DELETE", table);
    }
}
