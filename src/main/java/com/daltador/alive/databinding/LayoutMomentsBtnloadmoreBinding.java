/*
 * Binds a layout whose RelativeLayout root is exposed both through getRoot and as btnLoadMore,
 * with a TextView child found by the id txt. inflate inflates the layout and passes its root to
 * bind, which throws a NullPointerException naming the id if txt is absent.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutMomentsBtnloadmoreBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout btnLoadMore;

    @NonNull
    public final TextView txt;

    private LayoutMomentsBtnloadmoreBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout btnLoadMore,
                                            @NonNull TextView txt) {
        this.rootView = rootView;
        this.btnLoadMore = btnLoadMore;
        this.txt = txt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMomentsBtnloadmoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMomentsBtnloadmoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_moments_btnloadmore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMomentsBtnloadmoreBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the child view that is missing.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root of the wrong class throws a
            // ClassCastException even when txt is also missing; btnLoadMore is the same object
            // getRoot returns.
            RelativeLayout btnLoadMore = (RelativeLayout) rootView;

            // This is the only lookup, so a break here always reports R.id.txt in the exception
            // message.
            id = R.id.txt;
            TextView txt = ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            // The root is passed twice, as rootView and again as btnLoadMore; the constructor is
            // reached only after txt was found.
            return new LayoutMomentsBtnloadmoreBinding((RelativeLayout) rootView, btnLoadMore, txt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
