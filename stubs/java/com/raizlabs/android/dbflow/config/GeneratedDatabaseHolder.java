// Stand-in for the holder DBFlow 4's annotation processor generates: registers the app's database and converters.
package com.raizlabs.android.dbflow.config;

import com.cyvora.bank.my.bean.AppDatabase;
import com.raizlabs.android.dbflow.converter.UUIDConverter;

import java.util.UUID;

public final class GeneratedDatabaseHolder extends DatabaseHolder {

    public GeneratedDatabaseHolder() {
        typeConverters.put(UUID.class, new UUIDConverter());
        new AppDatabase(this);
    }
}
