/*
 * Binds the fragment_room_info layout: a LinearLayout root with ten typed children, all found by
 * id. inflate creates the tree and calls bind. bind checks the ids alphabetically, throws
 * NullPointerException with the resource name of the first missing one, and otherwise passes every
 * view positionally to the private constructor. Once built, the binding only holds final
 * references, and callers read views straight from its public fields.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class FragmentRoomInfoBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot; it is the view given to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCountry;

  /**
   * Declared as RoundedImageView, so the view with this id must be that class or a subclass; a
   * plain ImageView there fails the cast when bind assigns it.
   */
  @NonNull
  public final RoundedImageView ivImage;

  /**
   * Seven fields share the ControlTextView type, and bind tells them apart only by id. If ids were
   * swapped between any two of them in the layout, bind would still succeed with the fields
   * crossed.
   */
  @NonNull
  public final ControlTextView tvAction;

  @NonNull
  public final ControlTextView tvFans;

  @NonNull
  public final ControlTextView tvFollow;

  @NonNull
  public final ControlTextView tvId;

  @NonNull
  public final ControlTextView tvJoin;

  @NonNull
  public final ControlTextView tvMembers;

  @NonNull
  public final ControlTextView tvRoomNotice;

  @NonNull
  public final LinearLayout viewNormalAction;

  /**
   * Private, so instances come only from bind. Argument order must match the call there, since the
   * seven ControlTextView parameters sit side by side and a swap would still compile.
   */
  private FragmentRoomInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCountry,
      @NonNull RoundedImageView ivImage, @NonNull ControlTextView tvAction,
      @NonNull ControlTextView tvFans, @NonNull ControlTextView tvFollow,
      @NonNull ControlTextView tvId, @NonNull ControlTextView tvJoin,
      @NonNull ControlTextView tvMembers, @NonNull ControlTextView tvRoomNotice,
      @NonNull LinearLayout viewNormalAction) {
    this.rootView = rootView;
    this.ivCountry = ivCountry;
    this.ivImage = ivImage;
    this.tvAction = tvAction;
    this.tvFans = tvFans;
    this.tvFollow = tvFollow;
    this.tvId = tvId;
    this.tvJoin = tvJoin;
    this.tvMembers = tvMembers;
    this.tvRoomNotice = tvRoomNotice;
    this.viewNormalAction = viewNormalAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRoomInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; the root is attached below, so bind gets the inflated
    // layout root rather than parent.
    View root = inflater.inflate(R.layout.fragment_room_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRoomInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The ten lookups run alphabetically by id, so with both ivImage and tvJoin missing, the
      // exception names ivImage.
      id = R.id.ivCountry;
      ImageView ivCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCountry == null) {
        break missingId;
      }

      id = R.id.ivImage;
      RoundedImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tvAction;
      ControlTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvFans;
      ControlTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      ControlTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvId;
      ControlTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      ControlTextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.tvMembers;
      ControlTextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }

      id = R.id.tvRoomNotice;
      ControlTextView tvRoomNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomNotice == null) {
        break missingId;
      }

      id = R.id.viewNormalAction;
      // Last lookup: reaching the constructor call below means all ten children were found.
      LinearLayout viewNormalAction = ViewBindings.findChildViewById(rootView, id);
      if (viewNormalAction == null) {
        break missingId;
      }

      // The only step that can still fail is this cast, which throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentRoomInfoBinding((LinearLayout) rootView, ivCountry, ivImage, tvAction,
          tvFans, tvFollow, tvId, tvJoin, tvMembers, tvRoomNotice, viewNormalAction);
    }
    // Reached only by a break, so id is the failed lookup; if only tvFans were absent, the message
    // would end with its full resource name in package:id/tvFans form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
