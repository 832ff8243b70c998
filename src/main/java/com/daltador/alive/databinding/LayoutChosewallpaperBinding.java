/*
 * Binds the layout_chosewallpaper resource to typed fields. It inflates the layout, or takes a
 * root that is already inflated, then finds two ControlTextView children and two ListView children
 * by id and keeps them in final fields. Both inflate overloads end in bind, so every instance has
 * passed the same lookups. bind either returns a binding with all four views set or throws
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout
 * because bind casts it to that type.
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
import android.widget.ListView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutChosewallpaperBinding implements ViewBinding {
  /**
   * Returned by getRoot; typed as LinearLayout because bind casts the root it is given to that
   * class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView btnCustom;

  @NonNull
  public final ControlTextView btnSystem;

  @NonNull
  public final ListView lvWallpapersCustom;

  @NonNull
  public final ListView lvWallpapersSystem;

  private LayoutChosewallpaperBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView btnCustom, @NonNull ControlTextView btnSystem,
      @NonNull ListView lvWallpapersCustom, @NonNull ListView lvWallpapersSystem) {
    this.rootView = rootView;
    this.btnCustom = btnCustom;
    this.btnSystem = btnSystem;
    this.lvWallpapersCustom = lvWallpapersCustom;
    this.lvWallpapersSystem = lvWallpapersSystem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChosewallpaperBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChosewallpaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so the parent only supplies layout params; the attach happens in
    // addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_chosewallpaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChosewallpaperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnCustom;
      ControlTextView btnCustom = ViewBindings.findChildViewById(rootView, id);
      if (btnCustom == null) {
        break missingId;
      }

      id = R.id.btnSystem;
      ControlTextView btnSystem = ViewBindings.findChildViewById(rootView, id);
      if (btnSystem == null) {
        break missingId;
      }

      id = R.id.lvWallpapersCustom;
      ListView lvWallpapersCustom = ViewBindings.findChildViewById(rootView, id);
      if (lvWallpapersCustom == null) {
        break missingId;
      }

      // Example: if the first three lookups succeed and this one fails, id is left at
      // R.id.lvWallpapersSystem and the exception names that view.
      id = R.id.lvWallpapersSystem;
      ListView lvWallpapersSystem = ViewBindings.findChildViewById(rootView, id);
      if (lvWallpapersSystem == null) {
        break missingId;
      }

      return new LayoutChosewallpaperBinding((LinearLayout) rootView, btnCustom, btnSystem,
          lvWallpapersCustom, lvWallpapersSystem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
