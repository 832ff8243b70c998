/*
 * Turns the item_personal_edit layout into a typed holder: inflate builds the view tree and hands
 * its root to bind, which finds four images and one progress text by ID and keeps them beside the
 * RelativeLayout root. A binding is only built once every lookup succeeds, so none of its view
 * fields is null.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ItemPersonalEditBinding implements ViewBinding {
    private final RelativeLayout rootView;

    public final ImageView ivAvatar;

    public final ImageView ivDelete;

    public final ImageView ivEdit;

    public final ImageView ivSelected;

    public final ControlTextView tvUploadProgress1;

    private ItemPersonalEditBinding(RelativeLayout rootView, ImageView ivAvatar2, ImageView ivDelete2, ImageView ivEdit2, ImageView ivSelected2, ControlTextView tvUploadProgress12) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar2;
        this.ivDelete = ivDelete2;
        this.ivEdit = ivEdit2;
        this.ivSelected = ivSelected2;
        this.tvUploadProgress1 = tvUploadProgress12;
    }

    /**
     * Looks the IDs up in a fixed order and stops at the first miss; the root must be a
     * RelativeLayout or the cast throws ClassCastException.
     */
    public static ItemPersonalEditBinding bind(View rootView2) {
        int id = R.id.ivAvatar;
        ImageView ivAvatar2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
        if (ivAvatar2 != null) {
            id = R.id.ivDelete;
            ImageView ivDelete2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
            if (ivDelete2 != null) {
                id = R.id.ivEdit;
                ImageView ivEdit2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                if (ivEdit2 != null) {
                    id = R.id.ivSelected;
                    ImageView ivSelected2 = (ImageView) ViewBindings.findChildViewById(rootView2, id);
                    if (ivSelected2 != null) {
                        id = R.id.tvUploadProgress1;
                        ControlTextView tvUploadProgress12 = (ControlTextView) ViewBindings.findChildViewById(rootView2, id);
                        if (tvUploadProgress12 != null) {
                            return new ItemPersonalEditBinding((RelativeLayout) rootView2, ivAvatar2, ivDelete2, ivEdit2, ivSelected2, tvUploadProgress12);
                        }
                    }
                }
            }
        }
        // id still holds the ID that failed, so if ivAvatar and ivDelete are found but ivEdit is
        // not, the message ends with the resource name of ivEdit.
        String resourceName = rootView2.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ItemPersonalEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPersonalEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the result as the layout's own root while the parent can still
        // supply layout parameters; attaching is done by hand below, which needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.item_personal_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
