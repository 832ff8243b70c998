/*
 * Binds the dialog_guardian layout, a FrameLayout root with sixteen required children: five image
 * views, six ControlTextViews, a RecyclerView, a SwipeRefreshLayout, two LinearLayouts and a
 * GuardianIcoView. Either inflate overload ends in bind, which looks up every child in declaration
 * order and passes them with the root to the private constructor. The holder keeps only these
 * references, all final and public, so callers read views directly. A single absent id aborts the
 * whole bind with a NullPointerException naming it.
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
import com.daltador.alive.ui.view.live.GuardianIcoView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogGuardianBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivAction;

  @NonNull
  public final ImageView ivAvatarFrame;

  @NonNull
  public final CircleImageView ivSelfAvatar;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshView;

  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvCount;

  @NonNull
  public final ControlTextView tvDescription;

  @NonNull
  public final ControlTextView tvRank;

  @NonNull
  public final ControlTextView tvSelfNickname;

  @NonNull
  public final ControlTextView tvSelfValue;

  @NonNull
  public final LinearLayout viewBottom;

  @NonNull
  public final LinearLayout viewSelf;

  @NonNull
  public final GuardianIcoView viewSelfGuardian;

  /**
   * Private, so instances come only from bind, after every reference has been checked non-null.
   */
  private DialogGuardianBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivAction,
      @NonNull ImageView ivAvatarFrame, @NonNull CircleImageView ivSelfAvatar,
      @NonNull ImageView ivTag, @NonNull ImageView ivTop, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout refreshView, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvCount, @NonNull ControlTextView tvDescription,
      @NonNull ControlTextView tvRank, @NonNull ControlTextView tvSelfNickname,
      @NonNull ControlTextView tvSelfValue, @NonNull LinearLayout viewBottom,
      @NonNull LinearLayout viewSelf, @NonNull GuardianIcoView viewSelfGuardian) {
    this.rootView = rootView;
    this.ivAction = ivAction;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivSelfAvatar = ivSelfAvatar;
    this.ivTag = ivTag;
    this.ivTop = ivTop;
    this.recyclerView = recyclerView;
    this.refreshView = refreshView;
    this.tvAction = tvAction;
    this.tvCount = tvCount;
    this.tvDescription = tvDescription;
    this.tvRank = tvRank;
    this.tvSelfNickname = tvSelfNickname;
    this.tvSelfValue = tvSelfValue;
    this.viewBottom = viewBottom;
    this.viewSelf = viewSelf;
    this.viewSelfGuardian = viewSelfGuardian;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuardianBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equal to inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuardianBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lets the inflater build layout params for the root; attaching waits for the check
    // below, because attaching during inflation would make the call return the parent instead of
    // this layout's root.
    View root = inflater.inflate(R.layout.dialog_guardian, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuardianBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The block ends in a return, so the code after it runs only through a break, and id then
    // holds whichever lookup failed.
    missingId: {
      id = R.id.ivAction;
      // findChildViewById searches below the root, not the root itself, so every one of these ids
      // must sit on a descendant.
      ImageView ivAction = ViewBindings.findChildViewById(rootView, id);
      if (ivAction == null) {
        break missingId;
      }

      id = R.id.ivAvatarFrame;
      ImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.ivSelfAvatar;
      // The generic result is cast to the declared type on assignment, so an id that names a view
      // of another class throws ClassCastException here rather than reaching the null check.
      CircleImageView ivSelfAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfAvatar == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTop;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Like every step, a missing recyclerView exits at once, leaving the ten lookups from
      // refreshView onward unrun.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // The SwipeRefreshLayout is matched by id alone; where it sits relative to recyclerView in
      // the layout does not affect the lookup.
      SwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvCount;
      ControlTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      ControlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRank;
      ControlTextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvSelfNickname;
      ControlTextView tvSelfNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfNickname == null) {
        break missingId;
      }

      id = R.id.tvSelfValue;
      ControlTextView tvSelfValue = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfValue == null) {
        break missingId;
      }

      id = R.id.viewBottom;
      LinearLayout viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.viewSelf;
      LinearLayout viewSelf = ViewBindings.findChildViewById(rootView, id);
      if (viewSelf == null) {
        break missingId;
      }

      id = R.id.viewSelfGuardian;
      // Last of sixteen lookups; only after it succeeds is the holder built.
      GuardianIcoView viewSelfGuardian = ViewBindings.findChildViewById(rootView, id);
      if (viewSelfGuardian == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if bind was handed a view other than
      // this layout's root.
      return new DialogGuardianBinding((FrameLayout) rootView, ivAction, ivAvatarFrame,
          ivSelfAvatar, ivTag, ivTop, recyclerView, refreshView, tvAction, tvCount, tvDescription,
          tvRank, tvSelfNickname, tvSelfValue, viewBottom, viewSelf, viewSelfGuardian);
    }
    // Converts the failing id into its resource name, so a layout missing viewSelf reports a name
    // ending in id/viewSelf.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
