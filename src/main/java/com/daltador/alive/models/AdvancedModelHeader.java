/*
 * List model for a header with a text and a color. The two-argument createInstance builds a new
 * instance of the same type with both values, and the no-argument form copies only the type.
 */
package com.daltador.alive.models;

import com.daltador.alive.common.models.AdvancedModel;

public class AdvancedModelHeader extends AdvancedModel {
    private String _text;
    private int _color;

    public AdvancedModelHeader(int type) {
        super(type);
    }

    private AdvancedModelHeader setData(String text, int color) {
        _text = text;
        _color = color;
        return this;
    }

    public String getText() {
        return _text;
    }
    public int getColor() {
        return _color;
    }

    public AdvancedModelHeader createInstance(String text, int color) {
        return new AdvancedModelHeader(getType()).setData(text, color);
    }
    @Override
    public AdvancedModelHeader createInstance() {
        return new AdvancedModelHeader(getType());
    }
}
