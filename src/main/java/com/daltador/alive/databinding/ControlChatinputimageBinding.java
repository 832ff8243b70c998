/*
 * Binds the chat image input layout: a RelativeLayout root with five required children, one typed
 * as a plain View and one a LinearLayout under a btn-prefixed id. inflate creates the views and
 * hands them to bind, and bind alone wraps a view inflated elsewhere; either way all five fields
 * are set or an exception is thrown.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class ControlChatinputimageBinding implements ViewBinding {
  private final RelativeLayout rootView;

  /**
   * Plain View type, so the lookup accepts any view class with this id.
   */
  public final View borderTop;

  /**
   * This id sits on a LinearLayout container; the ImageView inside it is bound separately as
   * imgGallery.
   */
  public final LinearLayout btnGallery;

  public final ImageView imgGallery;

  public final LinearLayout pnlInput;

  public final ControlTextView txt;

  private ControlChatinputimageBinding(RelativeLayout rootView, View borderTop,
      LinearLayout btnGallery, ImageView imgGallery,
      LinearLayout pnlInput, ControlTextView txt) {
    this.rootView = rootView;
    this.borderTop = borderTop;
    this.btnGallery = btnGallery;
    this.imgGallery = imgGallery;
    this.pnlInput = pnlInput;
    this.txt = txt;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ControlChatinputimageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false.
   */
  public static ControlChatinputimageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_chatinputimage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the five lookups in the order borderTop, btnGallery, imgGallery, pnlInput, txt. The first
   * null ends the block, and the remaining lookups are not attempted.
   */
  public static ControlChatinputimageBinding bind(View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.borderTop;
      View borderTop = ViewBindings.findChildViewById(rootView, id);
      if (borderTop == null) {
        break missingId;
      }

      id = R.id.btnGallery;
      LinearLayout btnGallery = ViewBindings.findChildViewById(rootView, id);
      if (btnGallery == null) {
        break missingId;
      }

      id = R.id.imgGallery;
      ImageView imgGallery = ViewBindings.findChildViewById(rootView, id);
      if (imgGallery == null) {
        break missingId;
      }

      id = R.id.pnlInput;
      LinearLayout pnlInput = ViewBindings.findChildViewById(rootView, id);
      if (pnlInput == null) {
        break missingId;
      }

      id = R.id.txt;
      ControlTextView txt = ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      // Reached only when all five locals are non-null.
      return new ControlChatinputimageBinding((RelativeLayout) rootView, borderTop, btnGallery,
          imgGallery, pnlInput, txt);
    }
    // Turns the id of the failed lookup into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
