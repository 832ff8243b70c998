/*
 * Gives typed access to the views of dialog_fans_club_member_info, a LinearLayout root whose
 * children include a ConstraintLayout, a ProgressBar, a RecyclerView and a LiveFansCardLayout. The
 * two inflate overloads build the tree and delegate to bind. bind looks up twelve children by id,
 * one after another, and throws on the first absent one. Only when all twelve are present does it
 * call the private constructor, so each public final field of a returned binding refers to a
 * non-null view.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class DialogFansClubMemberInfoBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clUserExp;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivUserFansClubIcon;

  @NonNull
  public final LinearLayout llGrowthProcess;

  @NonNull
  public final ProgressBar pbUserExp;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TextView tvMemberCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNextTip;

  @NonNull
  public final TextView tvUserLevel;

  @NonNull
  public final LiveFansCardLayout userFansCard;

  private DialogFansClubMemberInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clUserExp, @NonNull CircleImageView ivAvatar,
      @NonNull ImageView ivHelp, @NonNull ImageView ivUserFansClubIcon,
      @NonNull LinearLayout llGrowthProcess, @NonNull ProgressBar pbUserExp,
      @NonNull RecyclerView recycleView, @NonNull TextView tvMemberCount, @NonNull TextView tvName,
      @NonNull TextView tvNextTip, @NonNull TextView tvUserLevel,
      @NonNull LiveFansCardLayout userFansCard) {
    this.rootView = rootView;
    this.clUserExp = clUserExp;
    this.ivAvatar = ivAvatar;
    this.ivHelp = ivHelp;
    this.ivUserFansClubIcon = ivUserFansClubIcon;
    this.llGrowthProcess = llGrowthProcess;
    this.pbUserExp = pbUserExp;
    this.recycleView = recycleView;
    this.tvMemberCount = tvMemberCount;
    this.tvName = tvName;
    this.tvNextTip = tvNextTip;
    this.tvUserLevel = tvUserLevel;
    this.userFansCard = userFansCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFansClubMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and gets no container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFansClubMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater; parent, when present, only informs the root's layout params.
    // A true attachToParent needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.dialog_fans_club_member_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFansClubMemberInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first one missing is reported by its resource name.
    int id;
    // Every lookup sets id before calling findChildViewById, so after a break id always names the
    // lookup that just returned null.
    missingId: {
      id = R.id.clUserExp;
      // findChildViewById searches beneath rootView, not rootView itself, so an id placed on the
      // root would be reported missing. If rootView is not a ViewGroup, this first lookup already
      // fails.
      ConstraintLayout clUserExp = ViewBindings.findChildViewById(rootView, id);
      if (clUserExp == null) {
        break missingId;
      }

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

      id = R.id.ivUserFansClubIcon;
      ImageView ivUserFansClubIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivUserFansClubIcon == null) {
        break missingId;
      }

      id = R.id.llGrowthProcess;
      LinearLayout llGrowthProcess = ViewBindings.findChildViewById(rootView, id);
      if (llGrowthProcess == null) {
        break missingId;
      }

      id = R.id.pbUserExp;
      ProgressBar pbUserExp = ViewBindings.findChildViewById(rootView, id);
      if (pbUserExp == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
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

      id = R.id.tvNextTip;
      TextView tvNextTip = ViewBindings.findChildViewById(rootView, id);
      if (tvNextTip == null) {
        break missingId;
      }

      id = R.id.tvUserLevel;
      TextView tvUserLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.userFansCard;
      // Last lookup; a missing userFansCard is reported only once the eleven earlier views have
      // been found.
      LiveFansCardLayout userFansCard = ViewBindings.findChildViewById(rootView, id);
      if (userFansCard == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type fails with ClassCastException.
      return new DialogFansClubMemberInfoBinding((LinearLayout) rootView, clUserExp, ivAvatar,
          ivHelp, ivUserFansClubIcon, llGrowthProcess, pbUserExp, recycleView, tvMemberCount, tvName,
          tvNextTip, tvUserLevel, userFansCard);
    }
    // id here is the resource of the failed lookup; getResourceName gives a name for the message,
    // such as one ending in id/pbUserExp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
