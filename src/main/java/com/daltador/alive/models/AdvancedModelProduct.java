/*
 * List model that wraps one ModelProduct and passes view binding and unbinding straight to it. The
 * product is set only through the one-argument createInstance, so the view methods need an
 * instance built that way.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;

public class AdvancedModelProduct extends AdvancedModel {
    private ModelProduct _model;

    //region Constructors
    public AdvancedModelProduct(int type) {
        super(type);
    }
    //endregion

    //region Getters and Setters
    private AdvancedModelProduct setData(ModelProduct model) {
        _model = model;
        return this;
    }

    public void compareAndResetView(IViewProduct t) {
        getModel().compareAndResetView(t);
    }

    public ModelProduct getModel() {
        return _model;
    }

    public void setView(IViewProduct t) {
        getModel().setView(t);
    }
    //endregion

    //region Cloneable
    public AdvancedModelProduct createInstance(ModelProduct model) {
        // Instances from the no-argument form have no product, so getModel returns null for them.
        return new AdvancedModelProduct(getType()).setData(model);
    }
    @Override
    public AdvancedModelProduct createInstance() {
        return new AdvancedModelProduct(getType());
    }
    //endregion
}
