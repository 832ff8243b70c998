/*
 * Binds layout_label_item, whose LinearLayout root holds an image, a child LinearLayout named
 * llRoot and a text view named tvChat. bind finds these three by ID and fails on the first that is
 * absent. The inflate overloads create the tree and pass it straight to bind.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutLabelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  /**
   * A child found under R.id.llRoot and stored apart from rootView. getRoot returns rootView, not
   * this field.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final TextView tvChat;

  private LayoutLabelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImg,
      @NonNull LinearLayout llRoot, @NonNull TextView tvChat) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.llRoot = llRoot;
    this.tvChat = tvChat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelItemBinding bind(@NonNull View rootView) {
    int id;
    // The break path skips the return, so the exception is the only way out when a view is
    // missing, for example R.id.llRoot when the image exists but llRoot does not.
    missingId: {
      id = R.id.ivImg;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.llRoot;
      LinearLayout llRoot = ViewBindings.findChildViewById(rootView, id);
      if (llRoot == null) {
        break missingId;
      }

      id = R.id.tvChat;
      TextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      // The root cast happens only after all three lookups, so a wrong root type is reported only
      // for a tree that has every child.
      return new LayoutLabelItemBinding((LinearLayout) rootView, ivImg, llRoot, tvChat);
    }
    // The message uses the resource name, not the raw integer, so it reads as an ID name such as
    // one ending in id/tvChat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLabelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate without attaching so that bind receives the layout root. parent only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.layout_label_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
