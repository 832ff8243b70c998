/*
 * List model for a button with an id, a text and a background resource. createInstance builds a
 * new instance of the same type and fills all three through the private setData, while the public
 * setters let callers change the id and text afterwards in a chain.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;

public class AdvancedModelButton extends AdvancedModel {
    private int _id;
    private String _text;
    private int _backgroundResource;

    //region Constructors
    public AdvancedModelButton(int type) {
        super(type);
    }
    //endregion

    //region Getters and Setters
    private AdvancedModelButton setData(int id, String text, int backgroundResource) {
        _id = id;
        _text = text;
        _backgroundResource = backgroundResource;
        return this;
    }

    public int getBackgroundResource() {
        return _backgroundResource;
    }

    public int getId() {
        return _id;
    }
    public String getText() {
        return _text;
    }

    /**
     * Returns this so calls can be chained, for example
     * createInstance(...).setId(...).setText(...).
     */
    public AdvancedModelButton setId(int id) {
        _id = id;
        return this;
    }
    public AdvancedModelButton setText(String text) {
        _text = text;
        return this;
    }
    //endregion

    //region Cloneable
    public AdvancedModelButton createInstance(int id, String text, int backgroundResource) {
        return new AdvancedModelButton(getType()).setData(id, text, backgroundResource);
    }
    @Override
    public AdvancedModelButton createInstance() {
        // Only the type is copied; id, text and background stay at their defaults.
        return new AdvancedModelButton(getType());
    }
    //endregion
}
