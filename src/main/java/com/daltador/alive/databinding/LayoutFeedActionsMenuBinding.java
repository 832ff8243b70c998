/*
 * Binds the feed action sheet, a LinearLayout root holding a header, three LinearLayout panels and
 * eleven bottom-sheet items. Each item is wrapped in its own LayoutBottomSheetItemBinding. inflate
 * builds the tree from the layout resource and hands it to bind. bind walks all fifteen ids in a
 * fixed order and wraps each item view as soon as it is found. It builds the instance only after
 * the last lookup succeeds. A missing id, or an exception from a nested bind, stops the walk, so
 * later ids are never checked.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.daltador.alive.R;

public final class LayoutFeedActionsMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * adminMomentMenu, pnlMenu and supervisorMomentMenu are kept as plain LinearLayout references,
   * not wrapped in nested bindings like the items.
   */
  @NonNull
  public final LinearLayout adminMomentMenu;

  /**
   * Each LayoutBottomSheetItemBinding field holds the nested binding for one included item; bind
   * fills all eleven from views it finds by id.
   */
  @NonNull
  public final LayoutBottomSheetItemBinding devObjectData;

  @NonNull
  public final LayoutBottomSheetItemBinding momentDelete;

  @NonNull
  public final LayoutBottomSheetItemBinding momentFollow;

  @NonNull
  public final LayoutBottomSheetItemBinding momentProfileDetails;

  @NonNull
  public final LayoutBottomSheetItemBinding momentReply;

  @NonNull
  public final LayoutBottomSheetItemBinding momentReport;

  @NonNull
  public final LayoutBottomSheetItemBinding momentTranslate;

  @NonNull
  public final LinearLayout pnlMenu;

  @NonNull
  public final LayoutBottomSheetItemBinding supervisorBan;

  @NonNull
  public final LayoutBottomSheetItemBinding supervisorDelete;

  @NonNull
  public final LinearLayout supervisorMomentMenu;

  @NonNull
  public final LayoutBottomSheetItemBinding supervisorReport;

  @NonNull
  public final LayoutBottomSheetItemBinding supervisorVerify;

  @NonNull
  public final TextView txtHeader;

  /**
   * Eleven parameters share the LayoutBottomSheetItemBinding type and three share LinearLayout, so
   * swapping two of them compiles without error and silently crosses the fields. The argument
   * order in bind must keep matching this list.
   */
  private LayoutFeedActionsMenuBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout adminMomentMenu, @NonNull LayoutBottomSheetItemBinding devObjectData,
      @NonNull LayoutBottomSheetItemBinding momentDelete,
      @NonNull LayoutBottomSheetItemBinding momentFollow,
      @NonNull LayoutBottomSheetItemBinding momentProfileDetails,
      @NonNull LayoutBottomSheetItemBinding momentReply,
      @NonNull LayoutBottomSheetItemBinding momentReport,
      @NonNull LayoutBottomSheetItemBinding momentTranslate, @NonNull LinearLayout pnlMenu,
      @NonNull LayoutBottomSheetItemBinding supervisorBan,
      @NonNull LayoutBottomSheetItemBinding supervisorDelete,
      @NonNull LinearLayout supervisorMomentMenu,
      @NonNull LayoutBottomSheetItemBinding supervisorReport,
      @NonNull LayoutBottomSheetItemBinding supervisorVerify, @NonNull TextView txtHeader) {
    this.rootView = rootView;
    this.adminMomentMenu = adminMomentMenu;
    this.devObjectData = devObjectData;
    this.momentDelete = momentDelete;
    this.momentFollow = momentFollow;
    this.momentProfileDetails = momentProfileDetails;
    this.momentReply = momentReply;
    this.momentReport = momentReport;
    this.momentTranslate = momentTranslate;
    this.pnlMenu = pnlMenu;
    this.supervisorBan = supervisorBan;
    this.supervisorDelete = supervisorDelete;
    this.supervisorMomentMenu = supervisorMomentMenu;
    this.supervisorReport = supervisorReport;
    this.supervisorVerify = supervisorVerify;
    this.txtHeader = txtHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFeedActionsMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeedActionsMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below. A true attachToParent
    // with a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.layout_feed_actions_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeedActionsMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts the bind.
    int id;
    missingId: {
      // Each lookup searches the whole tree below the root by id. The order here decides only
      // which missing id is reported first, not where each view sits in the layout.
      id = R.id.adminMomentMenu;
      LinearLayout adminMomentMenu = ViewBindings.findChildViewById(rootView, id);
      if (adminMomentMenu == null) {
        break missingId;
      }

      id = R.id.devObjectData;
      View devObjectData = ViewBindings.findChildViewById(rootView, id);
      if (devObjectData == null) {
        break missingId;
      }
      // The raw item view is wrapped right away, and only the nested binding reaches the
      // constructor. The same find-then-wrap step repeats for each of the eleven items.
      LayoutBottomSheetItemBinding binddevObjectData = LayoutBottomSheetItemBinding.bind(devObjectData);

      id = R.id.momentDelete;
      View momentDelete = ViewBindings.findChildViewById(rootView, id);
      if (momentDelete == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding bindmomentDelete = LayoutBottomSheetItemBinding.bind(momentDelete);

      id = R.id.momentFollow;
      View momentFollow = ViewBindings.findChildViewById(rootView, id);
      if (momentFollow == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding bindmomentFollow = LayoutBottomSheetItemBinding.bind(momentFollow);

      id = R.id.momentProfileDetails;
      View momentProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (momentProfileDetails == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding bindmomentProfileDetails = LayoutBottomSheetItemBinding.bind(momentProfileDetails);

      id = R.id.momentReply;
      View momentReply = ViewBindings.findChildViewById(rootView, id);
      if (momentReply == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding bindmomentReply = LayoutBottomSheetItemBinding.bind(momentReply);

      id = R.id.momentReport;
      View momentReport = ViewBindings.findChildViewById(rootView, id);
      if (momentReport == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding bindmomentReport = LayoutBottomSheetItemBinding.bind(momentReport);

      id = R.id.momentTranslate;
      View momentTranslate = ViewBindings.findChildViewById(rootView, id);
      if (momentTranslate == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding bindmomentTranslate = LayoutBottomSheetItemBinding.bind(momentTranslate);

      // pnlMenu is checked between the moment items and the supervisor items. If pnlMenu is
      // missing, none of the supervisor ids or txtHeader are checked.
      id = R.id.pnlMenu;
      LinearLayout pnlMenu = ViewBindings.findChildViewById(rootView, id);
      if (pnlMenu == null) {
        break missingId;
      }

      id = R.id.supervisorBan;
      View supervisorBan = ViewBindings.findChildViewById(rootView, id);
      if (supervisorBan == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding bindsupervisorBan = LayoutBottomSheetItemBinding.bind(supervisorBan);

      id = R.id.supervisorDelete;
      View supervisorDelete = ViewBindings.findChildViewById(rootView, id);
      if (supervisorDelete == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding bindsupervisorDelete = LayoutBottomSheetItemBinding.bind(supervisorDelete);

      // Like adminMomentMenu and pnlMenu, this panel is taken as a LinearLayout with no nested
      // bind; a view of another type at this id would fail when assigned.
      id = R.id.supervisorMomentMenu;
      LinearLayout supervisorMomentMenu = ViewBindings.findChildViewById(rootView, id);
      if (supervisorMomentMenu == null) {
        break missingId;
      }

      id = R.id.supervisorReport;
      View supervisorReport = ViewBindings.findChildViewById(rootView, id);
      if (supervisorReport == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding bindsupervisorReport = LayoutBottomSheetItemBinding.bind(supervisorReport);

      id = R.id.supervisorVerify;
      View supervisorVerify = ViewBindings.findChildViewById(rootView, id);
      if (supervisorVerify == null) {
        break missingId;
      }
      LayoutBottomSheetItemBinding bindsupervisorVerify = LayoutBottomSheetItemBinding.bind(supervisorVerify);

      id = R.id.txtHeader;
      TextView txtHeader = ViewBindings.findChildViewById(rootView, id);
      if (txtHeader == null) {
        break missingId;
      }

      // The root cast runs only here, after all fifteen lookups and eleven nested binds succeed. A
      // root of another type therefore fails with ClassCastException only when every child is
      // present.
      return new LayoutFeedActionsMenuBinding((LinearLayout) rootView, adminMomentMenu,
          binddevObjectData, bindmomentDelete, bindmomentFollow, bindmomentProfileDetails,
          bindmomentReply, bindmomentReport, bindmomentTranslate, pnlMenu, bindsupervisorBan,
          bindsupervisorDelete, supervisorMomentMenu, bindsupervisorReport, bindsupervisorVerify,
          txtHeader);
    }
    // For example, if every view up to momentReport exists but momentReply does not, id equals
    // R.id.momentReply. The message then ends with its resource name, and momentReport and the ids
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
