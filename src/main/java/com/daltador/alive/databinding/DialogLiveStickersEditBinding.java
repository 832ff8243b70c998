/*
 * Binds the views of the dialog_live_stickers_edit layout to typed fields, so callers reach them
 * without doing their own lookups. Callers either inflate the layout through one of the two
 * inflate methods, both of which end in bind, or call bind on a view tree inflated elsewhere. bind
 * looks up nine child ids in a fixed order and builds the object only when every one is found. The
 * first missing id ends the chain with an exception that names it. The fields are public and
 * final, so a binding stays tied to one view tree for its whole life.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.DraggableZoomFrameLayout;

public final class DialogLiveStickersEditBinding implements ViewBinding {
    /**
     * This is the root of the inflated tree, exposed only through getRoot. bind casts the view it
     * is given to LinearLayout, so a layout whose root is another class fails there with
     * ClassCastException.
     */
    private final LinearLayout rootView;
    public final DraggableZoomFrameLayout draggableFrame;
    public final EditText etContent;
    public final FrameLayout flEditStickers;
    public final FrameLayout flStickers;
    public final ImageView ivClose;
    public final TextView tvLength;
    public final TextView tvReset;
    public final TextView tvSave;
    public final TextView tvStickersContent;

    /**
     * The constructor is private, so bind is the only way to build one, and bind passes a non-null
     * view for each argument.
     */
    private DialogLiveStickersEditBinding(LinearLayout rootView, DraggableZoomFrameLayout draggableFrame, EditText etContent, FrameLayout flEditStickers, FrameLayout flStickers, ImageView ivClose, TextView tvLength, TextView tvReset, TextView tvSave, TextView tvStickersContent) {
        this.rootView = rootView;
        this.draggableFrame = draggableFrame;
        this.etContent = etContent;
        this.flEditStickers = flEditStickers;
        this.flStickers = flStickers;
        this.ivClose = ivClose;
        this.tvLength = tvLength;
        this.tvReset = tvReset;
        this.tvSave = tvSave;
        this.tvStickersContent = tvStickersContent;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogLiveStickersEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false even when attaching, and the root is added by
     * hand afterwards. Passing parent still lets the inflater build layout params for the root.
     * With attachToParent true, parent must be non-null, or addView throws NullPointerException.
     */
    public static DialogLiveStickersEditBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_live_stickers_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup first stores its resource id in id, so when a lookup returns null the chain
     * falls through with id still holding that id. A view of the wrong widget class throws
     * ClassCastException instead of the missing-view message. A null rootView makes the first
     * lookup return null, and getResources then throws a NullPointerException with no message.
     */
    public static DialogLiveStickersEditBinding bind(View rootView) {
        int id = R.id.draggableFrame;
        DraggableZoomFrameLayout draggableFrame = (DraggableZoomFrameLayout) ViewBindings.findChildViewById(rootView, id);
        if (draggableFrame != null) {
            id = R.id.etContent;
            EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etContent != null) {
                id = R.id.flEditStickers;
                FrameLayout flEditStickers = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                if (flEditStickers != null) {
                    id = R.id.flStickers;
                    FrameLayout flStickers = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
                    if (flStickers != null) {
                        id = R.id.ivClose;
                        ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
                        if (ivClose != null) {
                            id = R.id.tvLength;
                            TextView tvLength = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (tvLength != null) {
                                id = R.id.tvReset;
                                TextView tvReset = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (tvReset != null) {
                                    id = R.id.tvSave;
                                    TextView tvSave = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (tvSave != null) {
                                        id = R.id.tvStickersContent;
                                        TextView tvStickersContent = (TextView) ViewBindings.findChildViewById(rootView, id);
                                        if (tvStickersContent != null) {
                                            return new DialogLiveStickersEditBinding((LinearLayout) rootView, draggableFrame, etContent, flEditStickers, flStickers, ivClose, tvLength, tvReset, tvSave, tvStickersContent);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if draggableFrame and etContent are found but flEditStickers is not, id is
        // R.id.flEditStickers. The message then ends in a name of the form
        // package:id/flEditStickers.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
