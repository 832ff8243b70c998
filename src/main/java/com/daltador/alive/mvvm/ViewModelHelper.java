package com.daltador.alive.mvvm;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Process-wide holder for a provider bound through attach to one activity.
 */
public class ViewModelHelper {

    private ViewModelProvider viewModelProvider;

    private AppCompatActivity owner;

    private static ViewModelHelper instance;

    public static ViewModelHelper getInstance() {
        if (instance == null) {
            instance = new ViewModelHelper();
        }
        return instance;
    }

    public <T extends BaseViewModel> T get(Class<T> t) {
        return get(t, null);
    }

    /**
     * An attached provider takes precedence over viewModelStoreOwner. With neither, null is
     * returned, so callers must check the result.
     */
    public <T extends BaseViewModel> T get(Class<T> t, ViewModelStoreOwner viewModelStoreOwner) {
        if (viewModelProvider != null) {
            return viewModelProvider.get(t);
        } else if (viewModelStoreOwner != null){
            return new ViewModelProvider(viewModelStoreOwner).get(t);
        }
        return null;
    }

    /**
     * Replaces any earlier provider, so later get calls resolve against this activity.
     */
    public void attach(AppCompatActivity appCompatActivity) {
        owner = appCompatActivity;
        viewModelProvider = new ViewModelProvider(appCompatActivity);
    }

    /**
     * Drops the provider when it is bound to this activity, which is being destroyed: its store is
     * cleared, so view models got from it later would outlive every screen.
     */
    public void detach(AppCompatActivity appCompatActivity) {
        if (owner == appCompatActivity) {
            owner = null;
            viewModelProvider = null;
        }
    }
}
