/*
 * Binds layout_header, a LinearLayout root holding a TextView and a ViewStub, to typed fields.
 * inflate hands the new root to bind, which finds both children by id and throws
 * NullPointerException naming the first one absent.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txtHeader;

  /**
   * The reference stays in this field after the stub inflates, but ViewStub.inflate removes the
   * stub from the hierarchy, so the badge must be reached through the view that inflate returns.
   */
  @NonNull
  public final ViewStub viewStubBadge;

  private LayoutHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView txtHeader,
      @NonNull ViewStub viewStubBadge) {
    this.rootView = rootView;
    this.txtHeader = txtHeader;
    this.viewStubBadge = viewStubBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the new root rather than the parent.
    View root = inflater.inflate(R.layout.layout_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, leave the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.txtHeader;
      TextView txtHeader = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // Binding must happen while the stub is still in the hierarchy; after it has been inflated,
      // this lookup no longer finds the stub.
      id = R.id.viewStubBadge;
      ViewStub viewStubBadge = (ViewStub) ViewBindings.findChildViewById(rootView, id);
      if (viewStubBadge == null) {
        break missingId;
      }

      return new LayoutHeaderBinding((LinearLayout) rootView, txtHeader, viewStubBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
