/*
 * Holds typed references to the views of the browser fragment layout: a back image, a header panel
 * and a WebView. Either inflate overload passes the inflated root to bind. bind requires all three
 * children and fills the final fields through the private constructor.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class FragmentBrowserBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must be that type.
   */
  private final LinearLayout rootView;

  public final ImageView btnBack;

  public final LinearLayout pnlHeader;

  public final WebView webView;

  private FragmentBrowserBinding(LinearLayout rootView, ImageView btnBack,
      LinearLayout pnlHeader, WebView webView) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.webView = webView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentBrowserBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so nothing is attached and no container shapes the root's layout
    // params.
    return inflate(inflater, null, false);
  }

  public static FragmentBrowserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. When attachToParent is true, the addView below needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBrowserBinding bind(View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // All three views were found by this point. If the WebView is missing, the exception names
      // webView, because it is the last id tried.
      return new FragmentBrowserBinding((LinearLayout) rootView, btnBack, pnlHeader, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
