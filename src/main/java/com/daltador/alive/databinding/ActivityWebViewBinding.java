/*
 * Binds the activity_web_view layout: a LinearLayout root holding nine required views of mixed
 * types. These are three ImageViews, a FrameLayout, two LinearLayouts, a TextView, a ProgressBar
 * and a WebView. bind finds each by id and passes them all to the private constructor; the inflate
 * methods only build the view tree first.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnOpenMenu;

  @NonNull
  public final FrameLayout customViewContainer;

  @NonNull
  public final ImageView ivContact;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final ProgressBar webProgress;

  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewPage;

  /**
   * Each argument is stored as bind found it. The constructor does no checks of its own and only
   * bind calls it, so bind is the one place where the non-null rule is enforced.
   */
  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull ImageView btnOpenMenu, @NonNull FrameLayout customViewContainer,
      @NonNull ImageView ivContact, @NonNull LinearLayout pnlHeader, @NonNull TextView tvRule,
      @NonNull ProgressBar webProgress, @NonNull WebView webView,
      @NonNull LinearLayout webViewPage) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnOpenMenu = btnOpenMenu;
    this.customViewContainer = customViewContainer;
    this.ivContact = ivContact;
    this.pnlHeader = pnlHeader;
    this.tvRule = tvRule;
    this.webProgress = webProgress;
    this.webView = webView;
    this.webViewPage = webViewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated against parent for layout parameters but not attached. Attaching here
    // would make inflate return parent instead of the layout's own root, which is the view bind
    // expects.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go in the order of the fields and end at the first null, with id left on that
    // view's id. If tvRule is absent, the five views before it are found and the message names
    // tvRule, while webProgress, webView and webViewPage are not searched.
    missingId: {
      id = R.id.btnBack;
      // Each cast assumes the layout declares that view type under the id; a different type throws
      // ClassCastException.
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnOpenMenu;
      ImageView btnOpenMenu = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenu == null) {
        break missingId;
      }

      id = R.id.customViewContainer;
      FrameLayout customViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (customViewContainer == null) {
        break missingId;
      }

      id = R.id.ivContact;
      ImageView ivContact = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContact == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.webProgress;
      ProgressBar webProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (webProgress == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.webViewPage;
      LinearLayout webViewPage = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (webViewPage == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((LinearLayout) rootView, btnBack, btnOpenMenu,
          customViewContainer, ivContact, pnlHeader, tvRule, webProgress, webView, webViewPage);
    }
    // Reached only through a break, so id is always the id of the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
