/*
 * Binds the lucky bag item layout, whose root is a LinearLayout, to typed fields. inflate builds
 * the view tree and passes it to bind. bind casts the root as flContainer and then looks up the
 * avatar, the two text views and the nickname view by id. If any of them is absent, bind throws a
 * NullPointerException naming its id, so no binding with a null child is returned.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutLiveBroadcastLuckyBagItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Same object as rootView. bind fills it by casting the root, not by an id lookup.
   */
  public final LinearLayout flContainer;

  public final CircleImageView ivAvatar;

  public final TextView tvGo;

  public final TextView tvLuckyBagNum;

  public final SpecialNicknameView tvUserName;

  private LayoutLiveBroadcastLuckyBagItemBinding(LinearLayout rootView,
      LinearLayout flContainer, CircleImageView ivAvatar,
      TextView tvGo, TextView tvLuckyBagNum,
      SpecialNicknameView tvUserName) {
    this.rootView = rootView;
    this.flContainer = flContainer;
    this.ivAvatar = ivAvatar;
    this.tvGo = tvGo;
    this.tvLuckyBagNum = tvLuckyBagNum;
    this.tvUserName = tvUserName;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutLiveBroadcastLuckyBagItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutLiveBroadcastLuckyBagItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_live_broadcast_lucky_bag_item, parent, false);
    // A true attachToParent needs a non-null parent. With the one-argument inflate the root stays
    // detached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutLiveBroadcastLuckyBagItemBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast comes first with no check, so a root that is not a LinearLayout throws
      // ClassCastException before any lookup runs.
      LinearLayout flContainer = (LinearLayout) rootView;

      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = ViewBindings.findChildViewById(rootView, id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tv_lucky_bag_num;
      TextView tvLuckyBagNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyBagNum == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      SpecialNicknameView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new LayoutLiveBroadcastLuckyBagItemBinding((LinearLayout) rootView, flContainer,
          ivAvatar, tvGo, tvLuckyBagNum, tvUserName);
    }
    // Reached only through a break. id names the first view that was missing, for example
    // R.id.tvGo when the avatar exists but tvGo does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
