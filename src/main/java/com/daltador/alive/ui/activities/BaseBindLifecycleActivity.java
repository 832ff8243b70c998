/*
 * Inflates the ViewBinding named by the subclass's type argument through its static
 * inflate(LayoutInflater). It makes the binding's root the content view and then calls
 * onViewBound, so the hook always sees binding set.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.daltador.alive.entities.profile.UserSessionContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

public abstract class BaseBindLifecycleActivity<VB extends ViewBinding> extends HPLifecycleActivityBase {
    protected VB binding;

    @Override
    protected final void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        // The type argument is read from the direct superclass, so this works only when the
        // concrete activity extends BaseBindLifecycleActivity directly with a concrete binding
        // class.
        Class<VB> vbClass = (Class<VB>) ((ParameterizedType) getClass()
                .getGenericSuperclass())
                .getActualTypeArguments()[0];
        try {
            binding = (VB) vbClass.getDeclaredMethod("inflate", LayoutInflater.class)
                    .invoke(null, getLayoutInflater());
            setContentView(binding.getRoot());
            onViewBound();
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    protected abstract void onViewBound();

}
