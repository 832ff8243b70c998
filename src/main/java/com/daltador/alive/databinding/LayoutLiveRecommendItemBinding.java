/*
 * Binds the layout_live_recommend_item layout: a FrameLayout root with seven required children,
 * among them a RecyclerView inside a SwipeRefreshLayout. inflate builds the tree and calls bind.
 * bind looks up each child in field order, throws a NullPointerException naming the first ID it
 * cannot find, and otherwise passes all seven to the private constructor, so callers can use every
 * field without null checks.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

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

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiveRecommendItemBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as FrameLayout, so callers can use FrameLayout methods on it without
   * a cast.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout containerList;

  @NonNull
  public final LinearLayout containerRecommend;

  /**
   * Only looked up and stored here. The binding sets no adapter, layout manager or listener on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Found by ID like the other children. Any refresh listener or refreshing state is left for the
   * caller to set.
   */
  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvRecommend;

  @NonNull
  public final ImageView viewCollapse;

  @NonNull
  public final FrameLayout viewRecommend;

  /**
   * Reached only from bind, after every lookup has returned a view.
   */
  private LayoutLiveRecommendItemBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout containerList, @NonNull LinearLayout containerRecommend,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshView,
      @NonNull ControlTextView tvRecommend, @NonNull ImageView viewCollapse,
      @NonNull FrameLayout viewRecommend) {
    this.rootView = rootView;
    this.containerList = containerList;
    this.containerRecommend = containerRecommend;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvRecommend = tvRecommend;
    this.viewCollapse = viewCollapse;
    this.viewRecommend = viewRecommend;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveRecommendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is forced here, and the parent, if any, only shapes the root's layout params.
    // Attaching happens below.
    View root = inflater.inflate(R.layout.layout_live_recommend_item, parent, false);
    // Passing true with a null parent fails at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveRecommendItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // Setting id before each lookup keeps it pointing at the failed child once control breaks out
    // of the block.
    missingId: {
      id = R.id.containerList;
      LinearLayout containerList = ViewBindings.findChildViewById(rootView, id);
      if (containerList == null) {
        break missingId;
      }

      id = R.id.containerRecommend;
      LinearLayout containerRecommend = ViewBindings.findChildViewById(rootView, id);
      if (containerRecommend == null) {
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

      id = R.id.tvRecommend;
      ControlTextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.viewCollapse;
      ImageView viewCollapse = ViewBindings.findChildViewById(rootView, id);
      if (viewCollapse == null) {
        break missingId;
      }

      id = R.id.viewRecommend;
      FrameLayout viewRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewRecommend == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root of another class throws ClassCastException.
      return new LayoutLiveRecommendItemBinding((FrameLayout) rootView, containerList,
          containerRecommend, recyclerView, refreshView, tvRecommend, viewCollapse, viewRecommend);
    }
    // For example, if containerList and containerRecommend are found but recyclerView is not, id
    // is still R.id.recyclerView and the message ends in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
