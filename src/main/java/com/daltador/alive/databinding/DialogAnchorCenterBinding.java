/*
 * Binds the id-bearing views of the dialog_anchor_center layout to typed final fields, so callers
 * reach them without repeated lookups. Control enters through one of the two inflate methods,
 * which inflate the layout and hand its root to bind, or straight through bind for a root inflated
 * elsewhere. bind resolves each required child by id in a fixed order. It stops at the first id
 * with no matching view and throws; otherwise it passes all views to the private constructor. The
 * resulting object holds no state beyond those references, and getRoot returns the LinearLayout at
 * the top of the layout.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * Holds one reference per required view of the dialog layout. Instances exist only through bind,
 * since the constructor is private, so every field is non-null once an instance is returned.
 */
public final class DialogAnchorCenterBinding implements ViewBinding {
    /**
     * Public final fields are assigned once in the constructor and never reassigned; callers read
     * and change the views through them but cannot swap the references.
     */
    public final FrameLayout flProgress;

    public final FrameLayout flProgressExtra;

    /**
     * The five Guideline fields are stored like any other view. Nothing in this class reads them,
     * yet bind still fails if any one is absent from the layout.
     */
    public final Guideline guide100;

    public final Guideline guide20;

    public final Guideline guide40;

    public final Guideline guide60;

    public final Guideline guide80;

    /**
     * Kept private and reached through getRoot. bind casts the view it receives to LinearLayout,
     * so a layout whose top element is another type fails with a ClassCastException in bind, never
     * here.
     */
    private final LinearLayout rootView;

    public final ImageView ivBack;

    public final ImageView ivIllustrate;

    public final ImageView ivTaskHelp;

    /**
     * Typed as ConstraintLayout. bind looks it up under the id layout_task_list_item_progress, so
     * a search for the field name will not find its resource id.
     */
    public final ConstraintLayout layoutTaskListItemProgress;

    public final LinearLayout llAdditional;

    public final LinearLayout llLastWeekTask;

    public final LinearLayout llNotUnderReview;

    /**
     * Bound from the id ll_task_list, another case where the camel-case field name does not match
     * the underscore spelling of the id.
     */
    public final LinearLayout llTaskList;

    public final LinearLayout llUnderReview;

    public final LinearLayout llWeek;

    public final ProgressBar progressBar;

    public final ProgressBar progressBarExtra;

    /**
     * Plain RecyclerView references; no adapter or layout manager is set anywhere in this class,
     * so the caller has to attach them.
     */
    public final RecyclerView rvLastWeekTask;

    public final RecyclerView rvTask;

    /**
     * The text fields use ControlTextView from the app's controls package. bind assigns them
     * through the generic lookup, so a view with the right id but a different class throws
     * ClassCastException at assignment instead of counting as missing.
     */
    public final ControlTextView taskRewardNum;

    public final ControlTextView tvAdditionalBonusTitle;

    public final ControlTextView tvCharismaNum;

    public final ControlTextView tvCoinFlowNum;

    public final ControlTextView tvCoinFlowNumExtra;

    public final ControlTextView tvCoinTitle;

    public final ControlTextView tvCoinTitleExtra;

    public final ControlTextView tvCompletedLevel;

    public final ControlTextView tvCompletedLevelExtra;

    public final ControlTextView tvCurrentLevel;

    public final ControlTextView tvExtraTasks;

    public final ControlTextView tvExtraTip;

    public final ControlTextView tvExtraTip2;

    public final ControlTextView tvNextLevel;

    public final ControlTextView tvProgressExtra;

    public final ControlTextView tvProgressExtraTip;

    /**
     * Numbered 1 to 5, each label is a separate required lookup in bind; removing or renaming any
     * one of them in the layout makes bind throw naming that id.
     */
    public final ControlTextView tvProgressLevel1;

    public final ControlTextView tvProgressLevel2;

    public final ControlTextView tvProgressLevel3;

    public final ControlTextView tvProgressLevel4;

    public final ControlTextView tvProgressLevel5;

    public final ControlTextView tvProgressNextTip;

    public final ControlTextView tvProgressValue1;

    public final ControlTextView tvProgressValue2;

    public final ControlTextView tvProgressValue3;

    public final ControlTextView tvProgressValue4;

    public final ControlTextView tvProgressValue5;

    public final ControlTextView tvSupportTasks;

    public final ControlTextView tvTaskTitle;

    public final ControlTextView tvWeek;

    /**
     * Only copies its arguments into fields and does no lookups or checks of its own, relying on
     * bind to have resolved every one. The parameter order must match the order bind passes them
     * in, because many arguments share a type and a swap would still compile.
     */
    private DialogAnchorCenterBinding(LinearLayout rootView, FrameLayout flProgress, FrameLayout flProgressExtra, Guideline guide100, Guideline guide20, Guideline guide40, Guideline guide60, Guideline guide80, ImageView ivBack, ImageView ivIllustrate, ImageView ivTaskHelp, ConstraintLayout layoutTaskListItemProgress, LinearLayout llAdditional, LinearLayout llLastWeekTask, LinearLayout llNotUnderReview, LinearLayout llTaskList, LinearLayout llUnderReview, LinearLayout llWeek, ProgressBar progressBar, ProgressBar progressBarExtra, RecyclerView rvLastWeekTask, RecyclerView rvTask, ControlTextView taskRewardNum, ControlTextView tvAdditionalBonusTitle, ControlTextView tvCharismaNum, ControlTextView tvCoinFlowNum, ControlTextView tvCoinFlowNumExtra, ControlTextView tvCoinTitle, ControlTextView tvCoinTitleExtra, ControlTextView tvCompletedLevel, ControlTextView tvCompletedLevelExtra, ControlTextView tvCurrentLevel, ControlTextView tvExtraTasks, ControlTextView tvExtraTip, ControlTextView tvExtraTip2, ControlTextView tvNextLevel, ControlTextView tvProgressExtra, ControlTextView tvProgressExtraTip, ControlTextView tvProgressLevel1, ControlTextView tvProgressLevel2, ControlTextView tvProgressLevel3, ControlTextView tvProgressLevel4, ControlTextView tvProgressLevel5, ControlTextView tvProgressNextTip, ControlTextView tvProgressValue1, ControlTextView tvProgressValue2, ControlTextView tvProgressValue3, ControlTextView tvProgressValue4, ControlTextView tvProgressValue5, ControlTextView tvSupportTasks, ControlTextView tvTaskTitle, ControlTextView tvWeek) {
        this.rootView = rootView;
        this.flProgress = flProgress;
        this.flProgressExtra = flProgressExtra;
        this.guide100 = guide100;
        this.guide20 = guide20;
        this.guide40 = guide40;
        this.guide60 = guide60;
        this.guide80 = guide80;
        this.ivBack = ivBack;
        this.ivIllustrate = ivIllustrate;
        this.ivTaskHelp = ivTaskHelp;
        this.layoutTaskListItemProgress = layoutTaskListItemProgress;
        this.llAdditional = llAdditional;
        this.llLastWeekTask = llLastWeekTask;
        this.llNotUnderReview = llNotUnderReview;
        this.llTaskList = llTaskList;
        this.llUnderReview = llUnderReview;
        this.llWeek = llWeek;
        this.progressBar = progressBar;
        this.progressBarExtra = progressBarExtra;
        this.rvLastWeekTask = rvLastWeekTask;
        this.rvTask = rvTask;
        this.taskRewardNum = taskRewardNum;
        this.tvAdditionalBonusTitle = tvAdditionalBonusTitle;
        this.tvCharismaNum = tvCharismaNum;
        this.tvCoinFlowNum = tvCoinFlowNum;
        this.tvCoinFlowNumExtra = tvCoinFlowNumExtra;
        this.tvCoinTitle = tvCoinTitle;
        this.tvCoinTitleExtra = tvCoinTitleExtra;
        this.tvCompletedLevel = tvCompletedLevel;
        this.tvCompletedLevelExtra = tvCompletedLevelExtra;
        this.tvCurrentLevel = tvCurrentLevel;
        this.tvExtraTasks = tvExtraTasks;
        this.tvExtraTip = tvExtraTip;
        this.tvExtraTip2 = tvExtraTip2;
        this.tvNextLevel = tvNextLevel;
        this.tvProgressExtra = tvProgressExtra;
        this.tvProgressExtraTip = tvProgressExtraTip;
        this.tvProgressLevel1 = tvProgressLevel1;
        this.tvProgressLevel2 = tvProgressLevel2;
        this.tvProgressLevel3 = tvProgressLevel3;
        this.tvProgressLevel4 = tvProgressLevel4;
        this.tvProgressLevel5 = tvProgressLevel5;
        this.tvProgressNextTip = tvProgressNextTip;
        this.tvProgressValue1 = tvProgressValue1;
        this.tvProgressValue2 = tvProgressValue2;
        this.tvProgressValue3 = tvProgressValue3;
        this.tvProgressValue4 = tvProgressValue4;
        this.tvProgressValue5 = tvProgressValue5;
        this.tvSupportTasks = tvSupportTasks;
        this.tvTaskTitle = tvTaskTitle;
        this.tvWeek = tvWeek;
    }

    /**
     * Resolves each required view under rootView by id, in the order written, and returns a
     * binding only when all are found. rootView must be the root of a dialog_anchor_center
     * hierarchy, whether it came from inflate or from elsewhere.
     */
    public static DialogAnchorCenterBinding bind(View rootView) {
        // Reassigned before each lookup so that, when the labelled block is left early, it still
        // holds the id whose view was missing.
        int id;
        // Labelled block used as a single exit for failures: any break skips the return and falls
        // through to the error code after the block, while success leaves through the return
        // inside it.
        missingId: {
            id = R.id.flProgress;
            // findChildViewById returns null when no view with this id is found under rootView.
            // Its generic result is cast to the declared variable type, so a view of the wrong
            // class throws here instead of being reported as missing.
            FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
            // Only the first missing view is reported because later lookups are never made; a
            // layout lacking both flProgress and tvWeek reports flProgress alone.
            if (flProgress == null) {
                break missingId;
            }
            id = R.id.flProgressExtra;
            FrameLayout flProgressExtra = ViewBindings.findChildViewById(rootView, id);
            if (flProgressExtra == null) {
                break missingId;
            }
            id = R.id.guide100;
            Guideline guide100 = ViewBindings.findChildViewById(rootView, id);
            if (guide100 == null) {
                break missingId;
            }
            id = R.id.guide20;
            Guideline guide20 = ViewBindings.findChildViewById(rootView, id);
            if (guide20 == null) {
                break missingId;
            }
            id = R.id.guide40;
            Guideline guide40 = ViewBindings.findChildViewById(rootView, id);
            if (guide40 == null) {
                break missingId;
            }
            id = R.id.guide60;
            Guideline guide60 = ViewBindings.findChildViewById(rootView, id);
            if (guide60 == null) {
                break missingId;
            }
            id = R.id.guide80;
            Guideline guide80 = ViewBindings.findChildViewById(rootView, id);
            if (guide80 == null) {
                break missingId;
            }
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.ivIllustrate;
            ImageView ivIllustrate = ViewBindings.findChildViewById(rootView, id);
            if (ivIllustrate == null) {
                break missingId;
            }
            id = R.id.ivTaskHelp;
            ImageView ivTaskHelp = ViewBindings.findChildViewById(rootView, id);
            if (ivTaskHelp == null) {
                break missingId;
            }
            id = R.id.layout_task_list_item_progress;
            ConstraintLayout layoutTaskListItemProgress = ViewBindings.findChildViewById(rootView, id);
            if (layoutTaskListItemProgress == null) {
                break missingId;
            }
            id = R.id.llAdditional;
            LinearLayout llAdditional = ViewBindings.findChildViewById(rootView, id);
            if (llAdditional == null) {
                break missingId;
            }
            id = R.id.llLastWeekTask;
            LinearLayout llLastWeekTask = ViewBindings.findChildViewById(rootView, id);
            if (llLastWeekTask == null) {
                break missingId;
            }
            id = R.id.llNotUnderReview;
            LinearLayout llNotUnderReview = ViewBindings.findChildViewById(rootView, id);
            if (llNotUnderReview == null) {
                break missingId;
            }
            id = R.id.ll_task_list;
            LinearLayout llTaskList = ViewBindings.findChildViewById(rootView, id);
            if (llTaskList == null) {
                break missingId;
            }
            id = R.id.llUnderReview;
            LinearLayout llUnderReview = ViewBindings.findChildViewById(rootView, id);
            if (llUnderReview == null) {
                break missingId;
            }
            id = R.id.llWeek;
            LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
            if (llWeek == null) {
                break missingId;
            }
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.progressBarExtra;
            ProgressBar progressBarExtra = ViewBindings.findChildViewById(rootView, id);
            if (progressBarExtra == null) {
                break missingId;
            }
            id = R.id.rvLastWeekTask;
            RecyclerView rvLastWeekTask = ViewBindings.findChildViewById(rootView, id);
            if (rvLastWeekTask == null) {
                break missingId;
            }
            id = R.id.rvTask;
            RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
            if (rvTask == null) {
                break missingId;
            }
            // Every lookup from here on is typed ControlTextView and follows the same find,
            // null-check and break pattern.
            id = R.id.taskRewardNum;
            ControlTextView taskRewardNum = ViewBindings.findChildViewById(rootView, id);
            if (taskRewardNum == null) {
                break missingId;
            }
            id = R.id.tvAdditionalBonusTitle;
            ControlTextView tvAdditionalBonusTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAdditionalBonusTitle == null) {
                break missingId;
            }
            id = R.id.tvCharismaNum;
            ControlTextView tvCharismaNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCharismaNum == null) {
                break missingId;
            }
            id = R.id.tvCoinFlowNum;
            ControlTextView tvCoinFlowNum = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinFlowNum == null) {
                break missingId;
            }
            id = R.id.tvCoinFlowNumExtra;
            ControlTextView tvCoinFlowNumExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinFlowNumExtra == null) {
                break missingId;
            }
            id = R.id.tvCoinTitle;
            ControlTextView tvCoinTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinTitle == null) {
                break missingId;
            }
            id = R.id.tvCoinTitleExtra;
            ControlTextView tvCoinTitleExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvCoinTitleExtra == null) {
                break missingId;
            }
            id = R.id.tvCompletedLevel;
            ControlTextView tvCompletedLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletedLevel == null) {
                break missingId;
            }
            id = R.id.tvCompletedLevelExtra;
            ControlTextView tvCompletedLevelExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvCompletedLevelExtra == null) {
                break missingId;
            }
            id = R.id.tvCurrentLevel;
            ControlTextView tvCurrentLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentLevel == null) {
                break missingId;
            }
            id = R.id.tvExtraTasks;
            ControlTextView tvExtraTasks = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraTasks == null) {
                break missingId;
            }
            id = R.id.tvExtraTip;
            ControlTextView tvExtraTip = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraTip == null) {
                break missingId;
            }
            id = R.id.tvExtraTip2;
            ControlTextView tvExtraTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvExtraTip2 == null) {
                break missingId;
            }
            id = R.id.tvNextLevel;
            ControlTextView tvNextLevel = ViewBindings.findChildViewById(rootView, id);
            if (tvNextLevel == null) {
                break missingId;
            }
            id = R.id.tvProgressExtra;
            ControlTextView tvProgressExtra = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressExtra == null) {
                break missingId;
            }
            id = R.id.tvProgressExtraTip;
            ControlTextView tvProgressExtraTip = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressExtraTip == null) {
                break missingId;
            }
            id = R.id.tvProgressLevel1;
            ControlTextView tvProgressLevel1 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressLevel1 == null) {
                break missingId;
            }
            id = R.id.tvProgressLevel2;
            ControlTextView tvProgressLevel2 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressLevel2 == null) {
                break missingId;
            }
            id = R.id.tvProgressLevel3;
            ControlTextView tvProgressLevel3 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressLevel3 == null) {
                break missingId;
            }
            id = R.id.tvProgressLevel4;
            ControlTextView tvProgressLevel4 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressLevel4 == null) {
                break missingId;
            }
            id = R.id.tvProgressLevel5;
            ControlTextView tvProgressLevel5 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressLevel5 == null) {
                break missingId;
            }
            id = R.id.tvProgressNextTip;
            ControlTextView tvProgressNextTip = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressNextTip == null) {
                break missingId;
            }
            id = R.id.tvProgressValue1;
            ControlTextView tvProgressValue1 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressValue1 == null) {
                break missingId;
            }
            id = R.id.tvProgressValue2;
            ControlTextView tvProgressValue2 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressValue2 == null) {
                break missingId;
            }
            id = R.id.tvProgressValue3;
            ControlTextView tvProgressValue3 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressValue3 == null) {
                break missingId;
            }
            id = R.id.tvProgressValue4;
            ControlTextView tvProgressValue4 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressValue4 == null) {
                break missingId;
            }
            id = R.id.tvProgressValue5;
            ControlTextView tvProgressValue5 = ViewBindings.findChildViewById(rootView, id);
            if (tvProgressValue5 == null) {
                break missingId;
            }
            id = R.id.tvSupportTasks;
            ControlTextView tvSupportTasks = ViewBindings.findChildViewById(rootView, id);
            if (tvSupportTasks == null) {
                break missingId;
            }
            id = R.id.tvTaskTitle;
            ControlTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTitle == null) {
                break missingId;
            }
            // Last lookup; reaching the return below means each earlier check passed.
            id = R.id.tvWeek;
            ControlTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }
            // The cast of rootView to LinearLayout runs only after all lookups succeed, so a
            // missing child is reported before a wrong root type.
            return new DialogAnchorCenterBinding((LinearLayout) rootView, flProgress, flProgressExtra, guide100, guide20, guide40, guide60, guide80, ivBack, ivIllustrate, ivTaskHelp, layoutTaskListItemProgress, llAdditional, llLastWeekTask, llNotUnderReview, llTaskList, llUnderReview, llWeek, progressBar, progressBarExtra, rvLastWeekTask, rvTask, taskRewardNum, tvAdditionalBonusTitle, tvCharismaNum, tvCoinFlowNum, tvCoinFlowNumExtra, tvCoinTitle, tvCoinTitleExtra, tvCompletedLevel, tvCompletedLevelExtra, tvCurrentLevel, tvExtraTasks, tvExtraTip, tvExtraTip2, tvNextLevel, tvProgressExtra, tvProgressExtraTip, tvProgressLevel1, tvProgressLevel2, tvProgressLevel3, tvProgressLevel4, tvProgressLevel5, tvProgressNextTip, tvProgressValue1, tvProgressValue2, tvProgressValue3, tvProgressValue4, tvProgressValue5, tvSupportTasks, tvTaskTitle, tvWeek);
        }
        // Turns the numeric id into its resource name in the package:type/entry form. For example,
        // if tvExtraTip were absent but every earlier view present, id holds R.id.tvExtraTip and
        // the name ends in id/tvExtraTip.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException carrying that name, so the failure names the absent
        // view at bind time rather than surfacing later as a bare null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates without a parent by passing null and false, so the root gets no layout parameters
     * from a parent and is not attached anywhere.
     */
    public static DialogAnchorCenterBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout, adds it to parent only when asked, then binds it. Passing
     * attachToParent true with a null parent throws NullPointerException at addView.
     */
    public static DialogAnchorCenterBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false so that LayoutInflater returns the layout's own
        // root view rather than parent; a non-null parent still supplies that root's layout
        // parameters.
        View root = inflater.inflate(R.layout.dialog_anchor_center, parent, false);
        // Attaching happens by hand after inflation and before bind, so if bind then throws, the
        // root has already been added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Throws if the inflated layout lacks any required id.
        return bind(root);
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, the type bind cast the root to.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
