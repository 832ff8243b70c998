/*
 * Binds the activity_browser layout to typed fields: a LinearLayout root with a header, navigation
 * image views, a WebView with its ProgressBar, and a ViewStub. The inflate overloads create the
 * view tree and forward its root to bind, which resolves eight children by id in a fixed sequence
 * and then calls the private constructor. The first id not found ends binding with a
 * NullPointerException naming it. getRoot returns the same root that bind received.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.daltador.alive.R;

public final class ActivityBrowserBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView btnOpenMenu;

  public final FrameLayout customViewContainer;

  public final LinearLayout pnlHeader;

  public final ImageView viewBack;

  /**
   * Holds the stub itself. Once a ViewStub is inflated it removes itself from the hierarchy, so
   * this field still points at the detached stub, not at the view that replaced it.
   */
  public final ViewStub viewStubProgressInProcess;

  public final ProgressBar webProgress;

  public final WebView webView;

  public final LinearLayout webViewPage;

  private ActivityBrowserBinding(LinearLayout rootView, ImageView btnOpenMenu,
      FrameLayout customViewContainer, LinearLayout pnlHeader,
      ImageView viewBack, ViewStub viewStubProgressInProcess,
      ProgressBar webProgress, WebView webView, LinearLayout webViewPage) {
    this.rootView = rootView;
    this.btnOpenMenu = btnOpenMenu;
    this.customViewContainer = customViewContainer;
    this.pnlHeader = pnlHeader;
    this.viewBack = viewBack;
    this.viewStubProgressInProcess = viewStubProgressInProcess;
    this.webProgress = webProgress;
    this.webView = webView;
    this.webViewPage = webViewPage;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is returned unattached and without
   * parent-derived layout params.
   */
  public static ActivityBrowserBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityBrowserBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params without adding it. addView below attaches only on request, and then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityBrowserBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.btnOpenMenu;
      ImageView btnOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenu == null) {
        break missingId;
      }

      id = R.id.customViewContainer;
      FrameLayout customViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewBack;
      ImageView viewBack = ViewBindings.findChildViewById(rootView, id);
      if (viewBack == null) {
        break missingId;
      }

      id = R.id.viewStubProgressInProcess;
      ViewStub viewStubProgressInProcess = ViewBindings.findChildViewById(rootView, id);
      if (viewStubProgressInProcess == null) {
        break missingId;
      }

      id = R.id.webProgress;
      ProgressBar webProgress = ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewPage;
      LinearLayout webViewPage = ViewBindings.findChildViewById(rootView, id);
      if (webViewPage == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup succeeds, so a root of
      // another type fails with ClassCastException rather than with the missing-view error.
      return new ActivityBrowserBinding((LinearLayout) rootView, btnOpenMenu, customViewContainer,
          pnlHeader, viewBack, viewStubProgressInProcess, webProgress, webView, webViewPage);
    }
    // For example, with webView absent, the six earlier lookups succeed and id still holds
    // R.id.webView when the block is left, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
