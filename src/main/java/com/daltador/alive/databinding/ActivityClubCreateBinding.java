/*
 * Holds typed references to the views of the activity_club_create layout: a LinearLayout root plus
 * an avatar image, a create button, five text inputs, three LinearLayout sections and five
 * ControlTextView labels. Instances come only from the static inflate or bind methods. inflate
 * builds the view tree from the layout resource and hands it to bind, which finds every child by
 * id and passes them to the private constructor. Because bind checks each view for null first, a
 * returned binding never holds a missing view.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

public final class ActivityClubCreateBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so a root of any other
   * type fails with a ClassCastException, but only after all fifteen children have been found.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final EditText etClubName;

  @NonNull
  public final EditText etCooperation;

  @NonNull
  public final EditText etEstimated;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final EditText etWhatsApp;

  @NonNull
  public final LinearLayout llApplication;

  @NonNull
  public final LinearLayout llAudit;

  @NonNull
  public final LinearLayout llUpdateError;

  @NonNull
  public final ControlTextView tvFail;

  @NonNull
  public final ControlTextView tvInviteTitle;

  @NonNull
  public final ControlTextView tvRetry;

  @NonNull
  public final ControlTextView tvUid;

  @NonNull
  public final ControlTextView tvUploadProgress;

  /**
   * Private, so the only way in is bind, which has already checked every argument for null.
   */
  private ActivityClubCreateBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView avatarImage, @NonNull TextView btnCreate,
      @NonNull EditText etClubName, @NonNull EditText etCooperation, @NonNull EditText etEstimated,
      @NonNull EditText etInviteCode, @NonNull EditText etWhatsApp,
      @NonNull LinearLayout llApplication, @NonNull LinearLayout llAudit,
      @NonNull LinearLayout llUpdateError, @NonNull ControlTextView tvFail,
      @NonNull ControlTextView tvInviteTitle, @NonNull ControlTextView tvRetry,
      @NonNull ControlTextView tvUid, @NonNull ControlTextView tvUploadProgress) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.btnCreate = btnCreate;
    this.etClubName = etClubName;
    this.etCooperation = etCooperation;
    this.etEstimated = etEstimated;
    this.etInviteCode = etInviteCode;
    this.etWhatsApp = etWhatsApp;
    this.llApplication = llApplication;
    this.llAudit = llAudit;
    this.llUpdateError = llUpdateError;
    this.tvFail = tvFail;
    this.tvInviteTitle = tvInviteTitle;
    this.tvRetry = tvRetry;
    this.tvUid = tvUid;
    this.tvUploadProgress = tvUploadProgress;
  }

  /**
   * Returns the same view that was passed to bind. A caller can therefore show or attach the whole
   * layout through the binding alone.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container.
   */
  @NonNull
  public static ActivityClubCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates activity_club_create with attach set to false, using parent only to build the root's
   * layout params, and then adds the root to parent only when attachToParent is true. That path
   * needs a non-null parent. Either way the result goes through bind, so a layout missing a
   * required id fails here rather than later.
   */
  @NonNull
  public static ActivityClubCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_club_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClubCreateBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first one missing ends the lookup.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the id that was
    // not found. Reaching the return at the end of the block means every lookup succeeded.
    missingId: {
      id = R.id.avatar_image;
      // findChildViewById searches below rootView and returns null when no descendant has the id.
      RoundedImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.btnCreate;
      TextView btnCreate = ViewBindings.findChildViewById(rootView, id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.etClubName;
      EditText etClubName = ViewBindings.findChildViewById(rootView, id);
      if (etClubName == null) {
        break missingId;
      }

      id = R.id.etCooperation;
      EditText etCooperation = ViewBindings.findChildViewById(rootView, id);
      if (etCooperation == null) {
        break missingId;
      }

      id = R.id.etEstimated;
      EditText etEstimated = ViewBindings.findChildViewById(rootView, id);
      if (etEstimated == null) {
        break missingId;
      }

      id = R.id.etInviteCode;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.etWhatsApp;
      EditText etWhatsApp = ViewBindings.findChildViewById(rootView, id);
      if (etWhatsApp == null) {
        break missingId;
      }

      id = R.id.llApplication;
      LinearLayout llApplication = ViewBindings.findChildViewById(rootView, id);
      if (llApplication == null) {
        break missingId;
      }

      id = R.id.llAudit;
      LinearLayout llAudit = ViewBindings.findChildViewById(rootView, id);
      if (llAudit == null) {
        break missingId;
      }

      id = R.id.llUpdateError;
      LinearLayout llUpdateError = ViewBindings.findChildViewById(rootView, id);
      if (llUpdateError == null) {
        break missingId;
      }

      id = R.id.tvFail;
      ControlTextView tvFail = ViewBindings.findChildViewById(rootView, id);
      if (tvFail == null) {
        break missingId;
      }

      id = R.id.tvInviteTitle;
      ControlTextView tvInviteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteTitle == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      ControlTextView tvRetry = ViewBindings.findChildViewById(rootView, id);
      if (tvRetry == null) {
        break missingId;
      }

      id = R.id.tvUid;
      ControlTextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tvUploadProgress;
      ControlTextView tvUploadProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadProgress == null) {
        break missingId;
      }

      return new ActivityClubCreateBinding((LinearLayout) rootView, avatarImage, btnCreate,
          etClubName, etCooperation, etEstimated, etInviteCode, etWhatsApp, llApplication, llAudit,
          llUpdateError, tvFail, tvInviteTitle, tvRetry, tvUid, tvUploadProgress);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable. If tvFail and tvUid are both absent, the checks stop at tvFail and only that one
    // is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as an exception, so no binding is ever returned with a null field
    // behind a @NonNull annotation.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
