/*
 * Binds layout_settings_btn, a LinearLayout root whose one tracked child is a ViewStub for a
 * badge. Both inflate overloads end in bind, which finds that stub by id and throws a
 * NullPointerException naming it if it is absent.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class LayoutSettingsBtnBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * After ViewStub.inflate the stub leaves the view tree, so this field keeps pointing at the stub
   * rather than at the badge view it produced.
   */
  @NonNull
  public final ViewStub viewStubBadge;

  private LayoutSettingsBtnBinding(@NonNull LinearLayout rootView,
      @NonNull ViewStub viewStubBadge) {
    this.rootView = rootView;
    this.viewStubBadge = viewStubBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSettingsBtnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingsBtnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the parent only supplies layout params; adding happens on
    // request below.
    View root = inflater.inflate(R.layout.layout_settings_btn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSettingsBtnBinding bind(@NonNull View rootView) {
    // On a missing child view, breaks out with its id still held in id.
    int id;
    // With a single lookup, a failure message can only name viewStubBadge.
    missingId: {
      id = R.id.viewStubBadge;
      ViewStub viewStubBadge = ViewBindings.findChildViewById(rootView, id);
      if (viewStubBadge == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; another root type throws ClassCastException.
      return new LayoutSettingsBtnBinding((LinearLayout) rootView, viewStubBadge);
    }
    // getResourceName gives the package:type/entry form of the id held in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
