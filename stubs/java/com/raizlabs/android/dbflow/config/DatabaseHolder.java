// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): the registry of databases, their tables and type converters.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHolder {

    protected final Map<Class<?>, TypeConverter> typeConverters = new HashMap<>();
    private final Map<Class<?>, DatabaseDefinition> databaseForTable = new HashMap<>();
    private final List<DatabaseDefinition> databaseDefinitions = new ArrayList<>();

    public TypeConverter getTypeConverterForClass(Class<?> clazz) {
        return typeConverters.get(clazz);
    }

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return databaseForTable.get(table);
    }

    public List<DatabaseDefinition> getDatabaseDefinitions() {
        return databaseDefinitions;
    }

    void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        databaseForTable.put(table, databaseDefinition);
        if (!databaseDefinitions.contains(databaseDefinition)) {
            databaseDefinitions.add(databaseDefinition);
        }
    }
}
