/*
 * Fragment base that inflates the ViewBinding given as the subclass's type argument through its
 * static inflate(LayoutInflater, ViewGroup, boolean). It returns the binding's root as the
 * fragment view. It also routes ViewFragmentBase's initControls into setupViews, which therefore
 * runs after binding is assigned.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.lifecycle.LifecycleOwner;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;

public abstract class BindingFragmentBase<VB extends ViewBinding> extends ViewFragmentBase implements LifecycleOwner {
    protected VB binding;

    @Override
    protected final int getLayoutResId() {
        // The layout id goes unused, because onCreateView here replaces the layout inflation done
        // in ViewFragmentBase.
        return 0;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // As in the activity base, the type argument comes from the direct superclass, so
        // subclasses must extend this class directly.
        Class<VB> vbClass = (Class<VB>) ((ParameterizedType) getClass()
                .getGenericSuperclass())
                .getActualTypeArguments()[0];
        try {
            // Passing false keeps the root unattached, as a fragment's view must be, since the
            // fragment manager adds it to the container itself.
            binding = (VB) vbClass.getDeclaredMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, getLayoutInflater(), container, false);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }
        return binding.getRoot();
    }
    @Override
    protected final void initControls(View root) {
        setupViews();
    }
    protected abstract void setupViews();

}
