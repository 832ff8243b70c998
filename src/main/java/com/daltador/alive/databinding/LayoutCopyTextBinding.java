/*
 * Binds the layout_copy_text layout, a RelativeLayout root with six required children, to typed
 * fields. Either inflate method inflates the layout and then calls bind. bind looks the children
 * up in field order, stops at the first missing one and throws naming its resource id; otherwise
 * the private constructor stores them all.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutCopyTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnClose;

  /**
   * btnCopy and btnInsert are LinearLayouts rather than Button views, so the layout must keep a
   * LinearLayout or a subclass at these ids for the cast in bind to pass.
   */
  @NonNull
  public final LinearLayout btnCopy;

  @NonNull
  public final LinearLayout btnInsert;

  @NonNull
  public final LinearLayout pnlInTextActions;

  @NonNull
  public final LinearLayout pnlTop;

  /**
   * Typed as EditText, so the layout must declare an EditText or a subclass, such as
   * AppCompatEditText, at txtInText.
   */
  @NonNull
  public final EditText txtInText;

  private LayoutCopyTextBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnClose,
      @NonNull LinearLayout btnCopy, @NonNull LinearLayout btnInsert,
      @NonNull LinearLayout pnlInTextActions, @NonNull LinearLayout pnlTop,
      @NonNull EditText txtInText) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCopy = btnCopy;
    this.btnInsert = btnInsert;
    this.pnlInTextActions = pnlInTextActions;
    this.pnlTop = pnlTop;
    this.txtInText = txtInText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCopyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCopyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only builds LayoutParams for the root. Attaching is left to addView
    // below, so the root, not parent, is what gets bound.
    View root = inflater.inflate(R.layout.layout_copy_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCopyTextBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block leaves id at the lookup that failed. For example, with btnClose
    // and btnCopy present but btnInsert absent, the message names btnInsert and the last three
    // lookups never run.
    missingId: {
      id = R.id.btnClose;
      ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnCopy;
      LinearLayout btnCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnCopy == null) {
        break missingId;
      }

      id = R.id.btnInsert;
      LinearLayout btnInsert = ViewBindings.findChildViewById(rootView, id);
      if (btnInsert == null) {
        break missingId;
      }

      id = R.id.pnlInTextActions;
      LinearLayout pnlInTextActions = ViewBindings.findChildViewById(rootView, id);
      if (pnlInTextActions == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.txtInText;
      EditText txtInText = ViewBindings.findChildViewById(rootView, id);
      if (txtInText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means bind rejects a tree with any other root class
      // with a ClassCastException rather than the missing-view error.
      return new LayoutCopyTextBinding((RelativeLayout) rootView, btnClose, btnCopy, btnInsert,
          pnlInTextActions, pnlTop, txtInText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
