/*
 * Holds typed references to the LinearLayout root of layout_gift_message and three of its
 * children: a TextView, an EditText and a nested LinearLayout. Both inflate overloads end in bind,
 * which looks each child up once and either returns a fully populated binding or throws.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutGiftMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnOtherAmount;

  @NonNull
  public final EditText customAmount;

  @NonNull
  public final LinearLayout pnlEditAmount;

  private LayoutGiftMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnOtherAmount, @NonNull EditText customAmount,
      @NonNull LinearLayout pnlEditAmount) {
    this.rootView = rootView;
    this.btnOtherAmount = btnOtherAmount;
    this.customAmount = customAmount;
    this.pnlEditAmount = pnlEditAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGiftMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGiftMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching happens below so that bind always
    // receives the new root itself. Setting attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.layout_gift_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGiftMessageBinding bind(@NonNull View rootView) {
    int id;
    // This labeled block ends at the first child lookup that returns null, skipping the return and
    // leaving id set to that child's id. getResourceName then turns the id into a readable name
    // for the exception message.
    missingId: {
      id = R.id.btnOtherAmount;
      TextView btnOtherAmount = ViewBindings.findChildViewById(rootView, id);
      if (btnOtherAmount == null) {
        break missingId;
      }

      id = R.id.customAmount;
      EditText customAmount = ViewBindings.findChildViewById(rootView, id);
      if (customAmount == null) {
        break missingId;
      }

      id = R.id.pnlEditAmount;
      LinearLayout pnlEditAmount = ViewBindings.findChildViewById(rootView, id);
      if (pnlEditAmount == null) {
        break missingId;
      }

      // The root passed in must be a LinearLayout, or this cast throws ClassCastException.
      return new LayoutGiftMessageBinding((LinearLayout) rootView, btnOtherAmount, customAmount,
          pnlEditAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
