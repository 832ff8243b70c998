/*
 * Binds the fragment_vip_item layout, whose root is a LinearLayoutCompat, to nine typed child
 * views: two images (one of them an SVGAImageView), a progress bar, a RecyclerView and five text
 * views, four of them ControlTextView. Inflation through either inflate overload hands the new
 * root to bind. bind resolves all nine ids in a fixed order and fails on the first one not found.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.opensource.svgaplayer.SVGAImageView;

public final class FragmentVipItemBinding implements ViewBinding {
  /**
   * The root is private and reached through getRoot, whose return type is narrowed from View to
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final SVGAImageView ivVipSvga;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ControlTextView tvData;

  @NonNull
  public final ControlTextView tvExpire;

  @NonNull
  public final ControlTextView tvIsActivation;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final ControlTextView tvPrivilege;

  private FragmentVipItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView ivVip,
      @NonNull SVGAImageView ivVipSvga, @NonNull ProgressBar progress,
      @NonNull RecyclerView recyclerView, @NonNull ControlTextView tvData,
      @NonNull ControlTextView tvExpire, @NonNull ControlTextView tvIsActivation,
      @NonNull TextView tvLevel, @NonNull ControlTextView tvPrivilege) {
    this.rootView = rootView;
    this.ivVip = ivVip;
    this.ivVipSvga = ivVipSvga;
    this.progress = progress;
    this.recyclerView = recyclerView;
    this.tvData = tvData;
    this.tvExpire = tvExpire;
    this.tvIsActivation = tvIsActivation;
    this.tvLevel = tvLevel;
    this.tvPrivilege = tvPrivilege;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated without container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params. The third argument stays false and
    // addView below performs any attachment, which needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_vip_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVipItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call. Because id
    // is updated before each lookup, it still holds the missing view's id when control reaches the
    // throw.
    missingId: {
      id = R.id.ivVip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.ivVipSvga;
      SVGAImageView ivVipSvga = ViewBindings.findChildViewById(rootView, id);
      if (ivVipSvga == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvData;
      ControlTextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      ControlTextView tvExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvExpire == null) {
        break missingId;
      }

      id = R.id.tvIsActivation;
      ControlTextView tvIsActivation = ViewBindings.findChildViewById(rootView, id);
      if (tvIsActivation == null) {
        break missingId;
      }

      // Unlike the ControlTextView fields, tvLevel is typed as plain TextView, so any TextView
      // with this id is accepted.
      id = R.id.tvLevel;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tvPrivilege;
      ControlTextView tvPrivilege = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivilege == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed. The cast fails with ClassCastException if the
      // root is another type.
      return new FragmentVipItemBinding((LinearLayoutCompat) rootView, ivVip, ivVipSvga, progress,
          recyclerView, tvData, tvExpire, tvIsActivation, tvLevel, tvPrivilege);
    }
    // getResourceName turns the numeric id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
