/*
 * Binds the layout_live_active_value view tree: a LinearLayout root holding an ImageView, a
 * RoundCornerProgressBar and two ControlTextViews. Both inflate overloads build the tree and call
 * bind. bind looks up the four children in a fixed order and builds the immutable binding only
 * when all are present, so every public field is non-null.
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

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveActiveValueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final RoundCornerProgressBar progressBar;

  @NonNull
  public final ControlTextView tvRate;

  @NonNull
  public final ControlTextView tvText;

  /**
   * Private; bind is the only caller and passes views it has already checked.
   */
  private LayoutLiveActiveValueBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTip,
      @NonNull RoundCornerProgressBar progressBar, @NonNull ControlTextView tvRate,
      @NonNull ControlTextView tvText) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.progressBar = progressBar;
    this.tvRate = tvRate;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveActiveValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveActiveValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the inflated root layout params from that container, while false keeps
    // attaching under this method's control; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_live_active_value, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveActiveValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivTip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      // The resource id progress_bar maps to the field progressBar and tv_rate to tvRate, so
      // renaming an id in the layout changes the R.id constant used here.
      id = R.id.progress_bar;
      RoundCornerProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      ControlTextView tvRate = ViewBindings.findChildViewById(rootView, id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ControlTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new LayoutLiveActiveValueBinding((LinearLayout) rootView, ivTip, progressBar, tvRate,
          tvText);
    }
    // For example, if ivTip and progress_bar are found but tv_rate is not, id holds R.id.tv_rate
    // and only that name appears in the message, even if tv_text is also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
