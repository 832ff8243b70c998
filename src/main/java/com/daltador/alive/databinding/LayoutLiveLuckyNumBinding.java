/*
 * Gives typed access to the layout_live_lucky_num view tree: seven text views and two linear
 * layouts under a FrameLayout root. The inflate overloads create that tree, optionally add it to a
 * parent, and pass it to bind. bind resolves all nine children by id in declaration order and
 * stops at the first missing one with a NullPointerException naming it. Because the constructor is
 * private and only reached after every lookup succeeds, code holding an instance can use each
 * field without null checks.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

/**
 * Fields are final and set once, so a binding stays tied to the one view tree it was built from.
 * Inflating again gives a new binding.
 */
public final class LayoutLiveLuckyNumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvSelfNum;

  @NonNull
  public final TextView tvShowDetail;

  @NonNull
  public final TextView tvTargetNum;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final LinearLayout viewSelfInfo;

  @NonNull
  public final LinearLayout viewTargetNum;

  private LayoutLiveLuckyNumBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvCountDown, @NonNull TextView tvJoin, @NonNull TextView tvSelfNum,
      @NonNull TextView tvShowDetail, @NonNull TextView tvTargetNum, @NonNull TextView tvUserCount,
      @NonNull LinearLayout viewSelfInfo, @NonNull LinearLayout viewTargetNum) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvCountDown = tvCountDown;
    this.tvJoin = tvJoin;
    this.tvSelfNum = tvSelfNum;
    this.tvShowDetail = tvShowDetail;
    this.tvTargetNum = tvTargetNum;
    this.tvUserCount = tvUserCount;
    this.viewSelfInfo = viewSelfInfo;
    this.viewTargetNum = viewTargetNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiveLuckyNumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiveLuckyNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done by the addView below so that the value
    // bound is the inflated root, not parent.
    View root = inflater.inflate(R.layout.layout_live_lucky_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLiveLuckyNumBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step writes the id before looking it up, so after a break, id is the id of the view
    // that was not found. For example, if tvTargetNum is absent, the five views before it are
    // found and the break happens. The message then names tvTargetNum, and tvUserCount,
    // viewSelfInfo and viewTargetNum are never searched.
    missingId: {
      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvSelfNum;
      TextView tvSelfNum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNum == null) {
        break missingId;
      }

      id = R.id.tvShowDetail;
      TextView tvShowDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvShowDetail == null) {
        break missingId;
      }

      id = R.id.tvTargetNum;
      TextView tvTargetNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetNum == null) {
        break missingId;
      }

      id = R.id.tvUserCount;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = R.id.viewSelfInfo;
      LinearLayout viewSelfInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfInfo == null) {
        break missingId;
      }

      id = R.id.viewTargetNum;
      LinearLayout viewTargetNum = ViewBindings.findChildViewById(rootView, id);
      if (viewTargetNum == null) {
        break missingId;
      }

      return new LayoutLiveLuckyNumBinding((FrameLayout) rootView, tvContent, tvCountDown, tvJoin,
          tvSelfNum, tvShowDetail, tvTargetNum, tvUserCount, viewSelfInfo, viewTargetNum);
    }
    // Reached only through a break, since the successful path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
