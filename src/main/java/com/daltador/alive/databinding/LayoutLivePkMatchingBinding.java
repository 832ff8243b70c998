/*
 * Wraps one inflated layout whose root is a LinearLayout and holds seven required child views in
 * final fields. inflate creates the view tree and hands it to bind. bind resolves the children one
 * by one and either returns a fully populated binding or throws a NullPointerException naming the
 * first id it could not find. Nothing changes after construction, so callers read the fields
 * directly.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLivePkMatchingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar1;

  @NonNull
  public final CircleImageView ivAvatar2;

  @NonNull
  public final ControlTextView tvNickname1;

  @NonNull
  public final ControlTextView tvNickname2;

  @NonNull
  public final TextView viewCancel;

  @NonNull
  public final FrameLayout viewFrame;

  @NonNull
  public final ImageView viewProgress;

  /**
   * Private: instances come only from bind, after every child lookup has succeeded, so none of the
   * seven fields is ever null.
   */
  private LayoutLivePkMatchingBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar1, @NonNull CircleImageView ivAvatar2,
      @NonNull ControlTextView tvNickname1, @NonNull ControlTextView tvNickname2,
      @NonNull TextView viewCancel, @NonNull FrameLayout viewFrame,
      @NonNull ImageView viewProgress) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.tvNickname1 = tvNickname1;
    this.tvNickname2 = tvNickname2;
    this.viewCancel = viewCancel;
    this.viewFrame = viewFrame;
    this.viewProgress = viewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static LayoutLivePkMatchingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePkMatchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below rather than passed to the inflater, so inflate
    // returns the layout root itself, which bind needs to cast.
    View root = inflater.inflate(R.layout.layout_live_pk_matching, parent, false);
    // Requires parent to be non-null when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePkMatchingBinding bind(@NonNull View rootView) {
    // Resolves each required child in turn; the id of the first missing one is reported.
    int id;
    missingId: {
      id = R.id.ivAvatar1;
      CircleImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      CircleImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.tvNickname1;
      ControlTextView tvNickname1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname1 == null) {
        break missingId;
      }

      id = R.id.tvNickname2;
      ControlTextView tvNickname2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname2 == null) {
        break missingId;
      }

      id = R.id.viewCancel;
      TextView viewCancel = ViewBindings.findChildViewById(rootView, id);
      if (viewCancel == null) {
        break missingId;
      }

      id = R.id.viewFrame;
      FrameLayout viewFrame = ViewBindings.findChildViewById(rootView, id);
      if (viewFrame == null) {
        break missingId;
      }

      id = R.id.viewProgress;
      ImageView viewProgress = ViewBindings.findChildViewById(rootView, id);
      if (viewProgress == null) {
        break missingId;
      }

      // Assumes the layout's root element is a LinearLayout; a different root type makes this cast
      // throw ClassCastException.
      return new LayoutLivePkMatchingBinding((LinearLayout) rootView, ivAvatar1, ivAvatar2,
          tvNickname1, tvNickname2, viewCancel, viewFrame, viewProgress);
    }
    // Only the break paths get here, with id left at the failing lookup. For example, if
    // tvNickname2 and viewProgress are both absent, the message names tvNickname2, since the
    // search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
