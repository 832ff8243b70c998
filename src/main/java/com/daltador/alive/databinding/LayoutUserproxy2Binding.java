/*
 * Gives typed access to a user card whose top element is a FrameLayout: a chat button image, a
 * rounded avatar, a nationality image, two info panels and three text views. Callers either
 * inflate the layout or bind an existing view, and both paths end in bind. bind fetches every
 * child once by ID and either returns a binding with all ten references or throws on the first
 * missing child. The content panel is not looked up at all; it reuses the root view, so getRoot
 * and pnlContent return the same object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MyRoundedImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class LayoutUserproxy2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnChat;

  @NonNull
  public final RoundedImageView imgAva;

  @NonNull
  public final MyRoundedImageView imgNationality;

  /**
   * Holds the same FrameLayout instance as rootView, not a separate child.
   */
  @NonNull
  public final FrameLayout pnlContent;

  @NonNull
  public final LinearLayout pnlInfo;

  @NonNull
  public final LinearLayout pnlInfo2;

  @NonNull
  public final ControlTextView txtFluentLangValues;

  @NonNull
  public final ControlTextView txtLearningLangValues;

  @NonNull
  public final ControlTextView txtName;

  private LayoutUserproxy2Binding(@NonNull FrameLayout rootView, @NonNull ImageView btnChat,
      @NonNull RoundedImageView imgAva, @NonNull MyRoundedImageView imgNationality,
      @NonNull FrameLayout pnlContent, @NonNull LinearLayout pnlInfo,
      @NonNull LinearLayout pnlInfo2, @NonNull ControlTextView txtFluentLangValues,
      @NonNull ControlTextView txtLearningLangValues, @NonNull ControlTextView txtName) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.imgAva = imgAva;
    this.imgNationality = imgNationality;
    this.pnlContent = pnlContent;
    this.pnlInfo = pnlInfo;
    this.pnlInfo2 = pnlInfo2;
    this.txtFluentLangValues = txtFluentLangValues;
    this.txtLearningLangValues = txtLearningLangValues;
    this.txtName = txtName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserproxy2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserproxy2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true, addView does so, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_userproxy2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserproxy2Binding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reports the first absent child. For
    // example, if pnlInfo is missing, the message names pnlInfo, and pnlInfo2 and the three text
    // views are never searched.
    missingId: {
      id = R.id.btnChat;
      ImageView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.imgAva;
      RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      // imgNationality must be a MyRoundedImageView, a different class from the RoundedImageView
      // used for imgAva.
      MyRoundedImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      // The root view itself serves as the content panel.
      FrameLayout pnlContent = (FrameLayout) rootView;

      // id is not updated for pnlContent, since that panel needs no search and cannot be missing.
      // id therefore jumps from imgNationality to pnlInfo.
      id = R.id.pnlInfo;
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      id = R.id.pnlInfo2;
      LinearLayout pnlInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo2 == null) {
        break missingId;
      }

      id = R.id.txtFluentLangValues;
      ControlTextView txtFluentLangValues = ViewBindings.findChildViewById(rootView, id);
      if (txtFluentLangValues == null) {
        break missingId;
      }

      id = R.id.txtLearningLangValues;
      ControlTextView txtLearningLangValues = ViewBindings.findChildViewById(rootView, id);
      if (txtLearningLangValues == null) {
        break missingId;
      }

      // This is the final lookup; reaching the return means all eight searched children were
      // found.
      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as pnlContent. The cast fails with
      // ClassCastException unless the view is a FrameLayout.
      return new LayoutUserproxy2Binding((FrameLayout) rootView, btnChat, imgAva, imgNationality,
          pnlContent, pnlInfo, pnlInfo2, txtFluentLangValues, txtLearningLangValues, txtName);
    }
    // The message carries the package:id/name of the child that ended the search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
