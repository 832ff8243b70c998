/*
 * Keeps typed references to the views of the reward fragment layout, whose root is a LinearLayout.
 * inflate inflates the layout and delegates to bind, and bind can also be called on a tree that is
 * already inflated. bind searches for each required child in order, and treats the toolbar
 * specially: it finds the toolbar's root view and wraps it in a LayoutToolbarBinding, so callers
 * reach the toolbar's parts through that object. Any missing id aborts bind with an exception
 * naming the view. All references are final and set only by the private constructor.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentRewardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCategory;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivCheck2;

  @NonNull
  public final ImageView ivRewards;

  /**
   * A binding for an included toolbar layout rather than a single view.
   */
  @NonNull
  public final LayoutToolbarBinding toolbar;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStarter;

  @NonNull
  public final TextView txtSubTitle;

  @NonNull
  public final TextView txtSubTitle1;

  @NonNull
  public final RelativeLayout viewRegularRewards;

  @NonNull
  public final RelativeLayout viewStarterRewards;

  /**
   * Private, so bind is the only producer and every argument has passed a null check first.
   */
  private FragmentRewardBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCategory,
      @NonNull ImageView ivCheck, @NonNull ImageView ivCheck2, @NonNull ImageView ivRewards,
      @NonNull LayoutToolbarBinding toolbar, @NonNull TextView tvReward,
      @NonNull TextView tvStarter, @NonNull TextView txtSubTitle, @NonNull TextView txtSubTitle1,
      @NonNull RelativeLayout viewRegularRewards, @NonNull RelativeLayout viewStarterRewards) {
    this.rootView = rootView;
    this.ivCategory = ivCategory;
    this.ivCheck = ivCheck;
    this.ivCheck2 = ivCheck2;
    this.ivRewards = ivRewards;
    this.toolbar = toolbar;
    this.tvReward = tvReward;
    this.tvStarter = tvStarter;
    this.txtSubTitle = txtSubTitle;
    this.txtSubTitle1 = txtSubTitle1;
    this.viewRegularRewards = viewRegularRewards;
    this.viewStarterRewards = viewStarterRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes the root's layout parameters. The
    // addView call below attaches the root when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRewardBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before every lookup lets the single exit below report exactly which view broke
    // out of the block.
    missingId: {
      id = R.id.iv_category;
      ImageView ivCategory = ViewBindings.findChildViewById(rootView, id);
      if (ivCategory == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_check2;
      ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck2 == null) {
        break missingId;
      }

      id = R.id.iv_rewards;
      ImageView ivRewards = ViewBindings.findChildViewById(rootView, id);
      if (ivRewards == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View because the included layout's own children are resolved by the
      // nested bind call that follows.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind is given the toolbar's root view.
      LayoutToolbarBinding binding_toolbar = LayoutToolbarBinding.bind(toolbar);

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_starter;
      TextView tvStarter = ViewBindings.findChildViewById(rootView, id);
      if (tvStarter == null) {
        break missingId;
      }

      id = R.id.txtSubTitle;
      TextView txtSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle == null) {
        break missingId;
      }

      id = R.id.txtSubTitle1;
      TextView txtSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (txtSubTitle1 == null) {
        break missingId;
      }

      id = R.id.viewRegularRewards;
      RelativeLayout viewRegularRewards = ViewBindings.findChildViewById(rootView, id);
      if (viewRegularRewards == null) {
        break missingId;
      }

      id = R.id.viewStarterRewards;
      RelativeLayout viewStarterRewards = ViewBindings.findChildViewById(rootView, id);
      if (viewStarterRewards == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A layout whose root is another type makes bind
      // throw ClassCastException after all the lookups have succeeded.
      return new FragmentRewardBinding((LinearLayout) rootView, ivCategory, ivCheck, ivCheck2,
          ivRewards, binding_toolbar, tvReward, tvStarter, txtSubTitle, txtSubTitle1,
          viewRegularRewards, viewStarterRewards);
    }
    // Only a break out of the labelled block reaches this line. The numeric id is turned into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
