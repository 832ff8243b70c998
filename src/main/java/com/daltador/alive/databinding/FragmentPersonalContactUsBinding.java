/*
 * Binds the fragment_personal_contact_us layout: a LinearLayout root with two ControlTextViews and
 * a WebView. bind looks the three up in order and throws naming the first absent id. Otherwise it
 * builds a binding whose fields are all set. Both inflate overloads go through bind.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

/** View binding for the fragment_personal_contact_us layout. */
public final class FragmentPersonalContactUsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ControlTextView viewFeedback;

  @NonNull
  public final ControlTextView viewSupport;

  /**
   * Held like any other view; this binding creates no WebView state and neither loads nor releases
   * content.
   */
  @NonNull
  public final WebView webView;

  private FragmentPersonalContactUsBinding(@NonNull LinearLayout rootView,
      @NonNull ControlTextView viewFeedback, @NonNull ControlTextView viewSupport,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.viewFeedback = viewFeedback;
    this.viewSupport = viewSupport;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonalContactUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonalContactUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; when attachToParent is true, the parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.fragment_personal_contact_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonalContactUsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    missingId: {
      // viewFeedback and viewSupport share a type, so only the ids decide which field gets which
      // view. Swapping the ids in the layout would still bind without error.
      id = R.id.viewFeedback;
      ControlTextView viewFeedback = ViewBindings.findChildViewById(rootView, id);
      if (viewFeedback == null) {
        break missingId;
      }

      id = R.id.viewSupport;
      ControlTextView viewSupport = ViewBindings.findChildViewById(rootView, id);
      if (viewSupport == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException for any other root type.
      return new FragmentPersonalContactUsBinding((LinearLayout) rootView, viewFeedback,
          viewSupport, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
