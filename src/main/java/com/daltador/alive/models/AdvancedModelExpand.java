/*
 * List model that holds a list of child prototypes to show when it is expanded. The list is set
 * and read as the same reference, and createInstance copies only the type.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;
import com.daltador.alive.common.models.IModelPrototype;

import java.util.List;

public class AdvancedModelExpand extends AdvancedModel {
    private List<IModelPrototype> _expandItems;

    //region Constructors
    public AdvancedModelExpand(int type) {
        super(type);
    }
    //endregion

    //region Getters and Setters
    public List<IModelPrototype> getExpandItems() {
        return _expandItems;
    }
    public void setExpandItems(List<IModelPrototype> expandItems) {
        _expandItems = expandItems;
    }
    //endregion

    //region Cloneable
    @Override
    public AdvancedModelExpand createInstance() {
        // The expand items are not carried over, so callers must set them again on the new
        // instance.
        return new AdvancedModelExpand(getType());
    }
    //endregion
}
