/*
 * Binds a header layout whose root is itself the TextView, so there is no child lookup. bind casts
 * the root, and the binding stores that one view both as rootView and as header.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class DecoratorViewHeaderBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;
    /**
     * The same object as rootView, because the layout consists of this single TextView.
     */
    @NonNull
    public final TextView header;

    private DecoratorViewHeaderBinding(@NonNull TextView rootView, @NonNull TextView header) {
        this.rootView = rootView;
        this.header = header;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DecoratorViewHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup)null, false);
    }

    @NonNull
    public static DecoratorViewHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the TextView itself is returned and cast in bind; a true
        // attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.decorator_view_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static DecoratorViewHeaderBinding bind(@NonNull View rootView) {
        // With no child lookup to fail on, this explicit check is the only null handling; its
        // message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            TextView header = (TextView)rootView;
            // A root that is not a TextView throws ClassCastException here.
            return new DecoratorViewHeaderBinding(header, header);
        }
    }
}
