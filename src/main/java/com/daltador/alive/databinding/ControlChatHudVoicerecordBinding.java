/*
 * Gives typed access to the control_chat_hud_voicerecord layout, whose root is a
 * ControlHudVoiceRecord. The binding exposes six required child views and also the root itself as
 * rootVoiceRecord. Both inflate overloads call bind on the inflated view. bind checks imgMic,
 * imgMicCircle, progressDelay, recordProgress, rootAmplitude and txt in that order. It builds the
 * binding only when all six are found, so no public field is null on a returned instance.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.ControlHudVoiceRecord;
import com.daltador.alive.ui.custom.ControlRecordProgress;

public final class ControlChatHudVoicerecordBinding implements ViewBinding {
    @NonNull
    public final ImageView imgMic;

    @NonNull
    public final ImageView imgMicCircle;

    @NonNull
    public final ProgressBar progressDelay;

    @NonNull
    public final ControlRecordProgress recordProgress;

    @NonNull
    public final RelativeLayout rootAmplitude;

    /**
     * Holds the same object as rootView; bind fills it by casting the root, not by searching for a
     * child.
     */
    @NonNull
    public final ControlHudVoiceRecord rootVoiceRecord;

    @NonNull
    public final ControlTextView txt;

    /**
     * Typed as ControlHudVoiceRecord so that getRoot hands back the custom root class directly.
     */
    private final ControlHudVoiceRecord rootView;

    /**
     * Argument order must match the call in bind. imgMic and imgMicCircle share a type, so
     * swapping them would compile and bind the wrong images.
     */
    private ControlChatHudVoicerecordBinding(@NonNull ControlHudVoiceRecord rootView,
            @NonNull ImageView imgMic, @NonNull ImageView imgMicCircle,
            @NonNull ProgressBar progressDelay, @NonNull ControlRecordProgress recordProgress,
            @NonNull RelativeLayout rootAmplitude, @NonNull ControlHudVoiceRecord rootVoiceRecord,
            @NonNull ControlTextView txt) {
        this.rootView = rootView;
        this.imgMic = imgMic;
        this.imgMicCircle = imgMicCircle;
        this.progressDelay = progressDelay;
        this.recordProgress = recordProgress;
        this.rootAmplitude = rootAmplitude;
        this.rootVoiceRecord = rootVoiceRecord;
        this.txt = txt;
    }

    @Override
    @NonNull
    public ControlHudVoiceRecord getRoot() {
        return rootView;
    }

    @NonNull
    public static ControlChatHudVoicerecordBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the root has no container layout params and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ControlChatHudVoicerecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the ControlHudVoiceRecord root, which
        // the cast in bind depends on.
        View root = inflater.inflate(R.layout.control_chat_hud_voicerecord, parent, false);
        // attachToParent true needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ControlChatHudVoicerecordBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its id.
        int id;
        missingId: {
            // Lookups search the root's children only. If imgMic and txt were both missing, the
            // message would name imgMic, because it is checked first.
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

            id = R.id.progressDelay;
            ProgressBar progressDelay = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressDelay == null) {
                break missingId;
            }

            id = R.id.recordProgress;
            ControlRecordProgress recordProgress = (ControlRecordProgress) ViewBindings.findChildViewById(rootView, id);
            if (recordProgress == null) {
                break missingId;
            }

            id = R.id.rootAmplitude;
            RelativeLayout rootAmplitude = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (rootAmplitude == null) {
                break missingId;
            }

            // If rootView is not a ControlHudVoiceRecord, this cast throws ClassCastException
            // before txt is ever checked. id is not changed here.
            ControlHudVoiceRecord rootVoiceRecord = (ControlHudVoiceRecord) rootView;

            id = R.id.txt;
            ControlTextView txt = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
            if (txt == null) {
                break missingId;
            }

            return new ControlChatHudVoicerecordBinding((ControlHudVoiceRecord) rootView, imgMic,
                    imgMicCircle, progressDelay, recordProgress, rootAmplitude, rootVoiceRecord,
                    txt);
        }
        // id holds the failed lookup, and getResourceName renders it as package:id/entry for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
