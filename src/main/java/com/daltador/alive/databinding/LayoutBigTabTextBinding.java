/*
 * Wraps a layout whose root is itself one TextView, and exposes that same view both through
 * getRoot and as tabTextView. Both inflate overloads end in bind, and a view inflated elsewhere
 * can be passed to bind directly.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutBigTabTextBinding implements ViewBinding {
    private final TextView rootView;
    public final TextView tabTextView;

    private LayoutBigTabTextBinding(TextView rootView, TextView tabTextView) {
        this.rootView = rootView;
        this.tabTextView = tabTextView;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }

    public static LayoutBigTabTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBigTabTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false, then calling addView only when attachToParent is
        // true, attaches the view at most once. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.layout_big_tab_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBigTabTextBinding bind(View rootView) {
        if (rootView != null) {
            TextView textView = (TextView) rootView;
            return new LayoutBigTabTextBinding(textView, textView);
        }
        throw new NullPointerException("rootView");
    }
}
