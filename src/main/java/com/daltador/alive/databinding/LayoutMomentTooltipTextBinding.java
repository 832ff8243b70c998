/*
 * Binds a layout whose root is a single TextView, exposing it both through getRoot and as txt.
 * inflate inflates the layout and passes the root to bind, which does no id lookups.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutMomentTooltipTextBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView txt;

    private LayoutMomentTooltipTextBinding(@NonNull TextView rootView, @NonNull TextView txt) {
        this.rootView = rootView;
        this.txt = txt;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentTooltipTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentTooltipTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_moment_tooltip_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentTooltipTextBinding bind(@NonNull View rootView) {
        // Rejects null explicitly because casting null below raises no error and would build a
        // binding with null fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // txt is the root cast to TextView, so it is the same object getRoot returns; a root of
        // another class throws a ClassCastException.
        TextView txt = (TextView) rootView;

        return new LayoutMomentTooltipTextBinding((TextView) rootView, txt);
    }
}
