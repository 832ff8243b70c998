/*
 * List model that wraps one geo place. The one-argument createInstance builds a new instance of
 * the same type with the place set through the private setter, and the no-argument form copies
 * only the type.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;
import com.daltador.alive.models.geo_location.ModelGeoPlace;

public class AdvancedModelLocation extends AdvancedModel {
    private ModelGeoPlace _model;

    //region Constructors
    public AdvancedModelLocation(int type) {
        super(type);
    }
    //endregion

    //region Getters and Setters
    private AdvancedModelLocation setData(ModelGeoPlace place) {
        _model = place;
        return this;
    }

    public ModelGeoPlace getModel() {
        return _model;
    }
    //endregion

    //region Cloneable
    public AdvancedModelLocation createInstance(ModelGeoPlace place) {
        return new AdvancedModelLocation(getType()).setData(place);
    }
    @Override
    public AdvancedModelLocation createInstance() {
        return new AdvancedModelLocation(getType());
    }
    //endregion
}
