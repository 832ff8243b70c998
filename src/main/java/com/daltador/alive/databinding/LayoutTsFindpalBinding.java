/*
 * Binds layout_ts_findpal, a LinearLayout root with two required children. bind finds the
 * ImageView btnClose and then the TextView txt by id and builds the binding, or throws a
 * NullPointerException naming the first one it could not find. The inflate overloads inflate the
 * layout detached, add it to a parent themselves when asked, and hand the root to bind.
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

import com.daltador.alive.R;

public final class LayoutTsFindpalBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnClose;

  public final TextView txt;

  private LayoutTsFindpalBinding(LinearLayout rootView, ImageView btnClose,
      TextView txt) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.txt = txt;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutTsFindpalBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutTsFindpalBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_ts_findpal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If both children are missing, the message names btnClose, because it is looked up first and
   * the break leaves id at its value. A root that is not a LinearLayout throws ClassCastException
   * at the final cast.
   */
  public static LayoutTsFindpalBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txt == null) {
        break missingId;
      }

      return new LayoutTsFindpalBinding((LinearLayout) rootView, btnClose, txt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
