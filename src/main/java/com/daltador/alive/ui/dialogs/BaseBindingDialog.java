/*
 * Inflates a dialog's view through the ViewBinding class given as the subclass's type argument,
 * found by reflection, and keeps it in binding. Subclasses set up their views in initViews instead
 * of initControls.
 */
package com.daltador.alive.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseBindingDialog<VB extends ViewBinding> extends BaseDialogFragment {

    protected abstract void initViews();

    protected VB binding;


    @Override
    protected final int getLayoutId() {
        // Final and zero because the view comes from the binding class's static inflate method,
        // not from a layout id.
        return 0;
    }

    @Override
    protected final void initControls(View v) {
        initViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Type type = getClass().getGenericSuperclass();
        ParameterizedType parameterizedType = (ParameterizedType) type;
        // Reads the first type argument of the direct generic superclass, so a concrete dialog
        // must itself extend BaseBindingDialog with a concrete binding type.
        Class<VB> clazz = (Class<VB>) parameterizedType.getActualTypeArguments()[0];
        try {
            Method method = clazz.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            binding = (VB) method.invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        return binding.getRoot();
    }
}
