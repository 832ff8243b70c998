/*
 * Binds layout_li_location, a LinearLayout with two text views, txtFirst and txtSecond. bind finds
 * them in that order and throws with the resource name of the first one missing. The inflate
 * overloads create the tree from the layout resource and call bind on it.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;

public final class LayoutLiLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtFirst;

  @NonNull
  public final TextView txtSecond;

  private LayoutLiLocationBinding(@NonNull LinearLayout rootView, @NonNull TextView txtFirst,
      @NonNull TextView txtSecond) {
    this.rootView = rootView;
    this.txtFirst = txtFirst;
    this.txtSecond = txtSecond;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiLocationBinding bind(@NonNull View rootView) {
    int id;
    // txtFirst is checked before txtSecond. When neither exists, id is still R.id.txtFirst at the
    // break, so the report names txtFirst.
    missingId: {
      id = R.id.txtFirst;
      TextView txtFirst = ViewBindings.findChildViewById(rootView, id);
      if (txtFirst == null) {
        break missingId;
      }

      id = R.id.txtSecond;
      TextView txtSecond = ViewBindings.findChildViewById(rootView, id);
      if (txtSecond == null) {
        break missingId;
      }

      // Creates the binding only after both views were found, and casts the root to LinearLayout.
      return new LayoutLiLocationBinding((LinearLayout) rootView, txtFirst, txtSecond);
    }
    // Resolves the failing ID to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root instead of parent, and addView below performs
    // any attaching.
    View root = inflater.inflate(R.layout.layout_li_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
