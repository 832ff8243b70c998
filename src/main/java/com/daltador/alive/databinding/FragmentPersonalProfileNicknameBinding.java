/*
 * Gives typed references to the three required children of the fragment_personal_profile_nickname
 * layout, whose root must be a RelativeLayout. inflate builds the tree and passes its root to
 * bind. bind looks up etInput, etInputNickName and tvInputHint in that order, and builds the
 * instance through the private constructor only when all three exist.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class FragmentPersonalProfileNicknameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final EditText etInputNickName;

  @NonNull
  public final ControlTextView tvInputHint;

  private FragmentPersonalProfileNicknameBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etInput, @NonNull EditText etInputNickName,
      @NonNull ControlTextView tvInputHint) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.etInputNickName = etInputNickName;
    this.tvInputHint = tvInputHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalProfileNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalProfileNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params for the root. Attachment is done below, so bind
    // receives the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_personal_profile_nickname, parent, false);
    // When attachToParent is true, parent must be non-null, or this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalProfileNicknameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // with its ID so the exception can name it.
    int id;
    missingId: {
      id = R.id.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      // Both fields are EditText, so the ID is what distinguishes them. For example, if etInput
      // exists but etInputNickName does not, the error names etInputNickName and tvInputHint is
      // never searched.
      id = R.id.etInputNickName;
      EditText etInputNickName = ViewBindings.findChildViewById(rootView, id);
      if (etInputNickName == null) {
        break missingId;
      }

      id = R.id.tvInputHint;
      ControlTextView tvInputHint = ViewBindings.findChildViewById(rootView, id);
      if (tvInputHint == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a RelativeLayout. The arguments
      // follow the constructor's parameter order; the two EditText arguments could be swapped
      // without a compile error.
      return new FragmentPersonalProfileNicknameBinding((RelativeLayout) rootView, etInput,
          etInputNickName, tvInputHint);
    }
    // Reached only through a break, with id holding the ID of the first lookup that returned null.
    // Its resource name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
