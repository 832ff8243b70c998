/*
 * Binds activity_referral, whose RelativeLayout root is itself pnlContent, so bind performs no
 * child lookups. Either inflate overload builds the tree and passes it to bind, which rejects a
 * null root and casts it.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltador.alive.R;

public final class ActivityReferralBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout pnlContent;

  /**
   * bind passes the same view for both parameters.
   */
  private ActivityReferralBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlContent) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReferralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, which runs only on request and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_referral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReferralBinding bind(@NonNull View rootView) {
    // This is the only null guard, because nothing below looks up a child; a null root throws a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout root is not a RelativeLayout.
    RelativeLayout pnlContent = (RelativeLayout) rootView;

    return new ActivityReferralBinding((RelativeLayout) rootView, pnlContent);
  }
}
