/*
 * Wraps the personal_five layout. It takes an inflated or existing view tree, finds 27 child views
 * by id and keeps them as public final fields beside the LinearLayout root. Both inflate overloads
 * end in bind. bind looks the ids up in a fixed order and either builds an instance through the
 * private constructor or throws, naming the first id it could not find. An instance holds only
 * these view references and never changes after construction.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/**
 * Only bind creates instances, because the constructor is private, so every public field has
 * passed a null check before it is stored.
 */
public final class PersonalFiveBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object, and every
   * other field is a view found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCheckMoreISpeak;

  @NonNull
  public final ImageView ivCheckMoreInterests;

  @NonNull
  public final ImageView ivInterests;

  @NonNull
  public final ImageView ivMedals;

  @NonNull
  public final ImageView ivSpeak;

  /**
   * The three line views are kept as plain View because bind looks them up without a cast, so a
   * view of any type with these ids is accepted.
   */
  @NonNull
  public final View lineInterests;

  @NonNull
  public final View lineMedals;

  @NonNull
  public final View lineSpeak;

  @NonNull
  public final LinearLayout pnlInterestValues;

  @NonNull
  public final RecyclerView recyclerViewMedal;

  @NonNull
  public final RecyclerView recyclerViewSpeak;

  @NonNull
  public final RecyclerView recyclerViewVerification;

  /**
   * bind casts each of these lookups to ControlTextView, so a view with one of these ids but a
   * different class throws ClassCastException instead of producing the missing-view message.
   */
  @NonNull
  public final ControlTextView tvCheckMoreILearn;

  @NonNull
  public final ControlTextView tvInterest;

  @NonNull
  public final ControlTextView tvInterestNone;

  @NonNull
  public final ControlTextView tvInterestNum;

  @NonNull
  public final ControlTextView tvLeaning;

  @NonNull
  public final ControlTextView tvLearn;

  @NonNull
  public final ControlTextView tvLearnNone;

  @NonNull
  public final ControlTextView tvMedal;

  @NonNull
  public final ControlTextView tvMedalNum;

  @NonNull
  public final ControlTextView tvSpeak;

  @NonNull
  public final ControlTextView tvSpeakNone;

  @NonNull
  public final ControlTextView tvSpeakNum;

  @NonNull
  public final ControlTextView tvVerificationDetail;

  @NonNull
  public final ControlTextView tvVerificationNone;

  @NonNull
  public final LinearLayout viewLearning;

  /**
   * Stores each argument unchanged. bind passes only non-null results, in the same order as this
   * parameter list, and since many parameters share a type, a swapped argument would still
   * compile.
   */
  private PersonalFiveBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCheckMoreISpeak, @NonNull ImageView ivCheckMoreInterests,
      @NonNull ImageView ivInterests, @NonNull ImageView ivMedals, @NonNull ImageView ivSpeak,
      @NonNull View lineInterests, @NonNull View lineMedals, @NonNull View lineSpeak,
      @NonNull LinearLayout pnlInterestValues, @NonNull RecyclerView recyclerViewMedal,
      @NonNull RecyclerView recyclerViewSpeak, @NonNull RecyclerView recyclerViewVerification,
      @NonNull ControlTextView tvCheckMoreILearn, @NonNull ControlTextView tvInterest,
      @NonNull ControlTextView tvInterestNone, @NonNull ControlTextView tvInterestNum,
      @NonNull ControlTextView tvLeaning, @NonNull ControlTextView tvLearn,
      @NonNull ControlTextView tvLearnNone, @NonNull ControlTextView tvMedal,
      @NonNull ControlTextView tvMedalNum, @NonNull ControlTextView tvSpeak,
      @NonNull ControlTextView tvSpeakNone, @NonNull ControlTextView tvSpeakNum,
      @NonNull ControlTextView tvVerificationDetail, @NonNull ControlTextView tvVerificationNone,
      @NonNull LinearLayout viewLearning) {
    this.rootView = rootView;
    this.ivCheckMoreISpeak = ivCheckMoreISpeak;
    this.ivCheckMoreInterests = ivCheckMoreInterests;
    this.ivInterests = ivInterests;
    this.ivMedals = ivMedals;
    this.ivSpeak = ivSpeak;
    this.lineInterests = lineInterests;
    this.lineMedals = lineMedals;
    this.lineSpeak = lineSpeak;
    this.pnlInterestValues = pnlInterestValues;
    this.recyclerViewMedal = recyclerViewMedal;
    this.recyclerViewSpeak = recyclerViewSpeak;
    this.recyclerViewVerification = recyclerViewVerification;
    this.tvCheckMoreILearn = tvCheckMoreILearn;
    this.tvInterest = tvInterest;
    this.tvInterestNone = tvInterestNone;
    this.tvInterestNum = tvInterestNum;
    this.tvLeaning = tvLeaning;
    this.tvLearn = tvLearn;
    this.tvLearnNone = tvLearnNone;
    this.tvMedal = tvMedal;
    this.tvMedalNum = tvMedalNum;
    this.tvSpeak = tvSpeak;
    this.tvSpeakNone = tvSpeakNone;
    this.tvSpeakNum = tvSpeakNum;
    this.tvVerificationDetail = tvVerificationDetail;
    this.tvVerificationNone = tvVerificationNone;
    this.viewLearning = viewLearning;
  }

  /**
   * Satisfies ViewBinding by returning the outermost view, which is what a caller attaches or sets
   * as content, for example setContentView(binding.getRoot()).
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so no container supplies layout params for the
   * root until someone adds it.
   */
  @NonNull
  public static PersonalFiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view afterwards, so bind receives the
   * layout root rather than the parent that LayoutInflater returns when it attaches. A non-null
   * parent, even when not attaching, lets the inflater build matching layout params for the root.
   * attachToParent true needs a non-null parent, since addView is called on it directly.
   */
  @NonNull
  public static PersonalFiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.personal_five, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast at the end throws ClassCastException. A child
   * found with a matching id but another type also fails its cast, and does not produce the
   * missing-view message.
   */
  @NonNull
  public static PersonalFiveBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is assigned before its lookup, so after a break the variable names the view that
    // failed; moving an assignment after its lookup would report the previous id. Example: if the
    // first three image views are found and iv_medals is not, id holds R.id.iv_medals when the
    // block exits.
    missingId: {
      id = R.id.ivCheckMoreISpeak;
      ImageView ivCheckMoreISpeak = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMoreISpeak == null) {
        break missingId;
      }

      id = R.id.ivCheckMoreInterests;
      ImageView ivCheckMoreInterests = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCheckMoreInterests == null) {
        break missingId;
      }

      id = R.id.iv_interests;
      ImageView ivInterests = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivInterests == null) {
        break missingId;
      }

      id = R.id.iv_medals;
      ImageView ivMedals = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMedals == null) {
        break missingId;
      }

      id = R.id.iv_speak;
      ImageView ivSpeak = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSpeak == null) {
        break missingId;
      }

      id = R.id.line_interests;
      View lineInterests = ViewBindings.findChildViewById(rootView, id);
      if (lineInterests == null) {
        break missingId;
      }

      id = R.id.line_medals;
      View lineMedals = ViewBindings.findChildViewById(rootView, id);
      if (lineMedals == null) {
        break missingId;
      }

      id = R.id.line_speak;
      View lineSpeak = ViewBindings.findChildViewById(rootView, id);
      if (lineSpeak == null) {
        break missingId;
      }

      id = R.id.pnlInterestValues;
      LinearLayout pnlInterestValues = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlInterestValues == null) {
        break missingId;
      }

      id = R.id.recyclerViewMedal;
      RecyclerView recyclerViewMedal = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewMedal == null) {
        break missingId;
      }

      id = R.id.recyclerViewSpeak;
      RecyclerView recyclerViewSpeak = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSpeak == null) {
        break missingId;
      }

      id = R.id.recyclerViewVerification;
      RecyclerView recyclerViewVerification = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewVerification == null) {
        break missingId;
      }

      id = R.id.tvCheckMoreILearn;
      ControlTextView tvCheckMoreILearn = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCheckMoreILearn == null) {
        break missingId;
      }

      id = R.id.tvInterest;
      ControlTextView tvInterest = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterest == null) {
        break missingId;
      }

      id = R.id.tvInterestNone;
      ControlTextView tvInterestNone = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterestNone == null) {
        break missingId;
      }

      id = R.id.tvInterestNum;
      ControlTextView tvInterestNum = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInterestNum == null) {
        break missingId;
      }

      id = R.id.tvLeaning;
      ControlTextView tvLeaning = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLeaning == null) {
        break missingId;
      }

      id = R.id.tvLearn;
      ControlTextView tvLearn = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tvLearnNone;
      ControlTextView tvLearnNone = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLearnNone == null) {
        break missingId;
      }

      id = R.id.tvMedal;
      ControlTextView tvMedal = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMedal == null) {
        break missingId;
      }

      id = R.id.tvMedalNum;
      ControlTextView tvMedalNum = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMedalNum == null) {
        break missingId;
      }

      id = R.id.tvSpeak;
      ControlTextView tvSpeak = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeak == null) {
        break missingId;
      }

      id = R.id.tvSpeakNone;
      ControlTextView tvSpeakNone = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakNone == null) {
        break missingId;
      }

      id = R.id.tvSpeakNum;
      ControlTextView tvSpeakNum = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSpeakNum == null) {
        break missingId;
      }

      id = R.id.tvVerificationDetail;
      ControlTextView tvVerificationDetail = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationDetail == null) {
        break missingId;
      }

      id = R.id.tvVerificationNone;
      ControlTextView tvVerificationNone = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvVerificationNone == null) {
        break missingId;
      }

      id = R.id.viewLearning;
      LinearLayout viewLearning = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewLearning == null) {
        break missingId;
      }

      // Reached only when all 27 lookups returned a view; the root cast here is the same object
      // that every lookup searched.
      return new PersonalFiveBinding((LinearLayout) rootView, ivCheckMoreISpeak,
          ivCheckMoreInterests, ivInterests, ivMedals, ivSpeak, lineInterests, lineMedals, lineSpeak,
          pnlInterestValues, recyclerViewMedal, recyclerViewSpeak, recyclerViewVerification,
          tvCheckMoreILearn, tvInterest, tvInterestNone, tvInterestNum, tvLeaning, tvLearn,
          tvLearnNone, tvMedal, tvMedalNum, tvSpeak, tvSpeakNone, tvSpeakNum, tvVerificationDetail,
          tvVerificationNone, viewLearning);
    }
    // Turns the numeric id into its full resource name, of the form package:id/iv_medals, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type also catch a layout that lacks
    // one of these ids; nothing is bound on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
