/*
 * Binds the system message item layout, a LinearLayout with an image and three plain TextView
 * children for title, dateline and description. inflate reads the resource, adds the root to a
 * parent when asked, and then calls bind. bind looks each child up in a fixed order and either
 * builds the instance or throws, naming the first missing id.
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

import com.daltador.alive.R;

public final class LayoutMessageSysetemItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAva;

  @NonNull
  public final TextView tvDateLine;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private LayoutMessageSysetemItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAva,
      @NonNull TextView tvDateLine, @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivAva = ivAva;
    this.tvDateLine = tvDateLine;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMessageSysetemItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form passes a null parent and false, so the root comes back unattached
    // and its layout_ attributes are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMessageSysetemItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent but with false gives the root matching layout params without
    // adding it. The addView below does the adding and fails if parent is null.
    View root = inflater.inflate(R.layout.layout_message_sysetem_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMessageSysetemItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The lookups run ivAva, tvDateLine, tvDescription, tvTitle, and each one stops the sequence
      // at the first null. findChildViewById searches below the root's children and returns null
      // for an absent id.
      id = R.id.ivAva;
      ImageView ivAva = ViewBindings.findChildViewById(rootView, id);
      if (ivAva == null) {
        break missingId;
      }

      id = R.id.tvDateLine;
      TextView tvDateLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDateLine == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found. The root cast throws ClassCastException if the layout's top
      // view is not a LinearLayout.
      return new LayoutMessageSysetemItemBinding((LinearLayout) rootView, ivAva, tvDateLine,
          tvDescription, tvTitle);
    }
    // id keeps the value from the failed lookup. For example, if ivAva and tvDateLine are found
    // and tvDescription is not, the message ends with a name of the form package:id/tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
