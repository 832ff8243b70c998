/*
 * Binds the user achievements layout, rooted in a NestedScrollView, to typed references for two
 * RecyclerViews, two ControlTextView labels, an ImageView and a TextView. Both inflate overloads
 * build the tree from R.layout.fragment_user_achievements and pass its root to bind. bind checks
 * each required id in alphabetical order, then either builds the immutable binding or throws
 * NullPointerException naming the first absent id. Each call returns a new instance, and nothing
 * is cached between calls.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentUserAchievementsBinding implements ViewBinding {
  /**
   * getRoot returns this unchanged; the cast in bind makes a root of any other class fail with
   * ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivDetail;

  @NonNull
  public final RecyclerView recyclerViewReceive;

  @NonNull
  public final RecyclerView recyclerViewSend;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final ControlTextView tvGiftReceiveNone;

  @NonNull
  public final ControlTextView tvGiftSendNone;

  private FragmentUserAchievementsBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivDetail, @NonNull RecyclerView recyclerViewReceive,
      @NonNull RecyclerView recyclerViewSend, @NonNull TextView tvDetail,
      @NonNull ControlTextView tvGiftReceiveNone, @NonNull ControlTextView tvGiftSendNone) {
    this.rootView = rootView;
    this.ivDetail = ivDetail;
    this.recyclerViewReceive = recyclerViewReceive;
    this.recyclerViewSend = recyclerViewSend;
    this.tvDetail = tvDetail;
    this.tvGiftReceiveNone = tvGiftReceiveNone;
    this.tvGiftSendNone = tvGiftSendNone;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed here only so the root gets layout params. addView below does the attaching,
    // so when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_user_achievements, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserAchievementsBinding bind(@NonNull View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivDetail;
      // findChildViewById takes its return type from the variable. A view with this id that is not
      // an ImageView throws ClassCastException at this assignment instead of taking the missing-id
      // path.
      ImageView ivDetail = ViewBindings.findChildViewById(rootView, id);
      if (ivDetail == null) {
        break missingId;
      }

      id = R.id.recyclerViewReceive;
      RecyclerView recyclerViewReceive = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReceive == null) {
        break missingId;
      }

      // Checked after recyclerViewReceive, so if both lists are absent the exception names only
      // recyclerViewReceive.
      id = R.id.recyclerViewSend;
      RecyclerView recyclerViewSend = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSend == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvGiftReceiveNone;
      ControlTextView tvGiftReceiveNone = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftReceiveNone == null) {
        break missingId;
      }

      id = R.id.tvGiftSendNone;
      ControlTextView tvGiftSendNone = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftSendNone == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument is non-null here.
      return new FragmentUserAchievementsBinding((NestedScrollView) rootView, ivDetail,
          recyclerViewReceive, recyclerViewSend, tvDetail, tvGiftReceiveNone, tvGiftSendNone);
    }
    // After a break, id still holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
