package com.daltador.alive.mvvm;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.c0_2;

/**
 * Process-wide holder for a provider bound through attach to one activity.
 */
public class ViewModelHelper {

    private androidx.lifecycle.a0_2 viewModelProvider;

    private static ViewModelHelper instance;

    public static ViewModelHelper getInstance() {
        if (instance == null) {
            instance = new ViewModelHelper();
        }
        return instance;
    }

    public BaseViewModel get(Class<? extends BaseViewModel> t) {
        return get(t, null);
    }

    /**
     * An attached provider takes precedence over viewModelStoreOwner. With neither, null is
     * returned, so callers must check the result.
     */
    public BaseViewModel get(Class<? extends BaseViewModel> t, c0_2 viewModelStoreOwner) {
        if (viewModelProvider != null) {
            return viewModelProvider.a(t);
        } else if (viewModelStoreOwner != null){
            return new androidx.lifecycle.a0_2(viewModelStoreOwner).a(t);
        }
        return null;
    }

    /**
     * Replaces any earlier provider, so later get calls resolve against this activity.
     */
    public void attach(AppCompatActivity appCompatActivity) {
        viewModelProvider = new androidx.lifecycle.a0_2(appCompatActivity);
    }
}
