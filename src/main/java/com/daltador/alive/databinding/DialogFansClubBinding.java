/*
 * Holds typed references to the views of the dialog_fans_club layout, whose root is a
 * LinearLayout. inflate builds the tree from the layout and hands it to bind. bind looks up twelve
 * child views by id and stops at the first one that is absent; otherwise it passes all of them,
 * with the root, to the private constructor. The fields are final and set only there, so a
 * returned binding never holds a null view and never changes which views it points to.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogFansClubBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final LiveFansCardLayout liveFansCardLayout;

  @NonNull
  public final LinearLayout llGrowthProcess;

  @NonNull
  public final LinearLayout llInfo;

  @NonNull
  public final LinearLayout llModify;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvIntimacy;

  @NonNull
  public final TextView tvMember;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvName;

  private DialogFansClubBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivHelp, @NonNull ImageView ivRecord,
      @NonNull LiveFansCardLayout liveFansCardLayout, @NonNull LinearLayout llGrowthProcess,
      @NonNull LinearLayout llInfo, @NonNull LinearLayout llModify,
      @NonNull RecyclerView recycleView, @NonNull TextView tvIntimacy, @NonNull TextView tvMember,
      @NonNull TextView tvMemberCount, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivHelp = ivHelp;
    this.ivRecord = ivRecord;
    this.liveFansCardLayout = liveFansCardLayout;
    this.llGrowthProcess = llGrowthProcess;
    this.llInfo = llInfo;
    this.llModify = llModify;
    this.recycleView = recycleView;
    this.tvIntimacy = tvIntimacy;
    this.tvMember = tvMember;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFansClubBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFansClubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, even when attachToParent is true; parent is still passed
    // so the root gets layout params that match that container. Because addView attaches
    // afterwards, parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_fans_club, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFansClubBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // id sits outside the labeled block so that, after a break, the throw below still knows which
    // lookup failed.
    missingId: {
      // Lookups run in field order, so if tvMember and tvName are both absent, the error names
      // tvMember because it is checked first.
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivHelp;
      ImageView ivHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivHelp == null) {
        break missingId;
      }

      id = R.id.ivRecord;
      ImageView ivRecord = ViewBindings.findChildViewById(rootView, id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.liveFansCardLayout;
      LiveFansCardLayout liveFansCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (liveFansCardLayout == null) {
        break missingId;
      }

      id = R.id.llGrowthProcess;
      LinearLayout llGrowthProcess = ViewBindings.findChildViewById(rootView, id);
      if (llGrowthProcess == null) {
        break missingId;
      }

      id = R.id.llInfo;
      LinearLayout llInfo = ViewBindings.findChildViewById(rootView, id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.llModify;
      LinearLayout llModify = ViewBindings.findChildViewById(rootView, id);
      if (llModify == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      id = R.id.tvIntimacy;
      TextView tvIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvIntimacy == null) {
        break missingId;
      }

      id = R.id.tvMember;
      TextView tvMember = ViewBindings.findChildViewById(rootView, id);
      if (tvMember == null) {
        break missingId;
      }

      id = R.id.tvMemberCount;
      TextView tvMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; a root of any other type fails here
      // with ClassCastException after every lookup has passed.
      return new DialogFansClubBinding((LinearLayout) rootView, ivAvatar, ivHelp, ivRecord,
          liveFansCardLayout, llGrowthProcess, llInfo, llModify, recycleView, tvIntimacy, tvMember,
          tvMemberCount, tvName);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/entry name for the message, for example one ending in id/tvName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
