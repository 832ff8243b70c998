/*
 * Binds fragment_active_value_rank under a FrameLayout root. inflate builds the tree, and bind
 * looks up nine children by id in declaration order, throwing on the first absent one. The result
 * holds a RecyclerView, a SwipeRefreshLayout, a circular avatar, a rank image, four
 * ControlTextViews and a LinearLayout as final non-null fields.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.CircularImageView;

public final class FragmentActiveValueRankBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Held as CircularImageView from the shapeimageview library. The layout element must be that
   * class, otherwise the typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CircularImageView ivAvatar;

  @NonNull
  public final ImageView ivRank;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvNickname;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvValue;

  /**
   * Typed as ControlTextView, not as a layout, so the element with this id must be a
   * ControlTextView or a subclass.
   */
  @NonNull
  public final ControlTextView viewAction;

  @NonNull
  public final LinearLayout viewRank;

  /**
   * Private, so instances come only from bind once all nine views were found.
   */
  private FragmentActiveValueRankBinding(@NonNull FrameLayout rootView,
      @NonNull CircularImageView ivAvatar, @NonNull ImageView ivRank,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshView,
      @NonNull ControlTextView tvNickname, @NonNull ControlTextView tvRank,
      @NonNull ControlTextView tvValue, @NonNull ControlTextView viewAction,
      @NonNull LinearLayout viewRank) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivRank = ivRank;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvValue = tvValue;
    this.viewAction = viewAction;
    this.viewRank = viewRank;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActiveValueRankBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActiveValueRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so inflate returns the root rather than parent, which bind needs.
    // parent still supplies layout params, and addView then attaches the root by hand, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_active_value_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActiveValueRankBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is then reported.
    int id;
    // A failed lookup breaks out with id still set to that view's id. For example, a layout
    // without tvValue stops at that step, and viewAction and viewRank are never looked up.
    missingId: {
      id = R.id.ivAvatar;
      CircularImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivRank;
      ImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvValue;
      ControlTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.viewAction;
      ControlTextView viewAction = ViewBindings.findChildViewById(rootView, id);
      if (viewAction == null) {
        break missingId;
      }

      id = R.id.viewRank;
      LinearLayout viewRank = ViewBindings.findChildViewById(rootView, id);
      if (viewRank == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout.
      return new FragmentActiveValueRankBinding((FrameLayout) rootView, ivAvatar, ivRank,
          recyclerView, refreshView, tvNickname, tvRank, tvValue, viewAction, viewRank);
    }
    // Only reached through a break; the message carries the resource name of the first missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
