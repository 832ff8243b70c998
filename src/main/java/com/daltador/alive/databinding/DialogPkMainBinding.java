/*
 * Binds the TabLayout tabs, the ViewPager2 viewPager2 and the ImageView viewSetting of the
 * dialog_pk_main layout under a LinearLayout root. The inflate overloads inflate the layout and
 * pass the root to bind, which finds the three views by id and then builds the instance or throws.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.google.android.material.tabs.TabLayout;

public final class DialogPkMainBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TabLayout tabs;

    /**
     * ViewPager2 shows nothing until a caller sets an adapter on it; this binding only holds the
     * reference and does not link it to tabs.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    @NonNull
    public final ImageView viewSetting;

    private DialogPkMainBinding(@NonNull LinearLayout rootView,
                                @NonNull TabLayout tabs,
                                @NonNull ViewPager2 viewPager2,
                                @NonNull ImageView viewSetting) {
        this.rootView = rootView;
        this.tabs = tabs;
        this.viewPager2 = viewPager2;
        this.viewSetting = viewSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogPkMainBinding bind(@NonNull View view) {
        int id;
        // tabs is checked first, then viewPager2, then viewSetting; a missing TabLayout stops the
        // chain before the others are looked up.
        id = R.id.tabs;
        TabLayout tabs = ViewBindings.findChildViewById(view, id);
        if (tabs != null) {
            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(view, id);
            if (viewPager2 != null) {
                id = R.id.viewSetting;
                ImageView viewSetting = ViewBindings.findChildViewById(view, id);
                if (viewSetting != null) {
                    return new DialogPkMainBinding((LinearLayout) view, tabs, viewPager2,
                            viewSetting);
                }
            }
        }

        // Example: if viewPager2 is missing, id is R.id.viewPager2 at this point and the message
        // names it; viewSetting is never searched.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @NonNull
    public static DialogPkMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPkMainBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_pk_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
