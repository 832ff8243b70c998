/*
 * Holds typed references to the views of the control_conversation_list_item layout, whose root is
 * a LinearLayout. Either inflate overload inflates that layout and hands the new tree to bind.
 * bind looks up seventeen child views by id and passes them, with the root, to the private
 * constructor; a caller can also call bind directly on a tree it inflated itself. bind either
 * returns a binding whose fields are all non-null or throws, so code that uses the fields needs no
 * null checks. Every field is final and set once, so a binding stays tied to the single view tree
 * it was made from.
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
 * getRoot is narrowed from ViewBinding's View to LinearLayout, so callers get the root's concrete
 * type without a cast.
 */
public final class ControlConversationListItemBinding implements ViewBinding {

    /**
     * Declared with the library RoundedImageView type, while imgNationality uses the app's
     * MyRoundedImageView. bind casts each found view to its exact field type, so changing a view's
     * class in the layout means changing the field type as well, or bind throws
     * ClassCastException.
     */
    public final RoundedImageView imgAva;

    public final ImageView imgChatTypeGame;

    public final ImageView imgConfirmState;

    public final MyRoundedImageView imgNationality;

    public final ImageView imgPrivilege;

    public final RelativeLayout pnlBackAva;

    public final LinearLayout pnlChatTypes;

    public final LinearLayout pnlInfo;

    public final LinearLayout pnlInfo2;

    public final LinearLayout pnlInfo2Normal;

    public final LinearLayout pnlInfo2Simple;

    public final ControlTextView txtFluentLangValues;

    /**
     * The only text field typed as a plain TextView; the other five are ControlTextView, so
     * ControlTextView methods cannot be called on txtInfo without a cast.
     */
    public final TextView txtInfo;

    public final ControlTextView txtLastSeen;

    public final ControlTextView txtLearningLangValues;

    public final ControlTextView txtMessage;

    public final ControlTextView txtName;
    /**
     * This is the tree's own root, the same view that was passed to bind, cast to LinearLayout; it
     * stays private and is exposed only through getRoot.
     */
    private final LinearLayout rootView;

    /**
     * Private, so instances come only from bind. Arguments are matched by position, and several
     * share a type (six LinearLayouts counting the root, five ControlTextViews, three ImageViews).
     * A reordered argument list would still compile but wire fields to the wrong views.
     */
    private ControlConversationListItemBinding(LinearLayout linearLayout, RoundedImageView roundedImageView, ImageView imageView, ImageView imageView2, MyRoundedImageView myRoundedImageView, ImageView imageView3, RelativeLayout relativeLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, ControlTextView controlTextView, TextView textView, ControlTextView controlTextView2, ControlTextView controlTextView3, ControlTextView controlTextView4, ControlTextView controlTextView5) {
        this.rootView = linearLayout;
        this.imgAva = roundedImageView;
        this.imgChatTypeGame = imageView;
        this.imgConfirmState = imageView2;
        this.imgNationality = myRoundedImageView;
        this.imgPrivilege = imageView3;
        this.pnlBackAva = relativeLayout;
        this.pnlChatTypes = linearLayout2;
        this.pnlInfo = linearLayout3;
        this.pnlInfo2 = linearLayout4;
        this.pnlInfo2Normal = linearLayout5;
        this.pnlInfo2Simple = linearLayout6;
        this.txtFluentLangValues = controlTextView;
        this.txtInfo = textView;
        this.txtLastSeen = controlTextView2;
        this.txtLearningLangValues = controlTextView3;
        this.txtMessage = controlTextView4;
        this.txtName = controlTextView5;
    }

    public static ControlConversationListItemBinding bind(View view) {
        // i always holds the id of the lookup about to run. When a check fails and control falls
        // through to the throw, the message therefore names that id.
        int i = R.id.imgAva;
        // findChildViewById searches the descendants of view, not view itself, and yields null
        // when none has the id. A view that is found but has another class makes this cast throw
        // ClassCastException instead.
        RoundedImageView roundedImageView = (RoundedImageView) ViewBindings.findChildViewById(view, R.id.imgAva);
        // Lookups run in field order and stop at the first null. For example, if imgAva and
        // imgChatTypeGame exist but imgConfirmState does not, i is R.id.imgConfirmState when the
        // chain falls out, and the later views are never searched.
        if (roundedImageView != null) {
            i = R.id.imgChatTypeGame;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.imgChatTypeGame);
            if (imageView != null) {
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
                                i = R.id.pnlChatTypes;
                                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlChatTypes);
                                if (linearLayout != null) {
                                    i = R.id.pnlInfo;
                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlInfo);
                                    if (linearLayout2 != null) {
                                        i = R.id.pnlInfo2;
                                        LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlInfo2);
                                        if (linearLayout3 != null) {
                                            i = R.id.pnlInfo2Normal;
                                            LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlInfo2Normal);
                                            if (linearLayout4 != null) {
                                                i = R.id.pnlInfo2Simple;
                                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.pnlInfo2Simple);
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
                                                                            // Reached only when all seventeen lookups succeeded.
                                                                            // The cast of view to LinearLayout throws
                                                                            // ClassCastException if the layout's root is some
                                                                            // other type.
                                                                            return new ControlConversationListItemBinding((LinearLayout) view, roundedImageView, imageView, imageView2, myRoundedImageView, imageView3, relativeLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, controlTextView, textView, controlTextView2, controlTextView3, controlTextView4, controlTextView5);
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
        // getResourceName turns the integer id into its full package:type/entry resource name, so
        // the message carries a readable name rather than a raw number.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ControlConversationListItemBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent, so layout attributes on the layout's root that need a container
        // are not turned into layout params. Use the three-argument form when a parent is
        // available.
        return inflate(layoutInflater, null, false);
    }

    public static ControlConversationListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Always inflates with attachToRoot false, even when z is true. Passing viewGroup still
        // lets the inflater build layout params from it. Attaching by hand below keeps the
        // inflated root, rather than the parent that an attaching inflate returns, as the view
        // bind receives.
        View inflate = layoutInflater.inflate(R.layout.control_conversation_list_item, viewGroup, false);
        // When z is true, viewGroup must be non-null or addView throws NullPointerException; the
        // view is added as the parent's last child.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same LinearLayout on every call, so the root and the fields always refer to one
     * tree.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
