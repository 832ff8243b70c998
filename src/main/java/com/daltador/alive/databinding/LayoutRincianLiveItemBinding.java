/*
 * Binds layout_rincian_live_item, a LinearLayout root with five TextView children: tvCharisma,
 * tvCumulativeCharmTitle, tvDateline, tvLiveStreaming and tvLiveTime. Both inflate overloads pass
 * the root to bind. bind checks the children in that order and returns a binding only when all are
 * present; otherwise it throws NullPointerException naming the first missing id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRincianLiveItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCharisma;

  /**
   * R.id.tvCumulativeCharmTitle is the same id constant that LayoutRincianItemHeadBinding uses.
   * The lookups stay separate because each bind searches only under the root it is given.
   */
  @NonNull
  public final TextView tvCumulativeCharmTitle;

  @NonNull
  public final TextView tvDateline;

  @NonNull
  public final TextView tvLiveStreaming;

  @NonNull
  public final TextView tvLiveTime;

  private LayoutRincianLiveItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCharisma,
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
  public static LayoutRincianLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRincianLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false during inflation; when attachToParent is true, parent must be non-null
    // for the addView call.
    View root = inflater.inflate(R.layout.layout_rincian_live_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRincianLiveItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends the block.
    int id;
    // Example: if tvCharisma exists but tvCumulativeCharmTitle does not, the break leaves id at
    // R.id.tvCumulativeCharmTitle. The last three lookups are skipped, and the message names that
    // id.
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

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new LayoutRincianLiveItemBinding((LinearLayout) rootView, tvCharisma,
          tvCumulativeCharmTitle, tvDateline, tvLiveStreaming, tvLiveTime);
    }
    // Only a break reaches this line, with id still set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
