/*
 * Holds typed references to the seven views of the dialog_lucky_bag_send layout under a
 * FrameLayout root, including a MagicIndicator and the ViewPager2 vp2Content. The inflate
 * overloads build the view tree and hand it to bind, and bind can also be called on a root
 * inflated elsewhere. bind resolves the seven ids in a fixed order and throws on the first one not
 * found, so a returned instance never has a null field.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class DialogLuckyBagSendBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLuckyBagTitle;

  @NonNull
  public final LinearLayout llCharge;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final View viewTouch;

  @NonNull
  public final ViewPager2 vp2Content;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private DialogLuckyBagSendBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivClose,
      @NonNull ImageView ivLuckyBagTitle, @NonNull LinearLayout llCharge,
      @NonNull MagicIndicator magicIndicator, @NonNull TextView tvGold, @NonNull View viewTouch,
      @NonNull ViewPager2 vp2Content) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivLuckyBagTitle = ivLuckyBagTitle;
    this.llCharge = llCharge;
    this.magicIndicator = magicIndicator;
    this.tvGold = tvGold;
    this.viewTouch = viewTouch;
    this.vp2Content = vp2Content;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLuckyBagSendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLuckyBagSendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; a non-null parent still supplies layout
    // params, and the explicit addView below does the attach, so a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.dialog_lucky_bag_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLuckyBagSendBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLuckyBagTitle;
      ImageView ivLuckyBagTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivLuckyBagTitle == null) {
        break missingId;
      }

      id = R.id.ll_charge;
      LinearLayout llCharge = ViewBindings.findChildViewById(rootView, id);
      if (llCharge == null) {
        break missingId;
      }

      id = R.id.magicIndicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.tv_gold;
      TextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.viewTouch;
      View viewTouch = ViewBindings.findChildViewById(rootView, id);
      if (viewTouch == null) {
        break missingId;
      }

      id = R.id.vp2_content;
      ViewPager2 vp2Content = ViewBindings.findChildViewById(rootView, id);
      if (vp2Content == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; it runs only after all seven views
      // are found, so a wrong root type surfaces as ClassCastException rather than as the
      // missing-view error.
      return new DialogLuckyBagSendBinding((FrameLayout) rootView, ivClose, ivLuckyBagTitle,
          llCharge, magicIndicator, tvGold, viewTouch, vp2Content);
    }
    // Reached only by a break, with id holding the first missing id; e.g. if only tv_gold is
    // absent, the first four lookups pass and the message names tv_gold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
