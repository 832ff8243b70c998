/*
 * Gives typed access to the eight child views of the dialog_guide_join_fans_club layout, whose
 * root is a FrameLayout. Both inflate overloads inflate the layout and pass the result to bind.
 * bind finds every child by id and only then calls the private constructor, so a returned binding
 * always holds all eight views and its fields never change.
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

public final class DialogGuideJoinFansClubBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCountDown;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final LinearLayout viewGift;

  @NonNull
  public final LinearLayout viewSure;

  /**
   * Reached only from bind once every lookup has succeeded, so none of the public final fields is
   * null.
   */
  private DialogGuideJoinFansClubBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tvContent, @NonNull TextView tvCount, @NonNull TextView tvCountDown,
      @NonNull TextView tvSure, @NonNull TextView tvTitle, @NonNull LinearLayout viewGift,
      @NonNull LinearLayout viewSure) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
    this.tvCount = tvCount;
    this.tvCountDown = tvCountDown;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
    this.viewGift = viewGift;
    this.viewSure = viewSure;
  }

  /**
   * Returns the root as the FrameLayout that bind cast it to, a narrower type than the View that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideJoinFansClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideJoinFansClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, so a given parent only supplies layout params here.
    // When attachToParent is true, addView below needs that parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_guide_join_fans_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideJoinFansClubBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its resource name.
    int id;
    // A break leaves the block with id still set to the failed lookup. With tvCount and viewSure
    // both absent, the walk stops at tvCount, so only that name is reported.
    missingId: {
      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvCountDown;
      TextView tvCountDown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDown == null) {
        break missingId;
      }

      id = R.id.tvSure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewGift;
      LinearLayout viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      id = R.id.viewSure;
      LinearLayout viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      // The cast comes after all eight lookups, so a root that is not a FrameLayout throws
      // ClassCastException instead of the exception below.
      return new DialogGuideJoinFansClubBinding((FrameLayout) rootView, ivIcon, tvContent, tvCount,
          tvCountDown, tvSure, tvTitle, viewGift, viewSure);
    }
    // Turns the numeric id into a name of the form package:id/entry, so the message ends in
    // something like id/tvCount rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
