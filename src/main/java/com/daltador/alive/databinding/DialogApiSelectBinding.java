/*
 * Binds the dialog_api_select layout to its LinearLayout root and four children: three
 * ControlTextView items and a nested LinearLayout. inflate loads the layout detached, adds it to a
 * parent if asked, then calls bind. bind finds each child in field order and throws on the first
 * one that is absent.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogApiSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView tvDebug;

  @NonNull
  public final ControlTextView tvOnline;

  @NonNull
  public final ControlTextView tvPreview;

  /**
   * Found by searching below rootView, so this is a separate view from the root even though both
   * are LinearLayouts.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private DialogApiSelectBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView tvDebug, @NonNull ControlTextView tvOnline,
      @NonNull ControlTextView tvPreview, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.tvDebug = tvDebug;
    this.tvOnline = tvOnline;
    this.tvPreview = tvPreview;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogApiSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogApiSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so that bind receives the inflated view itself; any attachment
    // happens through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_api_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogApiSelectBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its resource name.
    int id;
    // Each null result jumps past the return to the throw, carrying the ID last tried. If tvOnline
    // and viewRoot are both absent, tvOnline is reported because it is checked first.
    missingId: {
      id = R.id.tvDebug;
      ControlTextView tvDebug = ViewBindings.findChildViewById(rootView, id);
      if (tvDebug == null) {
        break missingId;
      }

      id = R.id.tvOnline;
      ControlTextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      ControlTextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.viewRoot;
      LinearLayout viewRoot = ViewBindings.findChildViewById(rootView, id);
      if (viewRoot == null) {
        break missingId;
      }

      // rootView must itself be a LinearLayout for this cast; viewRoot was checked separately and
      // is not the root.
      return new DialogApiSelectBinding((LinearLayout) rootView, tvDebug, tvOnline, tvPreview,
          viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
