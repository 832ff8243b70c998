/*
 * Wraps the full-screen progress layout. inflate builds the view tree from
 * R.layout.fragment_full_screen_progress and hands it to bind. bind checks that the ProgressBar
 * child exists, then keeps typed references to the root and to that child. The root RelativeLayout
 * also serves as pnlContent, so both fields point at the same view object.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class FragmentFullScreenProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for a child with this
   * id.
   */
  @NonNull
  public final RelativeLayout pnlContent;

  @NonNull
  public final ProgressBar pnlLoadingProfile;

  private FragmentFullScreenProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout pnlContent, @NonNull ProgressBar pnlLoadingProfile) {
    this.rootView = rootView;
    this.pnlContent = pnlContent;
    this.pnlLoadingProfile = pnlLoadingProfile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFullScreenProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent so the root picks up the parent's layout params, but it is not
   * attached there. addView attaches it only when asked, so passing true for attachToParent with a
   * null parent fails at addView.
   */
  @NonNull
  public static FragmentFullScreenProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_full_screen_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFullScreenProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RelativeLayout pnlContent = (RelativeLayout) rootView;

      id = R.id.pnlLoadingProfile;
      ProgressBar pnlLoadingProfile = ViewBindings.findChildViewById(rootView, id);
      if (pnlLoadingProfile == null) {
        break missingId;
      }

      return new FragmentFullScreenProgressBinding((RelativeLayout) rootView, pnlContent,
          pnlLoadingProfile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
