/*
 * Binds the phrase-details layout, whose root is a SwipeView, to twenty-six typed public fields.
 * Both inflate overloads end in bind, which looks up each child by id in the order the fields are
 * declared. It stops with a NullPointerException naming the first id that is missing. The root is
 * not searched for: it is cast once and stored twice, as rootView and as pnlPhraseDetails, so
 * those two fields always hold the same object. Instances come only from bind through the private
 * constructor, so every field is set once and non-null.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.SwipeView;

public final class LayoutPhrasesdetailsBinding implements ViewBinding {
    /**
     * Holds the same SwipeView as pnlPhraseDetails; getRoot exposes it.
     */
    @NonNull
    private final SwipeView rootView;

    @NonNull
    public final LinearLayout btnBack;

    @NonNull
    public final ImageView btnFavorite;

    @NonNull
    public final ImageView btnNext;

    @NonNull
    public final RelativeLayout btnPlayNormal;

    @NonNull
    public final RelativeLayout btnPlaySlow;

    @NonNull
    public final ImageView btnPrev;

    @NonNull
    public final LinearLayout btnRecordAudio;

    @NonNull
    public final LinearLayout btnSendAsText;

    @NonNull
    public final ImageView imgPlayNormal;

    @NonNull
    public final ImageView imgPlaySlow;

    @NonNull
    public final ImageView imgRecordAudio;

    @NonNull
    public final FrameLayout pnlHideActions1;

    @NonNull
    public final LinearLayout pnlPhraseActions;

    @NonNull
    public final RelativeLayout pnlPhraseBottom;

    @NonNull
    public final LinearLayout pnlPhraseContent;

    /**
     * Never found by id: bind assigns the root view itself here, so no child view is consulted for
     * this field.
     */
    @NonNull
    public final SwipeView pnlPhraseDetails;

    @NonNull
    public final RelativeLayout pnlPhraseTexts;

    @NonNull
    public final RelativeLayout pnlPhraseTop;

    @NonNull
    public final RelativeLayout pnlProgressDetails;

    @NonNull
    public final ProgressBar progressPlayNormal;

    @NonNull
    public final ProgressBar progressPlaySlow;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final ControlTextView txtCounter;

    @NonNull
    public final ControlTextView txtName;

    @NonNull
    public final ControlTextView txtRecordAudio;

    @NonNull
    public final ControlTextView txtSummary;

    /**
     * Twenty-seven parameters in bind's argument order; several share a type (six ImageView, six
     * RelativeLayout, five LinearLayout), so two swapped arguments of the same type still compile
     * but bind the wrong views.
     */
    private LayoutPhrasesdetailsBinding(@NonNull SwipeView rootView,
                                        @NonNull LinearLayout btnBack,
                                        @NonNull ImageView btnFavorite,
                                        @NonNull ImageView btnNext,
                                        @NonNull RelativeLayout btnPlayNormal,
                                        @NonNull RelativeLayout btnPlaySlow,
                                        @NonNull ImageView btnPrev,
                                        @NonNull LinearLayout btnRecordAudio,
                                        @NonNull LinearLayout btnSendAsText,
                                        @NonNull ImageView imgPlayNormal,
                                        @NonNull ImageView imgPlaySlow,
                                        @NonNull ImageView imgRecordAudio,
                                        @NonNull FrameLayout pnlHideActions1,
                                        @NonNull LinearLayout pnlPhraseActions,
                                        @NonNull RelativeLayout pnlPhraseBottom,
                                        @NonNull LinearLayout pnlPhraseContent,
                                        @NonNull SwipeView pnlPhraseDetails,
                                        @NonNull RelativeLayout pnlPhraseTexts,
                                        @NonNull RelativeLayout pnlPhraseTop,
                                        @NonNull RelativeLayout pnlProgressDetails,
                                        @NonNull ProgressBar progressPlayNormal,
                                        @NonNull ProgressBar progressPlaySlow,
                                        @NonNull ScrollView scroll,
                                        @NonNull ControlTextView txtCounter,
                                        @NonNull ControlTextView txtName,
                                        @NonNull ControlTextView txtRecordAudio,
                                        @NonNull ControlTextView txtSummary) {
        // Plain reference copies with no further checks, since bind has already rejected every
        // null before calling this.
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnFavorite = btnFavorite;
        this.btnNext = btnNext;
        this.btnPlayNormal = btnPlayNormal;
        this.btnPlaySlow = btnPlaySlow;
        this.btnPrev = btnPrev;
        this.btnRecordAudio = btnRecordAudio;
        this.btnSendAsText = btnSendAsText;
        this.imgPlayNormal = imgPlayNormal;
        this.imgPlaySlow = imgPlaySlow;
        this.imgRecordAudio = imgRecordAudio;
        this.pnlHideActions1 = pnlHideActions1;
        this.pnlPhraseActions = pnlPhraseActions;
        this.pnlPhraseBottom = pnlPhraseBottom;
        this.pnlPhraseContent = pnlPhraseContent;
        this.pnlPhraseDetails = pnlPhraseDetails;
        this.pnlPhraseTexts = pnlPhraseTexts;
        this.pnlPhraseTop = pnlPhraseTop;
        this.pnlProgressDetails = pnlProgressDetails;
        this.progressPlayNormal = progressPlayNormal;
        this.progressPlaySlow = progressPlaySlow;
        this.scroll = scroll;
        this.txtCounter = txtCounter;
        this.txtName = txtName;
        this.txtRecordAudio = txtRecordAudio;
        this.txtSummary = txtSummary;
    }

    /**
     * Narrows ViewBinding's View return type to SwipeView, so callers can use SwipeView members
     * without casting.
     */
    @Override
    @NonNull
    public SwipeView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutPhrasesdetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no container layout params, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPhrasesdetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, because it would then return the parent and bind would
        // search the wrong tree; the parent only shapes the root's layout params here.
        View root = inflater.inflate(R.layout.layout_phrasesdetails, parent, false);
        // Passing true with a null parent fails on the addView call, so attaching needs a real
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Can be called directly on a tree inflated by other means; it only reads the tree and never
     * inflates or attaches anything.
     */
    @NonNull
    public static LayoutPhrasesdetailsBinding bind(@NonNull View rootView) {
        // Each lookup leaves the block on the first missing view, whose id is then reported.
        int id;
        // Lookups run in field declaration order, so with both btnNext and txtName absent only
        // btnNext is reported; id sits outside the block so the value set just before the failing
        // lookup survives the break.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById's generic result is cast to the assignment's type, so a view whose
            // id matches but whose class differs throws ClassCastException here rather than the
            // missing-view message.
            LinearLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnFavorite;
            ImageView btnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (btnFavorite == null) {
                break missingId;
            }

            id = R.id.btnNext;
            ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
            if (btnNext == null) {
                break missingId;
            }

            id = R.id.btnPlayNormal;
            RelativeLayout btnPlayNormal = ViewBindings.findChildViewById(rootView, id);
            if (btnPlayNormal == null) {
                break missingId;
            }

            id = R.id.btnPlaySlow;
            RelativeLayout btnPlaySlow = ViewBindings.findChildViewById(rootView, id);
            if (btnPlaySlow == null) {
                break missingId;
            }

            id = R.id.btnPrev;
            ImageView btnPrev = ViewBindings.findChildViewById(rootView, id);
            if (btnPrev == null) {
                break missingId;
            }

            id = R.id.btnRecordAudio;
            LinearLayout btnRecordAudio = ViewBindings.findChildViewById(rootView, id);
            if (btnRecordAudio == null) {
                break missingId;
            }

            id = R.id.btnSendAsText;
            LinearLayout btnSendAsText = ViewBindings.findChildViewById(rootView, id);
            if (btnSendAsText == null) {
                break missingId;
            }

            id = R.id.imgPlayNormal;
            ImageView imgPlayNormal = ViewBindings.findChildViewById(rootView, id);
            if (imgPlayNormal == null) {
                break missingId;
            }

            id = R.id.imgPlaySlow;
            ImageView imgPlaySlow = ViewBindings.findChildViewById(rootView, id);
            if (imgPlaySlow == null) {
                break missingId;
            }

            id = R.id.imgRecordAudio;
            ImageView imgRecordAudio = ViewBindings.findChildViewById(rootView, id);
            if (imgRecordAudio == null) {
                break missingId;
            }

            id = R.id.pnlHideActions1;
            FrameLayout pnlHideActions1 = ViewBindings.findChildViewById(rootView, id);
            if (pnlHideActions1 == null) {
                break missingId;
            }

            id = R.id.pnlPhraseActions;
            LinearLayout pnlPhraseActions = ViewBindings.findChildViewById(rootView, id);
            if (pnlPhraseActions == null) {
                break missingId;
            }

            id = R.id.pnlPhraseBottom;
            RelativeLayout pnlPhraseBottom = ViewBindings.findChildViewById(rootView, id);
            if (pnlPhraseBottom == null) {
                break missingId;
            }

            id = R.id.pnlPhraseContent;
            LinearLayout pnlPhraseContent = ViewBindings.findChildViewById(rootView, id);
            if (pnlPhraseContent == null) {
                break missingId;
            }

            // The root is this panel, and findChildViewById only searches the root's children, so
            // it is cast instead of looked up; id still holds the pnlPhraseContent value, and a
            // root that is not a SwipeView throws ClassCastException here before the remaining
            // lookups run.
            SwipeView pnlPhraseDetails = (SwipeView) rootView;

            id = R.id.pnlPhraseTexts;
            RelativeLayout pnlPhraseTexts = ViewBindings.findChildViewById(rootView, id);
            if (pnlPhraseTexts == null) {
                break missingId;
            }

            id = R.id.pnlPhraseTop;
            RelativeLayout pnlPhraseTop = ViewBindings.findChildViewById(rootView, id);
            if (pnlPhraseTop == null) {
                break missingId;
            }

            id = R.id.pnlProgressDetails;
            RelativeLayout pnlProgressDetails = ViewBindings.findChildViewById(rootView, id);
            if (pnlProgressDetails == null) {
                break missingId;
            }

            id = R.id.progressPlayNormal;
            ProgressBar progressPlayNormal = ViewBindings.findChildViewById(rootView, id);
            if (progressPlayNormal == null) {
                break missingId;
            }

            id = R.id.progressPlaySlow;
            ProgressBar progressPlaySlow = ViewBindings.findChildViewById(rootView, id);
            if (progressPlaySlow == null) {
                break missingId;
            }

            id = R.id.scroll;
            ScrollView scroll = ViewBindings.findChildViewById(rootView, id);
            if (scroll == null) {
                break missingId;
            }

            id = R.id.txtCounter;
            ControlTextView txtCounter = ViewBindings.findChildViewById(rootView, id);
            if (txtCounter == null) {
                break missingId;
            }

            id = R.id.txtName;
            ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            id = R.id.txtRecordAudio;
            ControlTextView txtRecordAudio = ViewBindings.findChildViewById(rootView, id);
            if (txtRecordAudio == null) {
                break missingId;
            }

            id = R.id.txtSummary;
            ControlTextView txtSummary = ViewBindings.findChildViewById(rootView, id);
            if (txtSummary == null) {
                break missingId;
            }

            // Reached only after all twenty-five id lookups succeed; the root appears twice in the
            // arguments, as rootView and as pnlPhraseDetails.
            return new LayoutPhrasesdetailsBinding((SwipeView) rootView, btnBack, btnFavorite,
                    btnNext, btnPlayNormal, btnPlaySlow, btnPrev, btnRecordAudio, btnSendAsText,
                    imgPlayNormal, imgPlaySlow, imgRecordAudio, pnlHideActions1, pnlPhraseActions,
                    pnlPhraseBottom, pnlPhraseContent, pnlPhraseDetails, pnlPhraseTexts,
                    pnlPhraseTop, pnlProgressDetails, progressPlayNormal, progressPlaySlow, scroll,
                    txtCounter, txtName, txtRecordAudio, txtSummary);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the message
        // names the view entry rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException, so callers catching that type also catch a tree that
        // lacks one of these views.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
