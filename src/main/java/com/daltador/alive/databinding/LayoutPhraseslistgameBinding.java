/*
 * Binds the layout_phraseslistgame layout: a LinearLayout root plus seven children found by id,
 * exposed as typed public fields. bind checks the children in field order and, on the first one
 * missing, throws a NullPointerException carrying its resource name. Otherwise it builds the
 * instance through the private constructor. The root itself fills pnlPhrasesList, so that field
 * and getRoot return one object.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.HPControlSpriteAnimator;

public final class LayoutPhraseslistgameBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ControlTextView btnStartStop;

    @NonNull
    public final ListView lvCategorySubItems;

    @NonNull
    public final RelativeLayout placeHolder;

    @NonNull
    public final LinearLayout pnlPhrasesList;

    @NonNull
    public final LinearLayout pnlStartStop;

    @NonNull
    public final HPControlSpriteAnimator prgrsLvCategorySubItems;

    @NonNull
    public final TextView txtLevel;

    @NonNull
    public final TextView txtListInfo;

    /**
     * Parameter order must match the call in bind; with three LinearLayout and two TextView
     * parameters, a swap of the same type still compiles but binds the wrong views.
     */
    private LayoutPhraseslistgameBinding(@NonNull LinearLayout rootView,
                                         @NonNull ControlTextView btnStartStop,
                                         @NonNull ListView lvCategorySubItems,
                                         @NonNull RelativeLayout placeHolder,
                                         @NonNull LinearLayout pnlPhrasesList,
                                         @NonNull LinearLayout pnlStartStop,
                                         @NonNull HPControlSpriteAnimator prgrsLvCategorySubItems,
                                         @NonNull TextView txtLevel,
                                         @NonNull TextView txtListInfo) {
        this.rootView = rootView;
        this.btnStartStop = btnStartStop;
        this.lvCategorySubItems = lvCategorySubItems;
        this.placeHolder = placeHolder;
        this.pnlPhrasesList = pnlPhrasesList;
        this.pnlStartStop = pnlStartStop;
        this.prgrsLvCategorySubItems = prgrsLvCategorySubItems;
        this.txtLevel = txtLevel;
        this.txtListInfo = txtListInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPhraseslistgameBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent: no layout params from a container and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhraseslistgameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so the call returns this layout's root, which bind needs;
        // the parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.layout_phraseslistgame, parent, false);
        // Requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPhraseslistgameBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on the first missing view, whose id is then reported.
        int id;
        // With pnlStartStop and txtLevel both missing, the block exits at pnlStartStop and that
        // name alone is reported; later ids are never checked.
        missingId: {
            id = R.id.btnStartStop;
            // The generic result is cast to ControlTextView on assignment, so a view with this id
            // but another class throws ClassCastException rather than the missing-view error.
            ControlTextView btnStartStop = ViewBindings.findChildViewById(rootView, id);
            if (btnStartStop == null) {
                break missingId;
            }

            id = R.id.lvCategorySubItems;
            ListView lvCategorySubItems = ViewBindings.findChildViewById(rootView, id);
            if (lvCategorySubItems == null) {
                break missingId;
            }

            id = R.id.placeHolder;
            RelativeLayout placeHolder = ViewBindings.findChildViewById(rootView, id);
            if (placeHolder == null) {
                break missingId;
            }

            // Cast, not looked up: the root is pnlPhrasesList and findChildViewById searches only
            // beneath it. id still holds the placeHolder value at this point.
            LinearLayout pnlPhrasesList = (LinearLayout) rootView;

            id = R.id.pnlStartStop;
            LinearLayout pnlStartStop = ViewBindings.findChildViewById(rootView, id);
            if (pnlStartStop == null) {
                break missingId;
            }

            id = R.id.prgrsLvCategorySubItems;
            HPControlSpriteAnimator prgrsLvCategorySubItems = ViewBindings.findChildViewById(rootView, id);
            if (prgrsLvCategorySubItems == null) {
                break missingId;
            }

            id = R.id.txtLevel;
            TextView txtLevel = ViewBindings.findChildViewById(rootView, id);
            if (txtLevel == null) {
                break missingId;
            }

            id = R.id.txtListInfo;
            TextView txtListInfo = ViewBindings.findChildViewById(rootView, id);
            if (txtListInfo == null) {
                break missingId;
            }

            // rootView is passed twice, as the root and as pnlPhrasesList.
            return new LayoutPhraseslistgameBinding((LinearLayout) rootView, btnStartStop,
                    lvCategorySubItems, placeHolder, pnlPhrasesList, pnlStartStop,
                    prgrsLvCategorySubItems, txtLevel, txtListInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
