/*
 * Binds the R.layout.fragment_login_ready view tree, whose root is a FrameLayout, and exposes
 * seventeen required child views as public final fields: layout containers, images, a CheckBox, a
 * TextView and a VideoView. Both inflate overloads end in bind, which can also wrap an already
 * inflated tree. bind looks up all seventeen IDs in a fixed order and reaches the private
 * constructor only if each lookup returns a view; the first failed lookup aborts with an exception
 * naming that ID. The stored references are final, so a binding stays tied to the tree it was
 * built from.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;

public final class FragmentLoginReadyBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that type; getRoot returns it with this
   * narrower type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final CheckBox cbPolicy;

  /**
   * Looked up by R.id.iv_logo, an ID whose spelling differs from the field name.
   */
  @NonNull
  public final ImageView ivLogo;

  /**
   * Likewise looked up by R.id.iv_logo_name.
   */
  @NonNull
  public final ImageView ivLogoName;

  /**
   * The five llCustomShow fields are separate required views with IDs llCustomShow and
   * llCustomShow1 through llCustomShow4; each must exist for bind to succeed.
   */
  @NonNull
  public final LinearLayout llCustomShow;

  @NonNull
  public final LinearLayout llCustomShow1;

  @NonNull
  public final LinearLayout llCustomShow2;

  @NonNull
  public final LinearLayout llCustomShow3;

  @NonNull
  public final LinearLayout llCustomShow4;

  @NonNull
  public final TextView tvAbout;

  @NonNull
  public final VideoView videoView;

  @NonNull
  public final ConstraintLayout viewEmail;

  @NonNull
  public final ConstraintLayout viewFacebook;

  @NonNull
  public final ConstraintLayout viewGoogle;

  @NonNull
  public final ConstraintLayout viewId;

  @NonNull
  public final ImageView viewOtherId;

  @NonNull
  public final LinearLayout viewOtherLogin;

  /**
   * Only bind calls this, passing views already checked for null; the argument order must match
   * the field list because several parameters share a type, such as the LinearLayout containers
   * and the four ConstraintLayouts, so swapping two would still compile but bind the wrong view.
   */
  private FragmentLoginReadyBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull CheckBox cbPolicy, @NonNull ImageView ivLogo,
      @NonNull ImageView ivLogoName, @NonNull LinearLayout llCustomShow,
      @NonNull LinearLayout llCustomShow1, @NonNull LinearLayout llCustomShow2,
      @NonNull LinearLayout llCustomShow3, @NonNull LinearLayout llCustomShow4,
      @NonNull TextView tvAbout, @NonNull VideoView videoView,
      @NonNull ConstraintLayout viewEmail, @NonNull ConstraintLayout viewFacebook,
      @NonNull ConstraintLayout viewGoogle, @NonNull ConstraintLayout viewId,
      @NonNull ImageView viewOtherId, @NonNull LinearLayout viewOtherLogin) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.cbPolicy = cbPolicy;
    this.ivLogo = ivLogo;
    this.ivLogoName = ivLogoName;
    this.llCustomShow = llCustomShow;
    this.llCustomShow1 = llCustomShow1;
    this.llCustomShow2 = llCustomShow2;
    this.llCustomShow3 = llCustomShow3;
    this.llCustomShow4 = llCustomShow4;
    this.tvAbout = tvAbout;
    this.videoView = videoView;
    this.viewEmail = viewEmail;
    this.viewFacebook = viewFacebook;
    this.viewGoogle = viewGoogle;
    this.viewId = viewId;
    this.viewOtherId = viewOtherId;
    this.viewOtherLogin = viewOtherLogin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and no attachment, returning a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the FrameLayout root that bind casts, while a
    // non-null parent still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_login_ready, parent, false);
    // If true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginReadyBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view; its ID goes into the exception message.
    int id;
    missingId: {
      // Each step records its ID in id before searching, so a break leaves id on the lookup that
      // failed; bannerContainer is checked first, so a tree lacking both bannerContainer and
      // videoView reports only bannerContainer.
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.cbPolicy;
      CheckBox cbPolicy = ViewBindings.findChildViewById(rootView, id);
      if (cbPolicy == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_logo_name;
      ImageView ivLogoName = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoName == null) {
        break missingId;
      }

      id = R.id.llCustomShow;
      LinearLayout llCustomShow = ViewBindings.findChildViewById(rootView, id);
      if (llCustomShow == null) {
        break missingId;
      }

      id = R.id.llCustomShow1;
      LinearLayout llCustomShow1 = ViewBindings.findChildViewById(rootView, id);
      if (llCustomShow1 == null) {
        break missingId;
      }

      id = R.id.llCustomShow2;
      LinearLayout llCustomShow2 = ViewBindings.findChildViewById(rootView, id);
      if (llCustomShow2 == null) {
        break missingId;
      }

      id = R.id.llCustomShow3;
      LinearLayout llCustomShow3 = ViewBindings.findChildViewById(rootView, id);
      if (llCustomShow3 == null) {
        break missingId;
      }

      id = R.id.llCustomShow4;
      LinearLayout llCustomShow4 = ViewBindings.findChildViewById(rootView, id);
      if (llCustomShow4 == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      TextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.videoView;
      VideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.viewEmail;
      ConstraintLayout viewEmail = ViewBindings.findChildViewById(rootView, id);
      if (viewEmail == null) {
        break missingId;
      }

      id = R.id.viewFacebook;
      ConstraintLayout viewFacebook = ViewBindings.findChildViewById(rootView, id);
      if (viewFacebook == null) {
        break missingId;
      }

      id = R.id.viewGoogle;
      ConstraintLayout viewGoogle = ViewBindings.findChildViewById(rootView, id);
      if (viewGoogle == null) {
        break missingId;
      }

      id = R.id.viewId;
      ConstraintLayout viewId = ViewBindings.findChildViewById(rootView, id);
      if (viewId == null) {
        break missingId;
      }

      id = R.id.viewOtherId;
      ImageView viewOtherId = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherId == null) {
        break missingId;
      }

      id = R.id.viewOtherLogin;
      LinearLayout viewOtherLogin = ViewBindings.findChildViewById(rootView, id);
      if (viewOtherLogin == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast requires a FrameLayout root and
      // throws ClassCastException for any other root type, such as a LinearLayout.
      return new FragmentLoginReadyBinding((FrameLayout) rootView, bannerContainer, cbPolicy,
          ivLogo, ivLogoName, llCustomShow, llCustomShow1, llCustomShow2, llCustomShow3,
          llCustomShow4, tvAbout, videoView, viewEmail, viewFacebook, viewGoogle, viewId,
          viewOtherId, viewOtherLogin);
    }
    // getResourceName yields the package:type/entry form, so a missing logo image is reported with
    // its entry iv_logo rather than the field name ivLogo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
