/*
 * Wraps the fragment_task layout. It inflates that layout, or takes a root that was already
 * inflated, then finds each required child view by id and exposes it as a final public field, so
 * callers reach the views without their own lookups. Control always ends in bind. Both inflate
 * methods build the view tree and pass its root there, and bind either returns a fully populated
 * instance or throws, naming the first id it could not find. An instance keeps no state beyond
 * these view references, and all of them point into the tree under the root.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.ImageWithTextView;

public final class FragmentTaskBinding implements ViewBinding {
  /**
   * The root as passed to bind. It is private and exposed only through getRoot, which narrows its
   * type to FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the child that bind found under the root, and bind checked it for null
   * before construction, so callers can use any field without a null check. Most fields take the
   * id of the same name; layoutTaskListItemProgress and llTaskList are the two whose ids are
   * spelled differently.
   */
  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final FrameLayout flProgressExtra;

  @NonNull
  public final Guideline guide100;

  @NonNull
  public final Guideline guide20;

  @NonNull
  public final Guideline guide40;

  @NonNull
  public final Guideline guide60;

  @NonNull
  public final Guideline guide80;

  /**
   * ImageWithTextView is an app class, so the layout element with this id must be that class or a
   * subclass, or the implicit cast in bind throws ClassCastException.
   */
  @NonNull
  public final ImageWithTextView imgTxt5;

  @NonNull
  public final ImageView ivTaskHelp;

  @NonNull
  public final ConstraintLayout layoutTaskListItemProgress;

  @NonNull
  public final LinearLayout llAdditional;

  @NonNull
  public final LinearLayout llLastWeekTask;

  @NonNull
  public final LinearLayout llNewLastWeekTask;

  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final LinearLayout llNotUnderReview;

  @NonNull
  public final LinearLayout llTaskList;

  @NonNull
  public final LinearLayout llUnderReview;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarExtra;

  @NonNull
  public final RecyclerView rvLastWeekTask;

  @NonNull
  public final RecyclerView rvTask;

  /**
   * Every field from here down is a ControlTextView, so an element with one of these ids declared
   * as another view class in the layout fails the cast in bind.
   */
  @NonNull
  public final ControlTextView taskRewardNum;

  @NonNull
  public final ControlTextView tvAdditionalBonusTitle;

  @NonNull
  public final ControlTextView tvCharismaNum;

  @NonNull
  public final ControlTextView tvCoinFlowNum;

  @NonNull
  public final ControlTextView tvCoinFlowNumExtra;

  @NonNull
  public final ControlTextView tvCoinTitle;

  @NonNull
  public final ControlTextView tvCoinTitleExtra;

  @NonNull
  public final ControlTextView tvCompletedLevel;

  @NonNull
  public final ControlTextView tvCompletedLevelExtra;

  @NonNull
  public final ControlTextView tvCurrentLevel;

  @NonNull
  public final ControlTextView tvExtraTip;

  @NonNull
  public final ControlTextView tvExtraTip2;

  @NonNull
  public final ControlTextView tvNextLevel;

  @NonNull
  public final ControlTextView tvProgressExtra;

  @NonNull
  public final ControlTextView tvProgressExtraTip;

  /**
   * tvProgressLevel1 to 5 and tvProgressValue1 to 5 are ten distinct views with ten distinct ids.
   * bind looks up each one, so removing one from the layout breaks the binding even if no caller
   * touches it.
   */
  @NonNull
  public final ControlTextView tvProgressLevel1;

  @NonNull
  public final ControlTextView tvProgressLevel2;

  @NonNull
  public final ControlTextView tvProgressLevel3;

  @NonNull
  public final ControlTextView tvProgressLevel4;

  @NonNull
  public final ControlTextView tvProgressLevel5;

  @NonNull
  public final ControlTextView tvProgressNextTip;

  @NonNull
  public final ControlTextView tvProgressValue1;

  @NonNull
  public final ControlTextView tvProgressValue2;

  @NonNull
  public final ControlTextView tvProgressValue3;

  @NonNull
  public final ControlTextView tvProgressValue4;

  @NonNull
  public final ControlTextView tvProgressValue5;

  @NonNull
  public final ControlTextView tvTaskTitle;

  @NonNull
  public final ControlTextView tvWeek;

  /**
   * Private, so the only way to get an instance is bind, called directly or through inflate, which
   * has already proved every argument non-null. The parameter order must match the call at the end
   * of bind; because many neighbouring parameters share a type, swapping two of them still
   * compiles but wires fields to the wrong views.
   */
  private FragmentTaskBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flProgress,
      @NonNull FrameLayout flProgressExtra, @NonNull Guideline guide100, @NonNull Guideline guide20,
      @NonNull Guideline guide40, @NonNull Guideline guide60, @NonNull Guideline guide80,
      @NonNull ImageWithTextView imgTxt5, @NonNull ImageView ivTaskHelp,
      @NonNull ConstraintLayout layoutTaskListItemProgress, @NonNull LinearLayout llAdditional,
      @NonNull LinearLayout llLastWeekTask, @NonNull LinearLayout llNewLastWeekTask,
      @NonNull LinearLayout llNoData, @NonNull LinearLayout llNotUnderReview,
      @NonNull LinearLayout llTaskList, @NonNull LinearLayout llUnderReview,
      @NonNull LinearLayout llWeek, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarExtra, @NonNull RecyclerView rvLastWeekTask,
      @NonNull RecyclerView rvTask, @NonNull ControlTextView taskRewardNum,
      @NonNull ControlTextView tvAdditionalBonusTitle, @NonNull ControlTextView tvCharismaNum,
      @NonNull ControlTextView tvCoinFlowNum, @NonNull ControlTextView tvCoinFlowNumExtra,
      @NonNull ControlTextView tvCoinTitle, @NonNull ControlTextView tvCoinTitleExtra,
      @NonNull ControlTextView tvCompletedLevel, @NonNull ControlTextView tvCompletedLevelExtra,
      @NonNull ControlTextView tvCurrentLevel, @NonNull ControlTextView tvExtraTip,
      @NonNull ControlTextView tvExtraTip2, @NonNull ControlTextView tvNextLevel,
      @NonNull ControlTextView tvProgressExtra, @NonNull ControlTextView tvProgressExtraTip,
      @NonNull ControlTextView tvProgressLevel1, @NonNull ControlTextView tvProgressLevel2,
      @NonNull ControlTextView tvProgressLevel3, @NonNull ControlTextView tvProgressLevel4,
      @NonNull ControlTextView tvProgressLevel5, @NonNull ControlTextView tvProgressNextTip,
      @NonNull ControlTextView tvProgressValue1, @NonNull ControlTextView tvProgressValue2,
      @NonNull ControlTextView tvProgressValue3, @NonNull ControlTextView tvProgressValue4,
      @NonNull ControlTextView tvProgressValue5, @NonNull ControlTextView tvTaskTitle,
      @NonNull ControlTextView tvWeek) {
    // Plain one-to-one assignments with no checks here, since bind has already rejected any
    // missing view.
    this.rootView = rootView;
    this.flProgress = flProgress;
    this.flProgressExtra = flProgressExtra;
    this.guide100 = guide100;
    this.guide20 = guide20;
    this.guide40 = guide40;
    this.guide60 = guide60;
    this.guide80 = guide80;
    this.imgTxt5 = imgTxt5;
    this.ivTaskHelp = ivTaskHelp;
    this.layoutTaskListItemProgress = layoutTaskListItemProgress;
    this.llAdditional = llAdditional;
    this.llLastWeekTask = llLastWeekTask;
    this.llNewLastWeekTask = llNewLastWeekTask;
    this.llNoData = llNoData;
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
    this.tvTaskTitle = tvTaskTitle;
    this.tvWeek = tvWeek;
  }

  /**
   * Meets ViewBinding.getRoot with a covariant FrameLayout return type, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so LayoutInflater has no parent from which to build layout params for the
   * root at inflation time.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced directly to
   * add the root.
   */
  @NonNull
  public static FragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent. The parent, if given, still supplies layout params for that root.
    View root = inflater.inflate(R.layout.fragment_task, parent, false);
    // Attaching is done by hand after inflation, so the view passed on to bind is the root of
    // fragment_task whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and validation are shared with callers that inflated the view themselves and call
    // bind directly.
    return bind(root);
  }

  /**
   * Finds every required child under rootView and builds the binding, or throws
   * NullPointerException naming the first id, in lookup order, whose search returned null.
   * rootView must be the root of fragment_task and must be a FrameLayout; that cast happens only
   * after all lookups succeed.
   */
  @NonNull
  public static FragmentTaskBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each successful lookup falls through to the next, so the only exits are the final return and
    // a break, after which id still holds the failing id. For example, if the layout lacks
    // llNoData, thirteen lookups succeed and the fourteenth returns null. The exception then names
    // llNoData's resource, and later ids are never checked.
    missingId: {
      // id is set before each lookup so that a break reports exactly this id.
      id = R.id.flProgress;
      // findChildViewById is generic, so its result is cast to FrameLayout at this assignment. A
      // view with this id but an unrelated class throws ClassCastException here instead of
      // reaching the null check.
      FrameLayout flProgress = ViewBindings.findChildViewById(rootView, id);
      if (flProgress == null) {
        break missingId;
      }

      // Each Extra-suffixed view has its own id and its own lookup, separate from its unsuffixed
      // counterpart, so either one can be missing alone and be the one reported.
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

      id = R.id.imgTxt5;
      ImageWithTextView imgTxt5 = ViewBindings.findChildViewById(rootView, id);
      if (imgTxt5 == null) {
        break missingId;
      }

      id = R.id.ivTaskHelp;
      ImageView ivTaskHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivTaskHelp == null) {
        break missingId;
      }

      // The id here is layout_task_list_item_progress while the field is camel-cased, so renaming
      // the id in the layout means changing this reference as well.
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

      id = R.id.llNewLastWeekTask;
      LinearLayout llNewLastWeekTask = ViewBindings.findChildViewById(rootView, id);
      if (llNewLastWeekTask == null) {
        break missingId;
      }

      id = R.id.llNoData;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.llNotUnderReview;
      LinearLayout llNotUnderReview = ViewBindings.findChildViewById(rootView, id);
      if (llNotUnderReview == null) {
        break missingId;
      }

      // The same spelling gap as above: the id ll_task_list feeds the field llTaskList.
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

      // Both RecyclerViews are only located here; no adapter or layout manager is set on them.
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

      id = R.id.tvTaskTitle;
      ControlTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskTitle == null) {
        break missingId;
      }

      // This is the last lookup; reaching the return below means all fifty child views were found.
      id = R.id.tvWeek;
      ControlTextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if bind was given a root that is not a
      // FrameLayout, even though every child was found.
      return new FragmentTaskBinding((FrameLayout) rootView, flProgress, flProgressExtra, guide100,
          guide20, guide40, guide60, guide80, imgTxt5, ivTaskHelp, layoutTaskListItemProgress,
          llAdditional, llLastWeekTask, llNewLastWeekTask, llNoData, llNotUnderReview, llTaskList,
          llUnderReview, llWeek, progressBar, progressBarExtra, rvLastWeekTask, rvTask,
          taskRewardNum, tvAdditionalBonusTitle, tvCharismaNum, tvCoinFlowNum, tvCoinFlowNumExtra,
          tvCoinTitle, tvCoinTitleExtra, tvCompletedLevel, tvCompletedLevelExtra, tvCurrentLevel,
          tvExtraTip, tvExtraTip2, tvNextLevel, tvProgressExtra, tvProgressExtraTip, tvProgressLevel1,
          tvProgressLevel2, tvProgressLevel3, tvProgressLevel4, tvProgressLevel5, tvProgressNextTip,
          tvProgressValue1, tvProgressValue2, tvProgressValue3, tvProgressValue4, tvProgressValue5,
          tvTaskTitle, tvWeek);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form so that the message can be read.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException for any layout that lacks a required view, so a binding
    // never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
