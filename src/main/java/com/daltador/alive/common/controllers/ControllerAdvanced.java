/*
 * Base controller that pairs a model and a position with a lazily inflated view. bind first passes
 * the previous model to onModelUnbound (null on the first bind), then stores the new values and
 * calls onModelBound. getView inflates the layout once and tags the view with this controller. It
 * then runs initViews before setupListeners, so listeners can attach to views already looked up.
 * Subclasses still supply getParentController.
 */
package com.daltador.alive.common.controllers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.daltador.alive.common.models.IModelPrototype;

public abstract class ControllerAdvanced<T> implements IControllerPrototype {

    protected Context   context;
    protected Object    model;
    protected View      view;
    protected int       position;
    protected int       layoutId;

    protected LayoutInflater inflater;

    public ControllerAdvanced(Context _context, int layoutId) {
        this.context  = _context;
        this.layoutId = layoutId;
    }

    protected void onModelBound(Object newModel) { }
    protected void onModelUnbound(Object prevModel) { }

    @Override
    public void bind(IModelPrototype model, int position) {
        this.onModelUnbound(this.model);
        this.model    = model;
        this.position = position;
        this.onModelBound(this.model);
    }

    protected void initViews() { }
    protected void setupListeners() { }

    @Override
    public View getView() {
        if (view == null) {
            inflater = LayoutInflater.from(this.context);
            view     = inflater.inflate(layoutId, null);

            view.setTag(this);
            initViews();
            setupListeners();
        }

        return view;
    }

    public Object getModel() {
        return model;
    }

}
