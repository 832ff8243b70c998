/*
 * Gives typed access to the control_chat_hud_voiceplay layout, whose root is itself a
 * ControlHudVoicePlay. The binding exposes nineteen required child views and the root a second
 * time as rootVoicePlay. Both inflate overloads end in bind. bind looks up the children one at a
 * time in a fixed order and stops at the first one it cannot find. The private constructor runs
 * only once every lookup has succeeded, so each public field on a returned binding is non-null.
 * Callers reach buttons, input fields, panels and images through these fields instead of searching
 * the view tree themselves.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ControlHudVoicePlay;

public final class ControlChatHudVoiceplayBinding implements ViewBinding {
    @NonNull
    public final ControlTextView btnAddComment;

    @NonNull
    public final ControlTextView btnAddText;

    @NonNull
    public final ImageButton btnCancel;

    @NonNull
    public final ImageView btnClearComment;

    @NonNull
    public final ImageView btnClearText;

    @NonNull
    public final ImageButton btnOk;

    @NonNull
    public final LinearLayout btnPanel;

    @NonNull
    public final RelativeLayout btnPlay;

    @NonNull
    public final ImageView btnSmiles;

    @NonNull
    public final ImageView btnSmilesComment;

    @NonNull
    public final EditText etxtInputComment;

    @NonNull
    public final EditText etxtInputText;

    @NonNull
    public final ImageView imgMic;

    @NonNull
    public final ImageView imgMicCircle;

    @NonNull
    public final ImageView imgMicProgress;

    @NonNull
    public final LinearLayout pnlInputComment;

    @NonNull
    public final LinearLayout pnlInputText;

    /**
     * Holds the same object as rootView, because bind fills it by casting the root rather than by
     * looking up a child.
     */
    @NonNull
    public final ControlHudVoicePlay rootVoicePlay;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ControlTextView textView;

    /**
     * Returned by getRoot. It is typed as ControlHudVoicePlay, so callers get the custom root
     * class without a cast.
     */
    private final ControlHudVoicePlay rootView;

    /**
     * Arguments must follow the same order as the call in bind. Several neighbours share a type,
     * such as btnAddComment and btnAddText, or btnSmiles and btnSmilesComment, so swapping two of
     * them still compiles but binds the wrong views.
     */
    private ControlChatHudVoiceplayBinding(@NonNull ControlHudVoicePlay rootView,
            @NonNull ControlTextView btnAddComment, @NonNull ControlTextView btnAddText,
            @NonNull ImageButton btnCancel, @NonNull ImageView btnClearComment,
            @NonNull ImageView btnClearText, @NonNull ImageButton btnOk,
            @NonNull LinearLayout btnPanel, @NonNull RelativeLayout btnPlay,
            @NonNull ImageView btnSmiles, @NonNull ImageView btnSmilesComment,
            @NonNull EditText etxtInputComment, @NonNull EditText etxtInputText,
            @NonNull ImageView imgMic, @NonNull ImageView imgMicCircle,
            @NonNull ImageView imgMicProgress, @NonNull LinearLayout pnlInputComment,
            @NonNull LinearLayout pnlInputText, @NonNull ControlHudVoicePlay rootVoicePlay,
            @NonNull ScrollView scrollView, @NonNull ControlTextView textView) {
        this.rootView = rootView;
        this.btnAddComment = btnAddComment;
        this.btnAddText = btnAddText;
        this.btnCancel = btnCancel;
        this.btnClearComment = btnClearComment;
        this.btnClearText = btnClearText;
        this.btnOk = btnOk;
        this.btnPanel = btnPanel;
        this.btnPlay = btnPlay;
        this.btnSmiles = btnSmiles;
        this.btnSmilesComment = btnSmilesComment;
        this.etxtInputComment = etxtInputComment;
        this.etxtInputText = etxtInputText;
        this.imgMic = imgMic;
        this.imgMicCircle = imgMicCircle;
        this.imgMicProgress = imgMicProgress;
        this.pnlInputComment = pnlInputComment;
        this.pnlInputText = pnlInputText;
        this.rootVoicePlay = rootVoicePlay;
        this.scrollView = scrollView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public ControlHudVoicePlay getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlChatHudVoiceplayBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no container layout params and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlChatHudVoiceplayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the ControlHudVoicePlay root itself. If
        // it were true, inflate would return the parent, and the cast in bind would fail.
        View root = inflater.inflate(R.layout.control_chat_hud_voiceplay, parent, false);
        // A null parent with attachToParent true makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlChatHudVoiceplayBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // The order of lookups decides which id is reported. For example, if both btnOk
            // (sixth) and textView (last) are missing, the exception names btnOk.
            id = R.id.btnAddComment;
            // findChildViewById searches the root's children rather than the root itself. So every
            // id here must belong to a view nested inside the layout.
            ControlTextView btnAddComment = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnAddComment == null) {
                break missingId;
            }

            id = R.id.btnAddText;
            ControlTextView btnAddText = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
            if (btnAddText == null) {
                break missingId;
            }

            id = R.id.btnCancel;
            ImageButton btnCancel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnClearComment;
            ImageView btnClearComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClearComment == null) {
                break missingId;
            }

            id = R.id.btnClearText;
            ImageView btnClearText = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnClearText == null) {
                break missingId;
            }

            id = R.id.btnOk;
            ImageButton btnOk = (ImageButton) ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.btnPanel;
            LinearLayout btnPanel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnPanel == null) {
                break missingId;
            }

            id = R.id.btnPlay;
            RelativeLayout btnPlay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnPlay == null) {
                break missingId;
            }

            id = R.id.btnSmiles;
            ImageView btnSmiles = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSmiles == null) {
                break missingId;
            }

            id = R.id.btnSmilesComment;
            ImageView btnSmilesComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSmilesComment == null) {
                break missingId;
            }

            id = R.id.etxtInputComment;
            EditText etxtInputComment = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etxtInputComment == null) {
                break missingId;
            }

            id = R.id.etxtInputText;
            EditText etxtInputText = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etxtInputText == null) {
                break missingId;
            }

            id = R.id.imgMic;
            ImageView imgMic = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMic == null) {
                break missingId;
            }

            id = R.id.imgMicCircle;
            ImageView imgMicCircle = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMicCircle == null) {
                break missingId;
            }

            id = R.id.imgMicProgress;
            ImageView imgMicProgress = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgMicProgress == null) {
                break missingId;
            }

            id = R.id.pnlInputComment;
            LinearLayout pnlInputComment = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pnlInputComment == null) {
                break missingId;
            }

            id = R.id.pnlInputText;
            LinearLayout pnlInputText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (pnlInputText == null) {
                break missingId;
            }

            // This is a cast, not a lookup, and it leaves id unchanged. If rootView is not a
            // ControlHudVoicePlay, ClassCastException is thrown here, before scrollView and
            // textView are checked. A missing child among those two would then never be reported.
            ControlHudVoicePlay rootVoicePlay = (ControlHudVoicePlay) rootView;

            // id is set again before each lookup, so a failure on scrollView or textView is
            // reported under that view's own id, not the one from the earlier lookups.
            id = R.id.scrollView;
            ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.textView;
            ControlTextView textView = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast again for the constructor's rootView argument. The root is
            // therefore passed twice, once as rootView and once as rootVoicePlay.
            return new ControlChatHudVoiceplayBinding((ControlHudVoicePlay) rootView,
                    btnAddComment, btnAddText, btnCancel, btnClearComment, btnClearText, btnOk,
                    btnPanel, btnPlay, btnSmiles, btnSmilesComment, etxtInputComment, etxtInputText,
                    imgMic, imgMicCircle, imgMicProgress, pnlInputComment, pnlInputText,
                    rootVoicePlay, scrollView, textView);
        }
        // id still holds the lookup that failed. getResourceName turns it into a name of the form
        // package:id/entry, which goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
