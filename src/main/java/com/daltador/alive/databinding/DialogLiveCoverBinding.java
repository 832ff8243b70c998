/*
 * Binds the dialog_live_cover layout, keeping seven child views in final fields alongside the
 * root. inflate builds the view tree and hands it to bind, while bind alone can bind a tree the
 * caller already has. bind looks the children up in order and returns a binding only when every
 * one is found; the first missing child stops the lookup and is reported in a
 * NullPointerException.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogLiveCoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAlarm;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llErrorTip;

  @NonNull
  public final RecyclerView rvCover;

  @NonNull
  public final ControlTextView tvErrorTip;

  @NonNull
  public final TextView txtStart;

  /**
   * Must be a CardView or a subclass in the layout, since bind casts the view with this id to
   * CardView.
   */
  @NonNull
  public final CardView viewAvatar;

  /**
   * Private so construction goes through bind, which guarantees none of the seven views is null.
   */
  private DialogLiveCoverBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAlarm,
      @NonNull ImageView ivAvatar, @NonNull LinearLayout llErrorTip,
      @NonNull RecyclerView rvCover, @NonNull ControlTextView tvErrorTip,
      @NonNull TextView txtStart, @NonNull CardView viewAvatar) {
    this.rootView = rootView;
    this.ivAlarm = ivAlarm;
    this.ivAvatar = ivAvatar;
    this.llErrorTip = llErrorTip;
    this.rvCover = rvCover;
    this.tvErrorTip = tvErrorTip;
    this.txtStart = txtStart;
    this.viewAvatar = viewAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLiveCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is left detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLiveCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create fitting layout parameters; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dialog_live_cover, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLiveCoverBinding bind(@NonNull View rootView) {
    // Looks up each child in order; the first missing one breaks out and is reported by its id.
    int id;
    // The break statements jump to the throw after this block with id still set; if only rvCover
    // and viewAvatar were absent, rvCover is reported because it is checked first.
    missingId: {
      id = R.id.ivAlarm;
      ImageView ivAlarm = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAlarm == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.llErrorTip;
      LinearLayout llErrorTip = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llErrorTip == null) {
        break missingId;
      }

      id = R.id.rvCover;
      RecyclerView rvCover = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCover == null) {
        break missingId;
      }

      id = R.id.tvErrorTip;
      ControlTextView tvErrorTip = (ControlTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvErrorTip == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.viewAvatar;
      CardView viewAvatar = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (viewAvatar == null) {
        break missingId;
      }

      // Constructed only after every lookup succeeds; the cast of the root to LinearLayout throws
      // ClassCastException for a root of any other class.
      return new DialogLiveCoverBinding((LinearLayout) rootView, ivAlarm, ivAvatar, llErrorTip,
          rvCover, tvErrorTip, txtStart, viewAvatar);
    }
    // Gives the full resource name of the view whose lookup failed, taken from id as it stood at
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
