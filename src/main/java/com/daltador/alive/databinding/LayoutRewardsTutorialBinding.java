/*
 * Binds layout_rewards_tutorial: a LinearLayout root with an ImageView btnClose, TextViews
 * btnDoTask and btnLearnMore, an ImageView imgTutorial, and TextViews txtDescription and txtTitle.
 * Inflation and binding follow one path, inflate then bind, and bind checks the six ids in that
 * order. No listeners or text are set here. Callers attach them through the public fields after
 * binding succeeds.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRewardsTutorialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * btnClose is an ImageView while btnDoTask and btnLearnMore are TextViews. If the layout changes
   * the widget type at one of these ids, the field type must change to match, or the assignment in
   * bind throws ClassCastException.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final TextView btnDoTask;

  @NonNull
  public final TextView btnLearnMore;

  @NonNull
  public final ImageView imgTutorial;

  @NonNull
  public final TextView txtDescription;

  @NonNull
  public final TextView txtTitle;

  private LayoutRewardsTutorialBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
      @NonNull TextView btnDoTask, @NonNull TextView btnLearnMore, @NonNull ImageView imgTutorial,
      @NonNull TextView txtDescription, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnDoTask = btnDoTask;
    this.btnLearnMore = btnLearnMore;
    this.imgTutorial = imgTutorial;
    this.txtDescription = txtDescription;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRewardsTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardsTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation, so parent only supplies layout params. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_rewards_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardsTutorialBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends the block.
    int id;
    // Example: with btnClose and btnDoTask found but btnLearnMore missing, id is R.id.btnLearnMore
    // at the break. imgTutorial, txtDescription and txtTitle are then skipped.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDoTask;
      TextView btnDoTask = ViewBindings.findChildViewById(rootView, id);
      if (btnDoTask == null) {
        break missingId;
      }

      id = R.id.btnLearnMore;
      TextView btnLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnMore == null) {
        break missingId;
      }

      id = R.id.imgTutorial;
      ImageView imgTutorial = ViewBindings.findChildViewById(rootView, id);
      if (imgTutorial == null) {
        break missingId;
      }

      id = R.id.txtDescription;
      TextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // All six children are non-null here. The root cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new LayoutRewardsTutorialBinding((LinearLayout) rootView, btnClose, btnDoTask,
          btnLearnMore, imgTutorial, txtDescription, txtTitle);
    }
    // id still holds the failed lookup, so the message names the first missing view rather than
    // the last one checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
