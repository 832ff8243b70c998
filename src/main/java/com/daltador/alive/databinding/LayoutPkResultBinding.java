/*
 * Binds the layout_pk_result resource, whose root is a FrameLayout, to six typed child fields.
 * inflate builds the tree and passes the root to bind. bind looks up each child by id in a fixed
 * order and throws on the first one it cannot find. Only bind calls the private constructor, so
 * every field of a returned binding is non-null.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.tencent.qgame.animplayer.AnimView;

public final class LayoutPkResultBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivPkDrawAva;

  @NonNull
  public final ImageView ivPkFailAva;

  /**
   * llPkDraw and llPkFail are declared as FrameLayout. A view of another class under these ids
   * makes bind throw ClassCastException.
   */
  @NonNull
  public final FrameLayout llPkDraw;

  @NonNull
  public final FrameLayout llPkFail;

  /**
   * Typed as AnimView from the qgame animplayer library, the same class that LayoutPkPanelBinding
   * uses for avPkStart.
   */
  @NonNull
  public final AnimView pkAnim;

  @NonNull
  public final TextView tvTimeDown;

  private LayoutPkResultBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivPkDrawAva,
      @NonNull ImageView ivPkFailAva, @NonNull FrameLayout llPkDraw, @NonNull FrameLayout llPkFail,
      @NonNull AnimView pkAnim, @NonNull TextView tvTimeDown) {
    this.rootView = rootView;
    this.ivPkDrawAva = ivPkDrawAva;
    this.ivPkFailAva = ivPkFailAva;
    this.llPkDraw = llPkDraw;
    this.llPkFail = llPkFail;
    this.pkAnim = pkAnim;
    this.tvTimeDown = tvTimeDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Parent, if given, only supplies LayoutParams for the
    // root.
    View root = inflater.inflate(R.layout.layout_pk_result, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // Each break skips the return and leaves id holding the child that was not found. The throw
    // below reports that child.
    missingId: {
      id = R.id.iv_pk_draw_ava;
      ImageView ivPkDrawAva = ViewBindings.findChildViewById(rootView, id);
      if (ivPkDrawAva == null) {
        break missingId;
      }

      id = R.id.iv_pk_fail_ava;
      ImageView ivPkFailAva = ViewBindings.findChildViewById(rootView, id);
      if (ivPkFailAva == null) {
        break missingId;
      }

      id = R.id.ll_pk_draw;
      FrameLayout llPkDraw = ViewBindings.findChildViewById(rootView, id);
      if (llPkDraw == null) {
        break missingId;
      }

      id = R.id.ll_pk_fail;
      FrameLayout llPkFail = ViewBindings.findChildViewById(rootView, id);
      if (llPkFail == null) {
        break missingId;
      }

      id = R.id.pk_anim;
      AnimView pkAnim = ViewBindings.findChildViewById(rootView, id);
      if (pkAnim == null) {
        break missingId;
      }

      id = R.id.tv_time_down;
      TextView tvTimeDown = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDown == null) {
        break missingId;
      }

      // The cast to FrameLayout happens only after all six lookups succeed, so a root of another
      // class fails here with ClassCastException.
      return new LayoutPkResultBinding((FrameLayout) rootView, ivPkDrawAva, ivPkFailAva, llPkDraw,
          llPkFail, pkAnim, tvTimeDown);
    }
    // Resolves id to its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
