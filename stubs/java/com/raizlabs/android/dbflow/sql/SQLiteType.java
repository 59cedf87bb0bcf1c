// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): the SQLite column types.
package com.raizlabs.android.dbflow.sql;

public enum SQLiteType {
    INTEGER,
    REAL,
    TEXT,
    BLOB;

    /**
     * The column type for a Java class name, e.g. java.lang.String is TEXT.
     */
    public static SQLiteType get(String className) {
        switch (className) {
            case "boolean":
            case "java.lang.Boolean":
            case "byte":
            case "java.lang.Byte":
            case "short":
            case "java.lang.Short":
            case "int":
            case "java.lang.Integer":
            case "long":
            case "java.lang.Long":
                return INTEGER;
            case "float":
            case "java.lang.Float":
            case "double":
            case "java.lang.Double":
                return REAL;
            case "[B":
                return BLOB;
            default:
                // Unlisted names get TEXT here; DBFlow's lookup gives null for them.
                return TEXT;
        }
    }
}
