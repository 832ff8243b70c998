/*
 * Gives typed access to the views of the control_eqinputcomment layout, whose root is a
 * RelativeLayout. These are three ImageView controls, a TextView, a ControlInputText and the
 * LinearLayout pnlInput. bind checks for each by id in field order and stops with an exception
 * naming the first absent one. The inflate overloads inflate the layout and then call bind. All
 * six fields are set once and are non-null after bind returns.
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.ControlInputText;

public final class ControlEqinputcommentBinding implements ViewBinding {

    public final ImageView btnChangeInput;

    /**
     * Declared as TextView, although the other btn fields are ImageViews. bind's cast follows this
     * field type, so the layout element must be a TextView or a subclass.
     */
    public final TextView btnRecordAudio;

    public final ImageView btnSend;

    public final ImageView btnSmiles;

    /**
     * Typed as the app's ControlInputText, so bind requires that exact class, or a subclass, in
     * the layout.
     */
    public final ControlInputText editText;

    public final LinearLayout pnlInput;
    private final RelativeLayout rootView;

    /**
     * Private and positional; the three ImageView parameters map to btnChangeInput, btnSend and
     * btnSmiles in that order.
     */
    private ControlEqinputcommentBinding(RelativeLayout relativeLayout, ImageView imageView, TextView textView, ImageView imageView2, ImageView imageView3, ControlInputText controlInputText, LinearLayout linearLayout) {
        this.rootView = relativeLayout;
        this.btnChangeInput = imageView;
        this.btnRecordAudio = textView;
        this.btnSend = imageView2;
        this.btnSmiles = imageView3;
        this.editText = controlInputText;
        this.pnlInput = linearLayout;
    }

    public static ControlEqinputcommentBinding bind(View view) {
        // i is advanced before each lookup so that the throw after the chain names the view that
        // was not found. For example, it names R.id.btnSend when btnChangeInput and btnRecordAudio
        // exist but btnSend does not.
        int i = R.id.btnChangeInput;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnChangeInput);
        if (imageView != null) {
            i = R.id.btnRecordAudio;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.btnRecordAudio);
            if (textView != null) {
                i = R.id.btnSend;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.btnSend);
                if (imageView2 != null) {
                    i = R.id.btnSmiles;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.btnSmiles);
                    if (imageView3 != null) {
                        i = R.id.editText;
                        ControlInputText controlInputText = (ControlInputText) ViewBindings.findChildViewById(view, R.id.editText);
                        if (controlInputText != null) {
                            i = R.id.pnlInput;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlInput);
                            if (linearLayout != null) {
                                // Reached only when all six lookups succeed; a root of any type
                                // other than RelativeLayout throws ClassCastException here.
                                return new ControlEqinputcommentBinding((RelativeLayout) view, imageView, textView, imageView2, imageView3, controlInputText, linearLayout);
                            }
                        }
                    }
                }
            }
        }
        // The id in i is turned into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ControlEqinputcommentBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false, so the returned view is the inflated root. z true with a null
     * viewGroup throws NullPointerException at addView.
     */
    public static ControlEqinputcommentBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.control_eqinputcomment, viewGroup, false);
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
