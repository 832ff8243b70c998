/*
 * Gives typed access to the layout_fans_club_item row: an avatar, a fans-card layout, a name and
 * an exit text on a LinearLayout root. inflate builds the tree, optionally attaches it, and hands
 * the root to bind. bind looks up ivAvatar, liveFansCardLayout, tvExit and tvName in that order
 * and throws on the first one absent. If all are found, it reuses the root as viewRoot.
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
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class LayoutFansClubItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final LiveFansCardLayout liveFansCardLayout;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvName;

  /**
   * Same object as the one getRoot() returns; bind assigns both from rootView.
   */
  @NonNull
  public final LinearLayout viewRoot;

  private LayoutFansClubItemBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivAvatar, @NonNull LiveFansCardLayout liveFansCardLayout,
      @NonNull TextView tvExit, @NonNull TextView tvName, @NonNull LinearLayout viewRoot) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.liveFansCardLayout = liveFansCardLayout;
    this.tvExit = tvExit;
    this.tvName = tvName;
    this.viewRoot = viewRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFansClubItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFansClubItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives this layout's root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_fans_club_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFansClubItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides the reported id. With ivAvatar found but liveFansCardLayout absent,
      // the message ends with id/liveFansCardLayout even if tvExit and tvName are also missing.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.liveFansCardLayout;
      LiveFansCardLayout liveFansCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFansCardLayout == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = ViewBindings.findChildViewById(rootView, id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // viewRoot needs no lookup, so it cannot trigger the missing-id path. This cast runs only
      // after all four children were found.
      LinearLayout viewRoot = (LinearLayout) rootView;

      return new LayoutFansClubItemBinding((LinearLayout) rootView, ivAvatar, liveFansCardLayout,
          tvExit, tvName, viewRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
