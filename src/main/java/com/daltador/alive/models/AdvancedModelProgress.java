/*
 * List model with no data of its own, used as a progress row; createInstance copies only the type.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;

public class AdvancedModelProgress extends AdvancedModel {
    //region Constructors
    public AdvancedModelProgress(int type) {
        super(type);
    }
    //endregion

    //region Cloneable
    @Override
    public AdvancedModelProgress createInstance() {
        return new AdvancedModelProgress(getType());
    }
    //endregion
}
