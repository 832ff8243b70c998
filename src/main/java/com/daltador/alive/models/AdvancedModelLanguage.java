/*
 * List model that wraps one ModelLanguage. Unlike its siblings, setData is public here, so callers
 * can also fill an instance after it is created; createInstance copies the type and, in the
 * one-argument form, the language.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;

public class AdvancedModelLanguage extends AdvancedModel {
    private ModelLanguage _model;

    //region Constructors
    public AdvancedModelLanguage(int type) {
        super(type);
    }
    //endregion

    //region Getters and Setters
    public ModelLanguage getModel() {
        return _model;
    }

    public AdvancedModelLanguage setData(ModelLanguage language) {
        _model = language;
        return this;
    }
    //endregion

    //region Cloneable
    public AdvancedModelLanguage createInstance(ModelLanguage model) {
        return new AdvancedModelLanguage(getType()).setData(model);
    }
    public AdvancedModelLanguage createInstance() {
        return new AdvancedModelLanguage(getType());
    }
    //endregion
}
