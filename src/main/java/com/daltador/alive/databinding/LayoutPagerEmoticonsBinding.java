/*
 * Binds the layout_pager_emoticons hierarchy, a RelativeLayout root containing a ControlViewPager,
 * a panel for paging dots, a top line view and a content LinearLayout, to final fields. The
 * inflate overloads produce the root view and pass it to bind. bind looks up the four children in
 * turn and either returns the filled binding or throws, naming the first child it could not find.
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
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlViewPager;

public final class LayoutPagerEmoticonsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ControlViewPager pagerEmoticons;

  @NonNull
  public final LinearLayout pagingDotsPanel;

  @NonNull
  public final View topLine;

  @NonNull
  public final LinearLayout viewContent;

  /**
   * Private; bind is its only caller, so each field is set once, to a view already checked for
   * null.
   */
  private LayoutPagerEmoticonsBinding(@NonNull RelativeLayout rootView,
      @NonNull ControlViewPager pagerEmoticons, @NonNull LinearLayout pagingDotsPanel,
      @NonNull View topLine, @NonNull LinearLayout viewContent) {
    this.rootView = rootView;
    this.pagerEmoticons = pagerEmoticons;
    this.pagingDotsPanel = pagingDotsPanel;
    this.topLine = topLine;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPagerEmoticonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPagerEmoticonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root rather than the
    // parent; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.layout_pager_emoticons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPagerEmoticonsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break always leaves id naming the missing view;
    // views found earlier are discarded.
    missingId: {
      id = R.id.pagerEmoticons;
      ControlViewPager pagerEmoticons = ViewBindings.findChildViewById(rootView, id);
      if (pagerEmoticons == null) {
        break missingId;
      }

      id = R.id.pagingDotsPanel;
      LinearLayout pagingDotsPanel = ViewBindings.findChildViewById(rootView, id);
      if (pagingDotsPanel == null) {
        break missingId;
      }

      id = R.id.topLine;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout without a check, so bind must be given this layout's
      // root and not some other view.
      return new LayoutPagerEmoticonsBinding((RelativeLayout) rootView, pagerEmoticons,
          pagingDotsPanel, topLine, viewContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException whose message ends with the resource name
    // from getResourceName.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
