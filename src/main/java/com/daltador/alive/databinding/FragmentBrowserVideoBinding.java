/*
 * Inflates or binds the fragment_browser_video layout and keeps typed references to its views.
 * inflate builds the view tree and passes its root to bind. bind looks up five required child
 * views by id, casts each to its declared type and stores them in final fields. Callers then use
 * those fields to reach the header, back button, fullscreen container and VideoWebView, and use
 * getRoot for the RelativeLayout root.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.ui.custom.web_video_client.VideoWebView;

public final class FragmentBrowserVideoBinding implements ViewBinding {
  /**
   * getRoot returns this field. It is the view that was handed to bind, never the parent passed to
   * inflate.
   */
  private final RelativeLayout rootView;

  public final ImageView btnBack;

  public final FrameLayout fullscreenCustomContent;

  public final LinearLayout pnlHeader;

  public final LinearLayout rootLayout;

  public final VideoWebView webViewVideo;

  private FragmentBrowserVideoBinding(RelativeLayout rootView, ImageView btnBack,
      FrameLayout fullscreenCustomContent, LinearLayout pnlHeader,
      LinearLayout rootLayout, VideoWebView webViewVideo) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.fullscreenCustomContent = fullscreenCustomContent;
    this.pnlHeader = pnlHeader;
    this.rootLayout = rootLayout;
    this.webViewVideo = webViewVideo;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static FragmentBrowserVideoBinding inflate(LayoutInflater inflater) {
    // With a null parent and no attach, the inflater has no parent to build layout params from, so
    // the root's own layout attributes are not applied.
    return inflate(inflater, null, false);
  }

  public static FragmentBrowserVideoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root itself rather than the
    // parent; parent still supplies layout params. Attaching is then done by hand, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_browser_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentBrowserVideoBinding bind(View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id holding the first
    // required view that was not found, in the order written here, and the lines after the block
    // turn that id into the exception.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.fullscreen_custom_content;
      FrameLayout fullscreenCustomContent = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullscreenCustomContent == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      LinearLayout rootLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.webViewVideo;
      VideoWebView webViewVideo = (VideoWebView) ViewBindings.findChildViewById(rootView, id);
      if (webViewVideo == null) {
        break missingId;
      }

      // This line runs only when all five views were found. The cast requires the layout root to
      // be a RelativeLayout and throws ClassCastException otherwise.
      return new FragmentBrowserVideoBinding((RelativeLayout) rootView, btnBack,
          fullscreenCustomContent, pnlHeader, rootLayout, webViewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
