// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow): a model that saves itself through its table's ModelAdapter.
package com.raizlabs.android.dbflow.structure;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Holds no state, so subclasses serialize (Gson, Serializable) as their own fields only.
 */
public class BaseModel {

    /**
     * Updates the row with this model's primary key, or inserts it when there is none.
     */
    @SuppressWarnings("unchecked")
    public boolean save() {
        return FlowManager.getModelAdapter((Class<BaseModel>) getClass()).save(this);
    }
}
