/*
 * Binds the views of the control_profile_expandable layout to typed fields, so callers can reach
 * them without their own lookups. Either inflate overload inflates the layout and hands its root
 * to bind. bind finds 21 child views by id in a fixed order and passes them all to the private
 * constructor. bind can also be called on a view inflated elsewhere. Every field is final and set
 * once, so an instance refers to one view tree for its whole life.
 */
package com.daltador.alive.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MyRoundedImageView;
import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Holds the root LinearLayout plus one final reference per child. No reference can be null after
 * construction, because bind throws before constructing when any child is missing.
 */
public final class ControlProfileExpandableBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so its type stays LinearLayout, matching the cast in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as the library RoundedImageView, so the layout element with this id must be that type
   * or a subclass. Any other type makes the assignment in bind throw ClassCastException instead of
   * being reported as a missing id.
   */
  @NonNull
  public final RoundedImageView imgAva;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final ImageView imgLogoHP;

  @NonNull
  public final ImageView imgLogoLP;

  @NonNull
  public final ImageView imgLogoTP;

  @NonNull
  public final MyRoundedImageView imgNationality;

  @NonNull
  public final LinearLayout lvNationalityFlags;

  /**
   * Held as a plain View, so a view of any type with this id satisfies the lookup.
   */
  @NonNull
  public final View markOnline;

  @NonNull
  public final LinearLayout pnlActiveStatus;

  @NonNull
  public final RelativeLayout pnlBackAva;

  @NonNull
  public final LinearLayout pnlFluentRoot;

  @NonNull
  public final LinearLayout pnlInfo;

  @NonNull
  public final LinearLayout pnlInfo1;

  @NonNull
  public final LinearLayout pnlInfo2;

  @NonNull
  public final LinearLayout pnlLearningRoot;

  @NonNull
  public final LinearLayout pnlTop;

  @NonNull
  public final ControlTextView txtFluentLangValues;

  @NonNull
  public final ControlTextView txtLastSeen;

  @NonNull
  public final ControlTextView txtLearningLangValues;

  @NonNull
  public final ControlTextView txtName;

  @NonNull
  public final TextView txtSystem;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ControlProfileExpandableBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImageView imgAva, @NonNull ImageView imgConfirmState,
      @NonNull ImageView imgLogoHP, @NonNull ImageView imgLogoLP, @NonNull ImageView imgLogoTP,
      @NonNull MyRoundedImageView imgNationality, @NonNull LinearLayout lvNationalityFlags,
      @NonNull View markOnline, @NonNull LinearLayout pnlActiveStatus,
      @NonNull RelativeLayout pnlBackAva, @NonNull LinearLayout pnlFluentRoot,
      @NonNull LinearLayout pnlInfo, @NonNull LinearLayout pnlInfo1, @NonNull LinearLayout pnlInfo2,
      @NonNull LinearLayout pnlLearningRoot, @NonNull LinearLayout pnlTop,
      @NonNull ControlTextView txtFluentLangValues, @NonNull ControlTextView txtLastSeen,
      @NonNull ControlTextView txtLearningLangValues, @NonNull ControlTextView txtName,
      @NonNull TextView txtSystem) {
    this.rootView = rootView;
    this.imgAva = imgAva;
    this.imgConfirmState = imgConfirmState;
    this.imgLogoHP = imgLogoHP;
    this.imgLogoLP = imgLogoLP;
    this.imgLogoTP = imgLogoTP;
    this.imgNationality = imgNationality;
    this.lvNationalityFlags = lvNationalityFlags;
    this.markOnline = markOnline;
    this.pnlActiveStatus = pnlActiveStatus;
    this.pnlBackAva = pnlBackAva;
    this.pnlFluentRoot = pnlFluentRoot;
    this.pnlInfo = pnlInfo;
    this.pnlInfo1 = pnlInfo1;
    this.pnlInfo2 = pnlInfo2;
    this.pnlLearningRoot = pnlLearningRoot;
    this.pnlTop = pnlTop;
    this.txtFluentLangValues = txtFluentLangValues;
    this.txtLastSeen = txtLastSeen;
    this.txtLearningLangValues = txtLearningLangValues;
    this.txtName = txtName;
    this.txtSystem = txtSystem;
  }

  /**
   * Returns the view that was passed to bind. This is what callers place on screen, or attach to a
   * parent when inflate did not.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * parent. The caller must add getRoot() to a container itself.
   */
  @NonNull
  public static ControlProfileExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attachToParent is true, so the parent serves only
   * to build the root's layout parameters. The root is then added by hand, and a true
   * attachToParent with a null parent makes parent.addView throw NullPointerException. Either way
   * the binding wraps the inflated root, not the parent.
   */
  @NonNull
  public static ControlProfileExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.control_profile_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child below rootView with ViewBindings.findChildViewById. Only after all lookups
   * succeed is rootView cast to LinearLayout, which throws ClassCastException if the layout's root
   * is another type.
   */
  @NonNull
  public static ControlProfileExpandableBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id below.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path while id still
    // holds the id that failed. For example, if txtName is absent, the first 19 lookups succeed
    // and id is R.id.txtName when the break runs.
    missingId: {
      id = R.id.imgAva;
      RoundedImageView imgAva = ViewBindings.findChildViewById(rootView, id);
      if (imgAva == null) {
        break missingId;
      }

      id = R.id.imgConfirmState;
      ImageView imgConfirmState = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmState == null) {
        break missingId;
      }

      id = R.id.imgLogoHP;
      ImageView imgLogoHP = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoHP == null) {
        break missingId;
      }

      id = R.id.imgLogoLP;
      ImageView imgLogoLP = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoLP == null) {
        break missingId;
      }

      id = R.id.imgLogoTP;
      ImageView imgLogoTP = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoTP == null) {
        break missingId;
      }

      id = R.id.imgNationality;
      MyRoundedImageView imgNationality = ViewBindings.findChildViewById(rootView, id);
      if (imgNationality == null) {
        break missingId;
      }

      id = R.id.lvNationalityFlags;
      LinearLayout lvNationalityFlags = ViewBindings.findChildViewById(rootView, id);
      if (lvNationalityFlags == null) {
        break missingId;
      }

      id = R.id.markOnline;
      View markOnline = ViewBindings.findChildViewById(rootView, id);
      if (markOnline == null) {
        break missingId;
      }

      id = R.id.pnlActiveStatus;
      LinearLayout pnlActiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (pnlActiveStatus == null) {
        break missingId;
      }

      id = R.id.pnlBackAva;
      RelativeLayout pnlBackAva = ViewBindings.findChildViewById(rootView, id);
      if (pnlBackAva == null) {
        break missingId;
      }

      id = R.id.pnlFluentRoot;
      LinearLayout pnlFluentRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlFluentRoot == null) {
        break missingId;
      }

      id = R.id.pnlInfo;
      LinearLayout pnlInfo = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo == null) {
        break missingId;
      }

      id = R.id.pnlInfo1;
      LinearLayout pnlInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo1 == null) {
        break missingId;
      }

      id = R.id.pnlInfo2;
      LinearLayout pnlInfo2 = ViewBindings.findChildViewById(rootView, id);
      if (pnlInfo2 == null) {
        break missingId;
      }

      id = R.id.pnlLearningRoot;
      LinearLayout pnlLearningRoot = ViewBindings.findChildViewById(rootView, id);
      if (pnlLearningRoot == null) {
        break missingId;
      }

      id = R.id.pnlTop;
      LinearLayout pnlTop = ViewBindings.findChildViewById(rootView, id);
      if (pnlTop == null) {
        break missingId;
      }

      id = R.id.txtFluentLangValues;
      ControlTextView txtFluentLangValues = ViewBindings.findChildViewById(rootView, id);
      if (txtFluentLangValues == null) {
        break missingId;
      }

      id = R.id.txtLastSeen;
      ControlTextView txtLastSeen = ViewBindings.findChildViewById(rootView, id);
      if (txtLastSeen == null) {
        break missingId;
      }

      id = R.id.txtLearningLangValues;
      ControlTextView txtLearningLangValues = ViewBindings.findChildViewById(rootView, id);
      if (txtLearningLangValues == null) {
        break missingId;
      }

      id = R.id.txtName;
      ControlTextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtSystem;
      TextView txtSystem = ViewBindings.findChildViewById(rootView, id);
      if (txtSystem == null) {
        break missingId;
      }

      // Reached only when all 21 lookups returned views. The argument order must match the
      // constructor's parameter order: several parameters share the type LinearLayout or
      // ImageView, so a swap would still compile.
      return new ControlProfileExpandableBinding((LinearLayout) rootView, imgAva, imgConfirmState,
          imgLogoHP, imgLogoLP, imgLogoTP, imgNationality, lvNationalityFlags, markOnline,
          pnlActiveStatus, pnlBackAva, pnlFluentRoot, pnlInfo, pnlInfo1, pnlInfo2, pnlLearningRoot,
          pnlTop, txtFluentLangValues, txtLastSeen, txtLearningLangValues, txtName, txtSystem);
    }
    // getResourceName gives "package:type/entry", e.g. "com.daltador.alive:id/imgAva" when imgAva is
    // missing. An id unknown to these resources makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view shows up here as a NullPointerException naming its id, not as a null field
    // found later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
