/*
 * Binds the layout_context_menu2 layout, which is a ScrollView root around a LinearLayout exposed
 * as pnlMenu. inflate creates the tree, optionally adds it to the parent, then calls bind, which
 * is also the entry point for a view that is already inflated. If pnlMenu cannot be found, bind
 * reports its resource name in a NullPointerException instead of returning a partial binding.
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
import android.widget.ScrollView;

import com.daltador.alive.R;

public final class LayoutContextMenu2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout pnlMenu;

  private LayoutContextMenu2Binding(@NonNull ScrollView rootView, @NonNull LinearLayout pnlMenu) {
    this.rootView = rootView;
    this.pnlMenu = pnlMenu;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContextMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContextMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_context_menu2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContextMenu2Binding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id to report it.
    int id;
    missingId: {
      id = R.id.pnlMenu;
      LinearLayout pnlMenu = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlMenu == null) {
        break missingId;
      }

      return new LayoutContextMenu2Binding((ScrollView) rootView, pnlMenu);
    }
    // This runs only after the break above, with id set to R.id.pnlMenu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
