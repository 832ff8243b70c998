/*
 * Binds the fragmet_live_active_value layout: a LinearLayout root with an ImageView, two nested
 * LinearLayouts and four ControlTextView fields (tvActiveValue, tvRank, tvRankPre, tvRankAfter).
 * inflate builds the tree and forwards it to bind. bind looks up all seven children in declaration
 * order and throws on the first id that has no view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmetLiveActiveValueBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot with the narrower LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final LinearLayout llRate;

  @NonNull
  public final ControlTextView tvActiveValue;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvRankAfter;

  @NonNull
  public final ControlTextView tvRankPre;

  @NonNull
  public final LinearLayout viewRank;

  private FragmetLiveActiveValueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivRank,
      @NonNull LinearLayout llRate, @NonNull ControlTextView tvActiveValue,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvRankAfter,
      @NonNull ControlTextView tvRankPre, @NonNull LinearLayout viewRank) {
    this.rootView = rootView;
    this.ivRank = ivRank;
    this.llRate = llRate;
    this.tvActiveValue = tvActiveValue;
    this.tvRank = tvRank;
    this.tvRankAfter = tvRankAfter;
    this.tvRankPre = tvRankPre;
    this.viewRank = viewRank;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmetLiveActiveValueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmetLiveActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. addView below does it only when requested, and
    // fails with a null parent.
    View root = inflater.inflate(R.layout.fragmet_live_active_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmetLiveActiveValueBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in a fixed order and break out on the first null, leaving that view's id in id.
    // For example, if tvRank and viewRank are both absent, tvRank is the one reported because it
    // is looked up first.
    missingId: {
      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.llRate;
      LinearLayout llRate = ViewBindings.findChildViewById(rootView, id);
      if (llRate == null) {
        break missingId;
      }

      id = R.id.tvActiveValue;
      ControlTextView tvActiveValue = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveValue == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRankAfter;
      ControlTextView tvRankAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvRankAfter == null) {
        break missingId;
      }

      id = R.id.tvRankPre;
      ControlTextView tvRankPre = ViewBindings.findChildViewById(rootView, id);
      if (tvRankPre == null) {
        break missingId;
      }

      id = R.id.viewRank;
      LinearLayout viewRank = ViewBindings.findChildViewById(rootView, id);
      if (viewRank == null) {
        break missingId;
      }

      // The cast fails with ClassCastException when the root is not a LinearLayout.
      return new FragmetLiveActiveValueBinding((LinearLayout) rootView, ivRank, llRate,
          tvActiveValue, tvRank, tvRankAfter, tvRankPre, viewRank);
    }
    // Builds the error text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
