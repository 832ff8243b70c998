/*
 * Keeps typed references to the views of a layout with a FrameLayout root. That layout holds a
 * SmartRefreshLayout, a RecyclerView and a labelled strip with a text view. inflate inflates the
 * layout and calls bind, and bind finds the four children in order and fails with an exception
 * naming the first one it cannot find.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentRincianLiveBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library.
   */
  @NonNull
  public final SmartRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final LinearLayout viewDateline;

  private FragmentRincianLiveBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshView, @NonNull RecyclerView rvData,
      @NonNull ControlTextView tvDateline, @NonNull LinearLayout viewDateline) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvData = rvData;
    this.tvDateline = tvDateline;
    this.viewDateline = viewDateline;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRincianLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRincianLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout parameters. Attaching is left to
    // addView, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_rincian_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRincianLiveBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so the exit after the block knows which view was missing.
    missingId: {
      id = R.id.refreshView;
      SmartRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.viewDateline;
      LinearLayout viewDateline = ViewBindings.findChildViewById(rootView, id);
      if (viewDateline == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentRincianLiveBinding((FrameLayout) rootView, refreshView, rvData, tvDateline,
          viewDateline);
    }
    // Turns the missing view's numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
