/*
 * Binds the layout_pk_start_anim resource to seven typed child fields under a FrameLayout root.
 * The children come in matching main and customer pairs: an avatar image, a nickname text and a
 * LinearLayout container for each side. There is also one SVGAImageView. inflate creates the tree
 * and passes its root to bind. bind finds each child by id and builds the binding through the
 * private constructor, or throws NullPointerException naming the first id it cannot find.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class LayoutPkStartAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivCustomerAvatar;

  @NonNull
  public final ImageView ivMainAvatar;

  /**
   * Typed as SVGAImageView from the svgaplayer library. Callers drive that library's animation API
   * through this field directly.
   */
  @NonNull
  public final SVGAImageView svgaFrame;

  @NonNull
  public final TextView tvCustomerNickname;

  @NonNull
  public final TextView tvMainNickname;

  /**
   * viewCustomer and viewMain are LinearLayout containers. bind throws ClassCastException if the
   * layout uses another class under either id.
   */
  @NonNull
  public final LinearLayout viewCustomer;

  @NonNull
  public final LinearLayout viewMain;

  private LayoutPkStartAnimBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivCustomerAvatar, @NonNull ImageView ivMainAvatar,
      @NonNull SVGAImageView svgaFrame, @NonNull TextView tvCustomerNickname,
      @NonNull TextView tvMainNickname, @NonNull LinearLayout viewCustomer,
      @NonNull LinearLayout viewMain) {
    this.rootView = rootView;
    this.ivCustomerAvatar = ivCustomerAvatar;
    this.ivMainAvatar = ivMainAvatar;
    this.svgaFrame = svgaFrame;
    this.tvCustomerNickname = tvCustomerNickname;
    this.tvMainNickname = tvMainNickname;
    this.viewCustomer = viewCustomer;
    this.viewMain = viewMain;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPkStartAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPkStartAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater never attaches. A non-null parent is used only to build the
    // root's LayoutParams.
    View root = inflater.inflate(R.layout.layout_pk_start_anim, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here. If bind later
      // throws, the root stays added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPkStartAnimBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    // Lookups run in field order. The first failure breaks out with id still set to that child, so
    // the throw after the block names it.
    missingId: {
      id = R.id.ivCustomerAvatar;
      ImageView ivCustomerAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomerAvatar == null) {
        break missingId;
      }

      id = R.id.ivMainAvatar;
      ImageView ivMainAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivMainAvatar == null) {
        break missingId;
      }

      id = R.id.svgaFrame;
      SVGAImageView svgaFrame = ViewBindings.findChildViewById(rootView, id);
      if (svgaFrame == null) {
        break missingId;
      }

      id = R.id.tvCustomerNickname;
      TextView tvCustomerNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerNickname == null) {
        break missingId;
      }

      id = R.id.tvMainNickname;
      TextView tvMainNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvMainNickname == null) {
        break missingId;
      }

      id = R.id.viewCustomer;
      LinearLayout viewCustomer = ViewBindings.findChildViewById(rootView, id);
      if (viewCustomer == null) {
        break missingId;
      }

      id = R.id.viewMain;
      LinearLayout viewMain = ViewBindings.findChildViewById(rootView, id);
      if (viewMain == null) {
        break missingId;
      }

      // Reached only when all seven children are present. The FrameLayout cast is the last check
      // that can fail.
      return new LayoutPkStartAnimBinding((FrameLayout) rootView, ivCustomerAvatar, ivMainAvatar,
          svgaFrame, tvCustomerNickname, tvMainNickname, viewCustomer, viewMain);
    }
    // getResourceName yields the package:type/entry name of the missing id, which is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
