/*
 * Binds a terms-of-use layout whose LinearLayout root holds one TextView, btnTermOfUse. With a
 * single required child, bind needs no labeled block. It looks the view up once, throws naming its
 * id if the view is absent, and otherwise builds the binding.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutTermsOfUseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnTermOfUse;

  private LayoutTermsOfUseBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnTermOfUse) {
    this.rootView = rootView;
    this.btnTermOfUse = btnTermOfUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTermsOfUseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTermsOfUseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachment happens through addView when the flag is
    // true.
    View root = inflater.inflate(R.layout.layout_terms_of_use, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTermsOfUseBinding bind(@NonNull View rootView) {
    int id = R.id.btnTermOfUse;
    TextView btnTermOfUse = ViewBindings.findChildViewById(rootView, id);
    // A null here means no view with this id exists under the root; id is already set, so the
    // message can name it directly.
    if (btnTermOfUse == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a LinearLayout, or the cast throws ClassCastException.
    return new LayoutTermsOfUseBinding((LinearLayout) rootView, btnTermOfUse);
  }
}
