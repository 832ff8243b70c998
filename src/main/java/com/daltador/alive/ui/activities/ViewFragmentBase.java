/*
 * Fragment base that inflates getLayoutResId() without attaching it and keeps the root view.
 * onViewCreated then calls initControls, onPostViewCreated and onViewReady in that order.
 * Subclasses can rely on the controls being set up before the later hooks run.
 */
package com.daltador.alive.ui.activities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.daltador.alive.ui.fragments.BaseAccountFragment;

public abstract class ViewFragmentBase extends BaseAccountFragment implements LifecycleOwner {

    private View rootView;
    protected abstract int getLayoutResId();
    protected abstract void onViewReady();
    /**
     * Searches the root saved in onViewCreated, so it works only after that callback has run.
     */
    public View findChildView(int id) {
        return rootView.findViewById(id);
    }
    protected abstract void initControls(View root);
    protected void onPostViewCreated(Bundle savedInstanceState) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle onSaveState) {
        return inflater.inflate(getLayoutResId(), container, false);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
        initControls(view);
        onPostViewCreated(savedInstanceState);
        onViewReady();
    }
}
