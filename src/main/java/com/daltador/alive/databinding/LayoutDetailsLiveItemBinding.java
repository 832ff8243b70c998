/*
 * Binds the layout_details_live_item layout: a LinearLayout root plus five TextViews exposed as
 * public final fields. inflate builds the tree and passes it to bind; bind locates each child by
 * ID, stops at the first one missing, and only then constructs the object.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutDetailsLiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCharisma;

  @NonNull
  public final TextView tvCumulativeCharmTitle;

  @NonNull
  public final TextView tvDateline;

  @NonNull
  public final TextView tvLiveStreaming;

  @NonNull
  public final TextView tvLiveTime;

  private LayoutDetailsLiveItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCharisma,
      @NonNull TextView tvCumulativeCharmTitle, @NonNull TextView tvDateline,
      @NonNull TextView tvLiveStreaming, @NonNull TextView tvLiveTime) {
    this.rootView = rootView;
    this.tvCharisma = tvCharisma;
    this.tvCumulativeCharmTitle = tvCumulativeCharmTitle;
    this.tvDateline = tvDateline;
    this.tvLiveStreaming = tvLiveStreaming;
    this.tvLiveTime = tvLiveTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDetailsLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDetailsLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attachToParent separately decides whether
    // addView is called, and true with a null parent fails on that call.
    View root = inflater.inflate(R.layout.layout_details_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDetailsLiveItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in order; the first missing one is reported by its ID.
    int id;
    // Of the five lookups, the first null wins: if tvCharisma is absent, the later four are never
    // searched and the error names tvCharisma.
    missingId: {
      id = R.id.tvCharisma;
      TextView tvCharisma = ViewBindings.findChildViewById(rootView, id);
      if (tvCharisma == null) {
        break missingId;
      }

      id = R.id.tvCumulativeCharmTitle;
      TextView tvCumulativeCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeCharmTitle == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      TextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvLiveStreaming;
      TextView tvLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreaming == null) {
        break missingId;
      }

      id = R.id.tvLiveTime;
      TextView tvLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; the children are already confirmed
      // non-null, matching the constructor's @NonNull parameters.
      return new LayoutDetailsLiveItemBinding((LinearLayout) rootView, tvCharisma,
          tvCumulativeCharmTitle, tvDateline, tvLiveStreaming, tvLiveTime);
    }
    // id is definitely assigned here because every break follows an assignment, which Java's
    // definite-assignment rule requires for this read.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that catch this NullPointerException get the resource name in its message, which
    // tells them which layout ID is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
