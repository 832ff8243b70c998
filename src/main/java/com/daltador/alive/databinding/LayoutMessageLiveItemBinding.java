/*
 * Holds typed references to the children of the live message item layout: a ConstraintLayout root
 * with an icon frame, two circular images, a gift image and row, a gender view and five text
 * views. Each inflate overload builds the view tree from the layout resource and passes its root
 * to bind. bind looks up every child by id and either returns a filled instance or throws, naming
 * the first id it could not find. Every reference is final and set once in the private
 * constructor, so a binding always points at one fixed tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.view.live.GenderView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutMessageLiveItemBinding implements ViewBinding {
  /**
   * This is the same object that was passed to bind, cast to ConstraintLayout, and callers reach
   * it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout cvIcon;

  @NonNull
  public final CircleImageView ivCountry;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final CircleImageView ivIcon;

  @NonNull
  public final ControlTextView tvCredit;

  @NonNull
  public final ControlTextView tvDateline;

  @NonNull
  public final ControlTextView tvDescription;

  @NonNull
  public final ControlTextView tvNum;

  @NonNull
  public final ControlTextView tvTitle;

  @NonNull
  public final GenderView viewGender;

  @NonNull
  public final LinearLayout viewGift;

  /**
   * The constructor is private, so instances come only from bind, after each argument has been
   * checked against null.
   */
  private LayoutMessageLiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout cvIcon, @NonNull CircleImageView ivCountry, @NonNull ImageView ivGift,
      @NonNull CircleImageView ivIcon, @NonNull ControlTextView tvCredit,
      @NonNull ControlTextView tvDateline, @NonNull ControlTextView tvDescription,
      @NonNull ControlTextView tvNum, @NonNull ControlTextView tvTitle,
      @NonNull GenderView viewGender, @NonNull LinearLayout viewGift) {
    this.rootView = rootView;
    this.cvIcon = cvIcon;
    this.ivCountry = ivCountry;
    this.ivGift = ivGift;
    this.ivIcon = ivIcon;
    this.tvCredit = tvCredit;
    this.tvDateline = tvDateline;
    this.tvDescription = tvDescription;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.viewGender = viewGender;
    this.viewGift = viewGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the root's layout_ attributes have no parent to resolve against, and the
   * returned tree is not attached to anything.
   */
  @NonNull
  public static LayoutMessageLiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageLiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root take layout params suited to it, while false keeps the
    // inflater from attaching it; any attaching happens in the next step.
    View root = inflater.inflate(R.layout.layout_message_live_item, parent, false);
    // If attachToParent is true and parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind also accepts a view that was inflated elsewhere, as long as its tree holds the expected
   * ids. When several ids are missing, the fixed lookup order below decides which one is reported.
   */
  @NonNull
  public static LayoutMessageLiveItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.cvIcon;
      // findChildViewById searches beneath the root's children, not the root itself, and returns
      // null when no view has the id. Its generic result is cast to the declared type here, so a
      // view of another class with this id throws ClassCastException.
      FrameLayout cvIcon = ViewBindings.findChildViewById(rootView, id);
      if (cvIcon == null) {
        break missingId;
      }

      id = R.id.ivCountry;
      CircleImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      CircleImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvCredit;
      ControlTextView tvCredit = ViewBindings.findChildViewById(rootView, id);
      if (tvCredit == null) {
        break missingId;
      }

      id = R.id.tvDateline;
      ControlTextView tvDateline = ViewBindings.findChildViewById(rootView, id);
      if (tvDateline == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      ControlTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvNum;
      ControlTextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      ControlTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewGender;
      GenderView viewGender = ViewBindings.findChildViewById(rootView, id);
      if (viewGender == null) {
        break missingId;
      }

      id = R.id.viewGift;
      LinearLayout viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      // This line is reached only when all eleven lookups found a view. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new LayoutMessageLiveItemBinding((ConstraintLayout) rootView, cvIcon, ivCountry,
          ivGift, ivIcon, tvCredit, tvDateline, tvDescription, tvNum, tvTitle, viewGender, viewGift);
    }
    // id still holds the last value set before the break. For example, if cvIcon through ivIcon
    // were found but tvCredit was not, the message ends with the qualified name of the form
    // package:id/tvCredit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
