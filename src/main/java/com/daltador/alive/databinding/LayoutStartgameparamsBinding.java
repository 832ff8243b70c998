/*
 * Binds the start-game parameters layout: three nested button holders, a seek bar and a text view
 * under a LinearLayout root. bind resolves each included item by id and wraps it at once with
 * LayoutBtnstartgamesettingsBinding.bind. The nested holders are therefore built during this bind,
 * and it fails early if an included layout lacks its own views. A missing top-level child ends in
 * a NullPointerException naming its id.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutStartgameparamsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A nested holder rather than a View; the included item's children are reached through its
     * fields. itemHard and itemMedium follow the same pattern.
     */
    @NonNull
    public final LayoutBtnstartgamesettingsBinding itemEasy;

    @NonNull
    public final LayoutBtnstartgamesettingsBinding itemHard;

    @NonNull
    public final LayoutBtnstartgamesettingsBinding itemMedium;

    @NonNull
    public final SeekBar seekBarQuestionsCount;

    @NonNull
    public final ControlTextView txtSeekProgress;

    private LayoutStartgameparamsBinding(@NonNull LinearLayout rootView,
            @NonNull LayoutBtnstartgamesettingsBinding itemEasy,
            @NonNull LayoutBtnstartgamesettingsBinding itemHard,
            @NonNull LayoutBtnstartgamesettingsBinding itemMedium,
            @NonNull SeekBar seekBarQuestionsCount, @NonNull ControlTextView txtSeekProgress) {
        this.rootView = rootView;
        this.itemEasy = itemEasy;
        this.itemHard = itemHard;
        this.itemMedium = itemMedium;
        this.seekBarQuestionsCount = seekBarQuestionsCount;
        this.txtSeekProgress = txtSeekProgress;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutStartgameparamsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutStartgameparamsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so inflate returns the layout root that bind needs rather than the
        // parent.
        View root = inflater.inflate(R.layout.layout_startgameparams, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutStartgameparamsBinding bind(@NonNull View rootView) {
        // The last looked-up id names the missing view in the exception.
        int id;
        missingId: {
            id = R.id.itemEasy;
            // The included item is found as a plain View, because only the nested holder knows its
            // inner views.
            View itemEasy = ViewBindings.findChildViewById(rootView, id);
            if (itemEasy == null) {
                break missingId;
            }
            // The nested bind runs before the next lookup. If it throws, that exception leaves
            // this method unchanged, and the id set just above is never reported.
            LayoutBtnstartgamesettingsBinding binditemEasy = LayoutBtnstartgamesettingsBinding.bind(itemEasy);

            id = R.id.itemHard;
            View itemHard = ViewBindings.findChildViewById(rootView, id);
            if (itemHard == null) {
                break missingId;
            }
            LayoutBtnstartgamesettingsBinding binditemHard = LayoutBtnstartgamesettingsBinding.bind(itemHard);

            id = R.id.itemMedium;
            View itemMedium = ViewBindings.findChildViewById(rootView, id);
            if (itemMedium == null) {
                break missingId;
            }
            LayoutBtnstartgamesettingsBinding binditemMedium = LayoutBtnstartgamesettingsBinding.bind(itemMedium);

            // From here on the checks are plain lookups. If all three items bind but the seek bar
            // is missing, the message names seekBarQuestionsCount.
            id = R.id.seekBarQuestionsCount;
            SeekBar seekBarQuestionsCount = ViewBindings.findChildViewById(rootView, id);
            if (seekBarQuestionsCount == null) {
                break missingId;
            }

            // txtSeekProgress is the last check, so it is reported only when everything before it
            // was found.
            id = R.id.txtSeekProgress;
            ControlTextView txtSeekProgress = ViewBindings.findChildViewById(rootView, id);
            if (txtSeekProgress == null) {
                break missingId;
            }

            // Receives the nested holders, not the included views, so callers never need to bind
            // those items again.
            return new LayoutStartgameparamsBinding((LinearLayout) rootView, binditemEasy,
                    binditemHard, binditemMedium, seekBarQuestionsCount, txtSeekProgress);
        }
        // Reached only by a break from a top-level lookup; failures inside the nested bind calls
        // never get here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
