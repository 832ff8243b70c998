/*
 * Binds layout_li_news, whose root is a RelativeLayout containing two images, a nested
 * ControlSettingsDividerBinding under the include ID, two panels and three ControlTextView fields.
 * bind resolves all eight children in a fixed order. It binds the include view as soon as it is
 * found, and throws with the first missing child's resource name. The inflate overloads create the
 * tree from R.layout.layout_li_news and pass it to bind. getRoot returns the RelativeLayout type,
 * so callers need no cast.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;

public final class LayoutLiNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBadgeNew;

  @NonNull
  public final ImageView imgNews;

  /**
   * Holds the binding object made from the view found under R.id.include. Code reaches that view's
   * children through this field.
   */
  @NonNull
  public final ControlSettingsDividerBinding include;

  @NonNull
  public final RelativeLayout pnlBackImg;

  @NonNull
  public final LinearLayout pnlContent;

  @NonNull
  public final ControlTextView txtDate;

  @NonNull
  public final ControlTextView txtMore;

  @NonNull
  public final ControlTextView txtNews;

  private LayoutLiNewsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBadgeNew,
      @NonNull ImageView imgNews, @NonNull ControlSettingsDividerBinding include,
      @NonNull RelativeLayout pnlBackImg, @NonNull LinearLayout pnlContent,
      @NonNull ControlTextView txtDate, @NonNull ControlTextView txtMore,
      @NonNull ControlTextView txtNews) {
    this.rootView = rootView;
    this.imgBadgeNew = imgBadgeNew;
    this.imgNews = imgNews;
    this.include = include;
    this.pnlBackImg = pnlBackImg;
    this.pnlContent = pnlContent;
    this.txtDate = txtDate;
    this.txtMore = txtMore;
    this.txtNews = txtNews;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLiNewsBinding bind(@NonNull View rootView) {
    int id;
    // Order of lookups: imgBadgeNew, imgNews, include, pnlBackImg, pnlContent, txtDate, txtMore,
    // txtNews. With pnlContent and txtNews both missing, id is R.id.pnlContent at the break, so
    // pnlContent is reported.
    missingId: {
      id = R.id.imgBadgeNew;
      ImageView imgBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (imgBadgeNew == null) {
        break missingId;
      }

      id = R.id.imgNews;
      ImageView imgNews = ViewBindings.findChildViewById(rootView, id);
      if (imgNews == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // ControlSettingsDividerBinding.bind is called right after its view is found, before the
      // later children are looked up.
      ControlSettingsDividerBinding binding_include = ControlSettingsDividerBinding.bind(include);

      id = R.id.pnlBackImg;
      RelativeLayout pnlBackImg = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackImg == null) {
        break missingId;
      }

      id = R.id.pnlContent;
      LinearLayout pnlContent = ViewBindings.findChildViewById(rootView, id);
      if (pnlContent == null) {
        break missingId;
      }

      id = R.id.txtDate;
      ControlTextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtMore;
      ControlTextView txtMore = ViewBindings.findChildViewById(rootView, id);
      if (txtMore == null) {
        break missingId;
      }

      id = R.id.txtNews;
      ControlTextView txtNews = ViewBindings.findChildViewById(rootView, id);
      if (txtNews == null) {
        break missingId;
      }

      // Unlike the other rows, the root is cast to RelativeLayout. Binding a tree whose root has
      // another type fails here.
      return new LayoutLiNewsBinding((RelativeLayout) rootView, imgBadgeNew, imgNews,
          binding_include, pnlBackImg, pnlContent, txtDate, txtMore, txtNews);
    }
    // getResourceName yields the package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static LayoutLiNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLiNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the RelativeLayout root that bind casts. The root is attached below
    // only if requested.
    View root = inflater.inflate(R.layout.layout_li_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
