/*
 * Binds the fragment_features layout, a LinearLayout root holding a back button, a header and
 * three included button layouts. The inflate overloads create the tree and delegate to bind. bind
 * finds each required child in order. For the included layouts, it hands the found view to
 * ControlDiscoverButtonBinding.bind and keeps that nested binding instead of the raw view. A
 * missing child ends bind with a NullPointerException naming its id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentFeaturesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Holds a nested binding, not a view. The button's own children are reached through this
   * object's fields.
   */
  @NonNull
  public final ControlDiscoverButtonBinding btnImageManager;

  @NonNull
  public final ControlDiscoverButtonBinding btnTPGuide;

  @NonNull
  public final ControlDiscoverButtonBinding btnVerifyPhone;

  @NonNull
  public final LinearLayout pnlHeader;

  private FragmentFeaturesBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ControlDiscoverButtonBinding btnImageManager,
      @NonNull ControlDiscoverButtonBinding btnTPGuide,
      @NonNull ControlDiscoverButtonBinding btnVerifyPhone, @NonNull LinearLayout pnlHeader) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnImageManager = btnImageManager;
    this.btnTPGuide = btnTPGuide;
    this.btnVerifyPhone = btnVerifyPhone;
    this.pnlHeader = pnlHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes cannot be resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeaturesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. A true attachToParent adds the view afterwards and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_features, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeaturesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; its id is reported below.
    int id;
    // id is reassigned before every lookup, so on a break it identifies exactly the child that was
    // not found.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnImageManager;
      // Looked up as a plain View because only the nested binding needs its type.
      View btnImageManager = ViewBindings.findChildViewById(rootView, id);
      if (btnImageManager == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind never receives null. Any failure
      // inside it comes from its own checks.
      ControlDiscoverButtonBinding binding_btnImageManager = ControlDiscoverButtonBinding.bind(btnImageManager);

      id = R.id.btnTPGuide;
      View btnTPGuide = ViewBindings.findChildViewById(rootView, id);
      if (btnTPGuide == null) {
        break missingId;
      }
      ControlDiscoverButtonBinding binding_btnTPGuide = ControlDiscoverButtonBinding.bind(btnTPGuide);

      id = R.id.btnVerifyPhone;
      View btnVerifyPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyPhone == null) {
        break missingId;
      }
      ControlDiscoverButtonBinding binding_btnVerifyPhone = ControlDiscoverButtonBinding.bind(btnVerifyPhone);

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      // Passes the three nested bindings in place of the included views. The root must be a
      // LinearLayout, or the cast throws.
      return new FragmentFeaturesBinding((LinearLayout) rootView, btnBack, binding_btnImageManager,
          binding_btnTPGuide, binding_btnVerifyPhone, pnlHeader);
    }
    // For example, if btnTPGuide is absent, the message ends with the resource name of id
    // btnTPGuide.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
