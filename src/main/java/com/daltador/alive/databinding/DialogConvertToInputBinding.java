/*
 * Binds a FrameLayout-rooted layout to seven children: a CheckBox, an EditText, three TextViews, a
 * ControlTextView and a LinearLayout. Either inflate overload builds the tree from
 * dialog_convert_to_input and passes the root to bind. bind finds the seven ids one after another
 * and builds the object only when every lookup returns a view. On the first miss it throws a
 * NullPointerException carrying that child's resource name, and the remaining ids are not
 * searched.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class DialogConvertToInputBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final CheckBox cbUidx;

  public final EditText edInput;

  public final TextView tvMsg;

  public final ControlTextView tvNickname;

  public final TextView tvTitle;

  public final LinearLayout viewInputContainer;

  public final TextView viewSure;

  /**
   * Private, so every instance comes from bind with all seven fields non-null.
   */
  private DialogConvertToInputBinding(FrameLayout rootView, @NonNull CheckBox cbUidx,
      @NonNull EditText edInput, @NonNull TextView tvMsg, @NonNull ControlTextView tvNickname,
      @NonNull TextView tvTitle, @NonNull LinearLayout viewInputContainer,
      @NonNull TextView viewSure) {
    this.rootView = rootView;
    this.cbUidx = cbUidx;
    this.edInput = edInput;
    this.tvMsg = tvMsg;
    this.tvNickname = tvNickname;
    this.tvTitle = tvTitle;
    this.viewInputContainer = viewInputContainer;
    this.viewSure = viewSure;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConvertToInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConvertToInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added by hand, so passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_convert_to_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConvertToInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The lookups stop at the first missing view, so their order decides which id is reported.
    missingId: {
      id = R.id.cbUidx;
      // The result is cast to the field's declared type on assignment, so a view of a different
      // class under this id throws ClassCastException rather than the NullPointerException below.
      CheckBox cbUidx = ViewBindings.findChildViewById(rootView, id);
      if (cbUidx == null) {
        break missingId;
      }

      id = R.id.edInput;
      EditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      ControlTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewInputContainer;
      LinearLayout viewInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewInputContainer == null) {
        break missingId;
      }

      id = R.id.viewSure;
      TextView viewSure = ViewBindings.findChildViewById(rootView, id);
      if (viewSure == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new DialogConvertToInputBinding((FrameLayout) rootView, cbUidx, edInput, tvMsg,
          tvNickname, tvTitle, viewInputContainer, viewSure);
    }
    // For example, if cbUidx, edInput and tvMsg are found but tvNickname is absent, id holds
    // R.id.tvNickname. The message names it, and tvTitle, viewInputContainer and viewSure are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
