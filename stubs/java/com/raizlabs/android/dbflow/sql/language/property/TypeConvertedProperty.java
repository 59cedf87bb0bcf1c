// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): a column whose model type is stored through a TypeConverter.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;

/**
 * T is the stored (database) type, V the model type. Callers compare through invertProperty(),
 * with values already in their stored form, so the converter is not needed here.
 */
public class TypeConvertedProperty<T, V> extends Property<V> {

    public TypeConvertedProperty(Class<?> table, String columnName, boolean convertToDB,
                                 TypeConverterGetter getter) {
        super(table, columnName);
    }

    /**
     * The same column, compared by its stored values.
     */
    public Property<T> invertProperty() {
        return new Property<>(table, columnName);
    }

    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> modelClass);
    }
}
