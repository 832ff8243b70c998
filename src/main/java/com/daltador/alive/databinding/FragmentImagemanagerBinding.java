/*
 * Wraps an inflated image-manager layout whose root is a LinearLayout and keeps direct references
 * to eight views inside it, so callers need no repeated id lookups. Either inflate overload builds
 * the view tree from R.layout.fragment_imagemanager and hands it to bind. bind can also take a
 * tree inflated elsewhere. It resolves every child by id and throws if any is absent. After
 * construction the object holds no changing state, since every field is final and set once.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.controls.ControlViewPager;

public final class FragmentImagemanagerBinding implements ViewBinding {
  @NonNull
  public final ImageView btnAddImage;

  @NonNull
  public final ControlTextView btnBack;

  @NonNull
  public final ControlTextView btnNext;

  @NonNull
  public final ControlViewPager pager;

  @NonNull
  public final LinearLayout pnlBottomPreview;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlImagesFooter;

  @NonNull
  public final HorizontalScrollView scroll;

  /**
   * Kept private and exposed through getRoot, which narrows the return type to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so instances come only from bind or the inflate overloads, which ensure every
   * argument is non-null.
   */
  private FragmentImagemanagerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnAddImage, @NonNull ControlTextView btnBack,
      @NonNull ControlTextView btnNext, @NonNull ControlViewPager pager,
      @NonNull LinearLayout pnlBottomPreview, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout pnlImagesFooter, @NonNull HorizontalScrollView scroll) {
    this.rootView = rootView;
    this.btnAddImage = btnAddImage;
    this.btnBack = btnBack;
    this.btnNext = btnNext;
    this.pager = pager;
    this.pnlBottomPreview = pnlBottomPreview;
    this.pnlHeader = pnlHeader;
    this.pnlImagesFooter = pnlImagesFooter;
    this.scroll = scroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are generated from a container and the root is
   * not attached anywhere.
   */
  @NonNull
  public static FragmentImagemanagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImagemanagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build layout params suited to
    // parent without adding the view, and the returned view is the layout's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.fragment_imagemanager, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eight children in a fixed order and stops at the first missing one. The root
   * itself must be a LinearLayout, or the cast at the return fails.
   */
  @NonNull
  public static FragmentImagemanagerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnAddImage;
      ImageView btnAddImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAddImage == null) {
        break missingId;
      }

      id = R.id.btnBack;
      ControlTextView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnNext;
      ControlTextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.pager;
      ControlViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.pnlBottomPreview;
      LinearLayout pnlBottomPreview = ViewBindings.findChildViewById(rootView, id);
      if (pnlBottomPreview == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlImagesFooter;
      LinearLayout pnlImagesFooter = ViewBindings.findChildViewById(rootView, id);
      if (pnlImagesFooter == null) {
        break missingId;
      }

      id = R.id.scroll;
      HorizontalScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned a view.
      return new FragmentImagemanagerBinding((LinearLayout) rootView, btnAddImage, btnBack, btnNext,
          pager, pnlBottomPreview, pnlHeader, pnlImagesFooter, scroll);
    }
    // For example, if btnAddImage is found but btnBack is not, id still holds R.id.btnBack, so the
    // message ends with a full resource name ending in "id/btnBack".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
