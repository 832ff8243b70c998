/*
 * Binds the control_conversation_list_item_blocked layout, a tree with a LinearLayout root, to
 * seventeen typed view fields. Its view set matches the conversation item binding above, except
 * that btnUnBlock and pnlMessage take the places of imgChatTypeGame and pnlChatTypes. The inflate
 * overloads inflate the layout and pass its root to bind. bind finds each required child by id and
 * throws naming the first one that is absent; otherwise it builds the binding through the private
 * constructor. Every field is final and non-null once bind returns.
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
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MyRoundedImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * getRoot returns LinearLayout rather than View, matching the cast bind applies to the layout
 * root.
 */
public final class ControlConversationListItemBlockedBinding implements ViewBinding {

    /**
     * Typed as a plain ImageView, so the layout element may be ImageView or any subclass of it.
     * Anything else makes bind's cast throw ClassCastException.
     */
    public final ImageView btnUnBlock;

    /**
     * imgAva is a library RoundedImageView and imgNationality the app's MyRoundedImageView; each
     * must match the class the layout actually uses.
     */
    public final RoundedImageView imgAva;

    public final ImageView imgConfirmState;

    public final MyRoundedImageView imgNationality;

    public final ImageView imgPrivilege;

    public final RelativeLayout pnlBackAva;

    public final LinearLayout pnlInfo;

    public final LinearLayout pnlInfo2;

    public final LinearLayout pnlInfo2Normal;

    public final LinearLayout pnlInfo2Simple;

    /**
     * pnlMessage is looked up after pnlInfo2Simple and before txtFluentLangValues. Its position in
     * the constructor arguments follows that order.
     */
    public final LinearLayout pnlMessage;

    public final ControlTextView txtFluentLangValues;

    /**
     * txtInfo is typed as a plain TextView, unlike the five ControlTextView fields, so it cannot
     * be treated as a ControlTextView without a cast.
     */
    public final TextView txtInfo;

    public final ControlTextView txtLastSeen;

    public final ControlTextView txtLearningLangValues;

    public final ControlTextView txtMessage;

    public final ControlTextView txtName;
    /**
     * This is the root that bind received, kept private and returned unchanged by getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Private, so only bind creates instances. bind's LinearLayout locals are numbered one lower
     * than these parameters because the root takes linearLayout here. For example, bind's
     * linearLayout5 arrives as linearLayout6 and lands in pnlMessage. A slip in this order still
     * compiles but swaps panels.
     */
    private ControlConversationListItemBlockedBinding(LinearLayout linearLayout, ImageView imageView, RoundedImageView roundedImageView, ImageView imageView2, MyRoundedImageView myRoundedImageView, ImageView imageView3, RelativeLayout relativeLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, ControlTextView controlTextView, TextView textView, ControlTextView controlTextView2, ControlTextView controlTextView3, ControlTextView controlTextView4, ControlTextView controlTextView5) {
        this.rootView = linearLayout;
        this.btnUnBlock = imageView;
        this.imgAva = roundedImageView;
        this.imgConfirmState = imageView2;
        this.imgNationality = myRoundedImageView;
        this.imgPrivilege = imageView3;
        this.pnlBackAva = relativeLayout;
        this.pnlInfo = linearLayout2;
        this.pnlInfo2 = linearLayout3;
        this.pnlInfo2Normal = linearLayout4;
        this.pnlInfo2Simple = linearLayout5;
        this.pnlMessage = linearLayout6;
        this.txtFluentLangValues = controlTextView;
        this.txtInfo = textView;
        this.txtLastSeen = controlTextView2;
        this.txtLearningLangValues = controlTextView3;
        this.txtMessage = controlTextView4;
        this.txtName = controlTextView5;
    }

    public static ControlConversationListItemBlockedBinding bind(View view) {
        // i tracks the id being searched for, so the exception after the chain can name exactly
        // which view was missing.
        int i = R.id.btnUnBlock;
        // btnUnBlock is searched first, so a tree lacking both btnUnBlock and imgAva reports
        // btnUnBlock.
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.btnUnBlock);
        // Each nested check stops the chain on a null. For example, if every view up to
        // pnlInfo2Simple exists but pnlMessage does not, i is R.id.pnlMessage at the throw.
        if (imageView != null) {
            i = R.id.imgAva;
            RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.imgAva);
            if (roundedImageView != null) {
                i = R.id.imgConfirmState;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgConfirmState);
                if (imageView2 != null) {
                    i = R.id.imgNationality;
                    MyRoundedImageView myRoundedImageView = (MyRoundedImageView) ViewBindings.findChildViewById(view, R.id.imgNationality);
                    if (myRoundedImageView != null) {
                        i = R.id.imgPrivilege;
                        ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, R.id.imgPrivilege);
                        if (imageView3 != null) {
                            i = R.id.pnlBackAva;
                            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.pnlBackAva);
                            if (relativeLayout != null) {
                                i = R.id.pnlInfo;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlInfo);
                                if (linearLayout != null) {
                                    i = R.id.pnlInfo2;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlInfo2);
                                    if (linearLayout2 != null) {
                                        i = R.id.pnlInfo2Normal;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlInfo2Normal);
                                        if (linearLayout3 != null) {
                                            i = R.id.pnlInfo2Simple;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlInfo2Simple);
                                            if (linearLayout4 != null) {
                                                i = R.id.pnlMessage;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlMessage);
                                                if (linearLayout5 != null) {
                                                    i = R.id.txtFluentLangValues;
                                                    ControlTextView controlTextView = (ControlTextView) ViewBindings.findChildViewById(view, R.id.txtFluentLangValues);
                                                    if (controlTextView != null) {
                                                        i = R.id.txtInfo;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.txtInfo);
                                                        if (textView != null) {
                                                            i = R.id.txtLastSeen;
                                                            ControlTextView controlTextView2 = (ControlTextView) ViewBindings.findChildViewById(view, R.id.txtLastSeen);
                                                            if (controlTextView2 != null) {
                                                                i = R.id.txtLearningLangValues;
                                                                ControlTextView controlTextView3 = (ControlTextView) ViewBindings.findChildViewById(view, R.id.txtLearningLangValues);
                                                                if (controlTextView3 != null) {
                                                                    i = R.id.txtMessage;
                                                                    ControlTextView controlTextView4 = (ControlTextView) ViewBindings.findChildViewById(view, R.id.txtMessage);
                                                                    if (controlTextView4 != null) {
                                                                        i = R.id.txtName;
                                                                        ControlTextView controlTextView5 = (ControlTextView) ViewBindings.findChildViewById(view, R.id.txtName);
                                                                        if (controlTextView5 != null) {
                                                                            // Reached only after all seventeen lookups return
                                                                            // non-null. A root that is not a LinearLayout throws
                                                                            // ClassCastException on this cast.
                                                                            return new ControlConversationListItemBlockedBinding((LinearLayout) view, imageView, roundedImageView, imageView2, myRoundedImageView, imageView3, relativeLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, controlTextView, textView, controlTextView2, controlTextView3, controlTextView4, controlTextView5);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Uses the resource name of i rather than its number. A missing view therefore reports a
        // package:type/entry name, and getResources is read from the same view that was searched.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ControlConversationListItemBlockedBinding inflate(LayoutInflater layoutInflater) {
        // With no parent given, the root's container-dependent layout attributes are not applied
        // as layout params.
        return inflate(layoutInflater, null, false);
    }

    public static ControlConversationListItemBlockedBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so inflate returns the new root itself. viewGroup, when
        // non-null, still supplies layout params.
        View inflate = layoutInflater.inflate(R.layout.control_conversation_list_item_blocked, viewGroup, false);
        // z true with a null viewGroup throws NullPointerException at addView; otherwise the view
        // is appended as the last child before bind runs.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same root on each call.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
