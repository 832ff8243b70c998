/*
 * Binds the advanced options settings layout to typed fields: a back button, a header and eight
 * included rows. The inflate overloads lead into bind, which finds each child by id and wraps each
 * row in the binding class for its included layout. Only after all ten lookups succeed does it
 * build the instance. Rows reuse binding classes: five are LayoutSettingsItemBinding, two are
 * LayoutSettingsBtnBinding and one is LayoutHeaderBinding, and callers reach each row through its
 * binding object. A missing child stops the search at once and surfaces as a NullPointerException
 * carrying that child's resource name.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;

public final class FragmentSettingsadvancedoptionsBinding implements ViewBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields run in alphabetical order of name, and bind looks the rows up in that same order, which
   * fixes which id is reported when more than one is missing.
   */
  @NonNull
  public final LayoutSettingsBtnBinding viewClearCache;

  @NonNull
  public final LayoutSettingsItemBinding viewEnergySaveMode;

  @NonNull
  public final LayoutSettingsItemBinding viewFiles;

  @NonNull
  public final LayoutSettingsItemBinding viewGlobalRequests;

  /**
   * The cache section header is found and bound like any row, so its absence fails bind just as a
   * missing row does.
   */
  @NonNull
  public final LayoutHeaderBinding viewHeaderCache;

  @NonNull
  public final LayoutSettingsItemBinding viewRequests;

  @NonNull
  public final LayoutSettingsBtnBinding viewSendLogs;

  @NonNull
  public final LayoutSettingsItemBinding viewStickersSuggestion;

  private FragmentSettingsadvancedoptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayout pnlHeader,
      @NonNull LayoutSettingsBtnBinding viewClearCache,
      @NonNull LayoutSettingsItemBinding viewEnergySaveMode,
      @NonNull LayoutSettingsItemBinding viewFiles,
      @NonNull LayoutSettingsItemBinding viewGlobalRequests,
      @NonNull LayoutHeaderBinding viewHeaderCache,
      @NonNull LayoutSettingsItemBinding viewRequests,
      @NonNull LayoutSettingsBtnBinding viewSendLogs,
      @NonNull LayoutSettingsItemBinding viewStickersSuggestion) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pnlHeader = pnlHeader;
    this.viewClearCache = viewClearCache;
    this.viewEnergySaveMode = viewEnergySaveMode;
    this.viewFiles = viewFiles;
    this.viewGlobalRequests = viewGlobalRequests;
    this.viewHeaderCache = viewHeaderCache;
    this.viewRequests = viewRequests;
    this.viewSendLogs = viewSendLogs;
    this.viewStickersSuggestion = viewStickersSuggestion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsadvancedoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root stays unattached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsadvancedoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only below, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_settingsadvancedoptions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsadvancedoptionsBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is then reported.
    int id;
    // Each of the ten steps sets id before its lookup, so a break at any step leaves exactly the
    // id that failed; with every row present but viewSendLogs, the message ends with
    // id/viewSendLogs.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.viewClearCache;
      View viewClearCache = ViewBindings.findChildViewById(rootView, id);
      if (viewClearCache == null) {
        break missingId;
      }
      LayoutSettingsBtnBinding binding_viewClearCache = LayoutSettingsBtnBinding.bind(viewClearCache);

      id = R.id.viewEnergySaveMode;
      View viewEnergySaveMode = ViewBindings.findChildViewById(rootView, id);
      if (viewEnergySaveMode == null) {
        break missingId;
      }
      // The same binding class serves five rows; each call receives a different found view.
      LayoutSettingsItemBinding binding_viewEnergySaveMode = LayoutSettingsItemBinding.bind(viewEnergySaveMode);

      id = R.id.viewFiles;
      View viewFiles = ViewBindings.findChildViewById(rootView, id);
      if (viewFiles == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewFiles = LayoutSettingsItemBinding.bind(viewFiles);

      id = R.id.viewGlobalRequests;
      View viewGlobalRequests = ViewBindings.findChildViewById(rootView, id);
      if (viewGlobalRequests == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewGlobalRequests = LayoutSettingsItemBinding.bind(viewGlobalRequests);

      id = R.id.viewHeaderCache;
      View viewHeaderCache = ViewBindings.findChildViewById(rootView, id);
      if (viewHeaderCache == null) {
        break missingId;
      }
      LayoutHeaderBinding binding_viewHeaderCache = LayoutHeaderBinding.bind(viewHeaderCache);

      id = R.id.viewRequests;
      View viewRequests = ViewBindings.findChildViewById(rootView, id);
      if (viewRequests == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewRequests = LayoutSettingsItemBinding.bind(viewRequests);

      id = R.id.viewSendLogs;
      View viewSendLogs = ViewBindings.findChildViewById(rootView, id);
      if (viewSendLogs == null) {
        break missingId;
      }
      LayoutSettingsBtnBinding binding_viewSendLogs = LayoutSettingsBtnBinding.bind(viewSendLogs);

      id = R.id.viewStickersSuggestion;
      View viewStickersSuggestion = ViewBindings.findChildViewById(rootView, id);
      if (viewStickersSuggestion == null) {
        break missingId;
      }
      LayoutSettingsItemBinding binding_viewStickersSuggestion = LayoutSettingsItemBinding.bind(viewStickersSuggestion);

      // The argument order must match the constructor's parameter list; several parameters share a
      // type, so a swapped pair would still compile and bind rows to the wrong fields.
      return new FragmentSettingsadvancedoptionsBinding((LinearLayout) rootView, btnBack, pnlHeader,
          binding_viewClearCache, binding_viewEnergySaveMode, binding_viewFiles,
          binding_viewGlobalRequests, binding_viewHeaderCache, binding_viewRequests,
          binding_viewSendLogs, binding_viewStickersSuggestion);
    }
    // Runs only after a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
