/*
 * Wraps a layout whose root is a ViewActionMenuItem with no child views bound, so the binding
 * carries only that root. The inflate overloads inflate without attaching, add the root to the
 * parent when asked, and pass it to bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;
import com.daltador.alive.ui.view_controller.ViewActionMenuItem;

public final class LayoutBottomSheetItemBinding implements ViewBinding {
    private final ViewActionMenuItem rootView;

    private LayoutBottomSheetItemBinding(ViewActionMenuItem rootView) {
        this.rootView = rootView;
    }

    @Override
    public ViewActionMenuItem getRoot() {
        return this.rootView;
    }

    public static LayoutBottomSheetItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LayoutBottomSheetItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_bottom_sheet_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LayoutBottomSheetItemBinding bind(View rootView) {
        if (rootView != null) {
            // A null root is rejected with a NullPointerException naming rootView. A root of any
            // other type fails this cast with a ClassCastException.
            ViewActionMenuItem viewActionMenuItem = (ViewActionMenuItem) rootView;
            return new LayoutBottomSheetItemBinding(viewActionMenuItem);
        }
        throw new NullPointerException("rootView");
    }
}
