/*
 * Gives typed access to the layout_editgender tree: a gender panel and two gender buttons. inflate
 * builds the tree, optionally adds it to a parent, then hands the root to bind. bind checks each
 * required child in turn and throws on the first one absent, so it returns only fully populated
 * instances.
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

import com.daltador.alive.R;

public final class LayoutEditgenderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the nested binding that LayoutBtnGenderBinding.bind builds from the found child, not the
   * raw view; btnMale works the same way.
   */
  @NonNull
  public final LayoutBtnGenderBinding btnFemale;

  @NonNull
  public final LayoutBtnGenderBinding btnMale;

  @NonNull
  public final LinearLayout pnlGender;

  private LayoutEditgenderBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBtnGenderBinding btnFemale, @NonNull LayoutBtnGenderBinding btnMale,
      @NonNull LinearLayout pnlGender) {
    this.rootView = rootView;
    this.btnFemale = btnFemale;
    this.btnMale = btnMale;
    this.pnlGender = pnlGender;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditgenderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditgenderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned root is this layout's LinearLayout, not parent. When
    // attachToParent is true, a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.layout_editgender, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditgenderBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried. So with btnFemale found and btnMale absent, the message ends
    // with id/btnMale.
    missingId: {
      id = R.id.btnFemale;
      View btnFemale = ViewBindings.findChildViewById(rootView, id);
      if (btnFemale == null) {
        break missingId;
      }
      LayoutBtnGenderBinding binding_btnFemale = LayoutBtnGenderBinding.bind(btnFemale);

      id = R.id.btnMale;
      View btnMale = ViewBindings.findChildViewById(rootView, id);
      if (btnMale == null) {
        break missingId;
      }
      LayoutBtnGenderBinding binding_btnMale = LayoutBtnGenderBinding.bind(btnMale);

      id = R.id.pnlGender;
      LinearLayout pnlGender = ViewBindings.findChildViewById(rootView, id);
      if (pnlGender == null) {
        break missingId;
      }

      return new LayoutEditgenderBinding((LinearLayout) rootView, binding_btnFemale,
          binding_btnMale, pnlGender);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
