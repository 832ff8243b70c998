/*
 * Binds the control_discover_button layout, which has a RelativeLayout root, to five typed child
 * views plus a nested binding for an included sub-layout. bind finds the children by id in field
 * order and throws on the first one that is missing. The view with id include is not kept itself;
 * it is passed to ControlSettingsDividerBinding.bind, and the resulting binding is stored in the
 * include field. The inflate overloads create the tree and feed it to bind.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlDiscoverButtonBinding implements ViewBinding {

    public final ImageView imgLeft;

    public final ImageView imgRight;

    /**
     * This is a binding object, not a view, so the included layout's views are reached through its
     * fields rather than by searching the root again.
     */
    public final ControlSettingsDividerBinding include;

    public final RelativeLayout pnlBackImgLeft;

    public final LinearLayout pnlContent;

    public final ControlTextView txt;
    /**
     * bind casts the root to RelativeLayout, and getRoot returns it with that type.
     */
    private final RelativeLayout rootView;

    /**
     * Private; the only caller is bind, which passes both RelativeLayouts in order: the root
     * first, then pnlBackImgLeft as relativeLayout2.
     */
    private ControlDiscoverButtonBinding(RelativeLayout relativeLayout, ImageView imageView, ImageView imageView2, ControlSettingsDividerBinding controlSettingsDividerBinding, RelativeLayout relativeLayout2, LinearLayout linearLayout, ControlTextView controlTextView) {
        this.rootView = relativeLayout;
        this.imgLeft = imageView;
        this.imgRight = imageView2;
        this.include = controlSettingsDividerBinding;
        this.pnlBackImgLeft = relativeLayout2;
        this.pnlContent = linearLayout;
        this.txt = controlTextView;
    }

    public static ControlDiscoverButtonBinding bind(View view) {
        int i = R.id.imgLeft;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgLeft);
        if (imageView != null) {
            i = R.id.imgRight;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgRight);
            if (imageView2 != null) {
                // Only the presence of the include view is checked here. Once it is found, it is
                // bound at once, before the remaining lookups, so i moves on to pnlBackImgLeft
                // only after the nested bind returns.
                i = R.id.include;
                View findViewById = ViewBindings.findChildViewById(view, R.id.include);
                if (findViewById != null) {
                    ControlSettingsDividerBinding bind = ControlSettingsDividerBinding.bind(findViewById);
                    i = R.id.pnlBackImgLeft;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.pnlBackImgLeft);
                    if (relativeLayout != null) {
                        i = R.id.pnlContent;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlContent);
                        if (linearLayout != null) {
                            i = R.id.txt;
                            ControlTextView controlTextView = (ControlTextView) ViewBindings.findChildViewById(view, R.id.txt);
                            if (controlTextView != null) {
                                // Reached only when every lookup succeeded. The root must be a
                                // RelativeLayout or this cast throws ClassCastException.
                                return new ControlDiscoverButtonBinding((RelativeLayout) view, imageView, imageView2, bind, relativeLayout, linearLayout, controlTextView);
                            }
                        }
                    }
                }
            }
        }
        // i names the first view that was not found, turned into its resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ControlDiscoverButtonBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * When z is true, viewGroup must be non-null. Inflating with attachToRoot false and then
     * calling addView returns the new root, not the parent, to bind.
     */
    public static ControlDiscoverButtonBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.control_discover_button, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public RelativeLayout getRoot() {
        return this.rootView;
    }
}
