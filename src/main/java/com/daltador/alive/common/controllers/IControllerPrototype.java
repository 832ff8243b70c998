/*
 * Controller contract: bind a model at a list position, supply its view, and report a parent
 * controller.
 */
package com.daltador.alive.common.controllers;

import android.view.View;

import com.daltador.alive.common.models.IModelPrototype;

public interface IControllerPrototype {
    void bind(IModelPrototype model, int position);
    View getView();

    IControllerPrototype getParentController();
}
