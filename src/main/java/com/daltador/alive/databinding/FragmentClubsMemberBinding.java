/*
 * Binds the fragment_clubs_member layout, exposing thirteen child views as public final fields
 * next to the LinearLayout root, among them two LinearLayout containers, an ImageView and a
 * RecyclerView. Inflation hands the new tree to bind, which checks each id in declaration order
 * and throws on the first absent one, so no half-filled binding is returned. Each call to bind
 * creates a new object, even for a view tree that was bound before.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

@SuppressWarnings("all")
public final class FragmentClubsMemberBinding implements ViewBinding {

  /**
   * The exact View given to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  private final LinearLayout rootView;

  public final FrameLayout flNotice;

  /**
   * Resolved as a plain ImageView, so any ImageView subclass declared under this id is accepted.
   */
  public final ImageView ivFollow;

  public final RoundedImageView ivImage;

  /**
   * llFollow and tvFollow are separate views under distinct ids; bind requires both, so removing
   * either from the layout makes binding fail.
   */
  public final LinearLayout llFollow;

  public final LinearLayout llGrounp;

  public final RecyclerView rvClubMember;

  public final TextView tvClubName;

  public final TextView tvCulbId;

  public final TextView tvCulbLine;

  public final TextView tvFollow;

  public final TextView tvFollowers;

  public final TextView tvGrounp;

  public final ControlTextView tvNotice;

  /**
   * Argument order must line up with the call at the end of bind, since neighbouring TextView
   * parameters would accept a swapped view without a compile error.
   */
  private FragmentClubsMemberBinding(
      LinearLayout rootView,
      FrameLayout flNotice,
      ImageView ivFollow,
      RoundedImageView ivImage,
      LinearLayout llFollow,
      LinearLayout llGrounp,
      RecyclerView rvClubMember,
      TextView tvClubName,
      TextView tvCulbId,
      TextView tvCulbLine,
      TextView tvFollow,
      TextView tvFollowers,
      TextView tvGrounp,
      ControlTextView tvNotice
  ) {
    this.rootView = rootView;
    this.flNotice = flNotice;
    this.ivFollow = ivFollow;
    this.ivImage = ivImage;
    this.llFollow = llFollow;
    this.llGrounp = llGrounp;
    this.rvClubMember = rvClubMember;
    this.tvClubName = tvClubName;
    this.tvCulbId = tvCulbId;
    this.tvCulbLine = tvCulbLine;
    this.tvFollow = tvFollow;
    this.tvFollowers = tvFollowers;
    this.tvGrounp = tvGrounp;
    this.tvNotice = tvNotice;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static FragmentClubsMemberBinding inflate(LayoutInflater inflater

  ) {
    // Equivalent to inflate(inflater, null, false): the root is created without parent layout
    // params and left detached.
    return inflate(inflater, null, false);
  }

  public static FragmentClubsMemberBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.fragment_clubs_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentClubsMemberBinding bind(
      View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // For example, if flNotice, ivFollow and ivImage are found but llFollow is missing, the block
    // breaks with id set to R.id.llFollow, and llGrounp onward are never searched.
    missingId: {
      id = R.id.flNotice;
      FrameLayout flNotice = ViewBindings.findChildViewById(rootView, id);
      if (flNotice == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.llFollow;
      LinearLayout llFollow = ViewBindings.findChildViewById(rootView, id);
      if (llFollow == null) {
        break missingId;
      }

      id = R.id.llGrounp;
      LinearLayout llGrounp = ViewBindings.findChildViewById(rootView, id);
      if (llGrounp == null) {
        break missingId;
      }

      id = R.id.rvClubMember;
      // The lookup searches the subtree below rootView, so the RecyclerView may sit inside nested
      // containers.
      RecyclerView rvClubMember = ViewBindings.findChildViewById(rootView, id);
      if (rvClubMember == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      TextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvCulbId;
      TextView tvCulbId = ViewBindings.findChildViewById(rootView, id);
      if (tvCulbId == null) {
        break missingId;
      }

      id = R.id.tvCulbLine;
      TextView tvCulbLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCulbLine == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowers;
      TextView tvFollowers = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowers == null) {
        break missingId;
      }

      id = R.id.tvGrounp;
      TextView tvGrounp = ViewBindings.findChildViewById(rootView, id);
      if (tvGrounp == null) {
        break missingId;
      }

      id = R.id.tvNotice;
      ControlTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root cast throws ClassCastException
      // if the layout's top element is not a LinearLayout.
      return new FragmentClubsMemberBinding((LinearLayout) rootView, flNotice, ivFollow, ivImage,
          llFollow, llGrounp, rvClubMember, tvClubName, tvCulbId, tvCulbLine, tvFollow, tvFollowers,
          tvGrounp, tvNotice);
    }
    // Resolves the last id tried to its resource name so the exception identifies which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
