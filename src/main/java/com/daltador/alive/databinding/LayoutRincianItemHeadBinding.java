/*
 * Binds layout_rincian_item_head, a FrameLayout root with four TextView children:
 * tvCumulativeCharm, tvCumulativeCharmTitle, tvValidDurasi and tvValidDurasiTitle. inflate passes
 * the new root to bind, which resolves all four by id before calling the private constructor.
 * Every field of a returned binding is therefore non-null; a missing child raises
 * NullPointerException naming its resource.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutRincianItemHeadBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCumulativeCharm;

  @NonNull
  public final TextView tvCumulativeCharmTitle;

  @NonNull
  public final TextView tvValidDurasi;

  @NonNull
  public final TextView tvValidDurasiTitle;

  private LayoutRincianItemHeadBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvCumulativeCharm, @NonNull TextView tvCumulativeCharmTitle,
      @NonNull TextView tvValidDurasi, @NonNull TextView tvValidDurasiTitle) {
    this.rootView = rootView;
    this.tvCumulativeCharm = tvCumulativeCharm;
    this.tvCumulativeCharmTitle = tvCumulativeCharmTitle;
    this.tvValidDurasi = tvValidDurasi;
    this.tvValidDurasiTitle = tvValidDurasiTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRincianItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRincianItemHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so parent only shapes layout params. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_rincian_item_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRincianItemHeadBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one ends the block.
    int id;
    // Example: if only tvValidDurasiTitle is missing, the first three lookups succeed, id ends at
    // R.id.tvValidDurasiTitle, and that name appears in the exception.
    missingId: {
      id = R.id.tvCumulativeCharm;
      TextView tvCumulativeCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeCharm == null) {
        break missingId;
      }

      id = R.id.tvCumulativeCharmTitle;
      TextView tvCumulativeCharmTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCumulativeCharmTitle == null) {
        break missingId;
      }

      id = R.id.tvValidDurasi;
      TextView tvValidDurasi = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDurasi == null) {
        break missingId;
      }

      id = R.id.tvValidDurasiTitle;
      TextView tvValidDurasiTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidDurasiTitle == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new LayoutRincianItemHeadBinding((FrameLayout) rootView, tvCumulativeCharm,
          tvCumulativeCharmTitle, tvValidDurasi, tvValidDurasiTitle);
    }
    // getResourceName turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
