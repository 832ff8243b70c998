/*
 * Binds the control_navigationpanel layout, whose root must be a LinearLayout. It holds five tab
 * entries plus one inner LinearLayout. Each tab is found as a plain View and then wrapped by
 * ItemListnavigationBinding.bind, so callers reach the tab's parts through that nested binding.
 * inflate creates the tree and calls bind. bind resolves the tabs in a fixed order (chat, lives,
 * moments, party, settings) before linearLayout, and throws on the first id it cannot find.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.daltador.alive.R;

public final class ControlNavigationpanelBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so another root type throws
   * ClassCastException.
   */
  private final LinearLayout rootView;

  /**
   * Each tab field holds the ItemListnavigationBinding returned for the view found under the
   * matching id, not the view itself.
   */
  public final ItemListnavigationBinding btnTabChat;

  public final ItemListnavigationBinding btnTabLives;

  public final ItemListnavigationBinding btnTabMoments;

  public final ItemListnavigationBinding btnTabParty;

  public final ItemListnavigationBinding btnTabSettings;

  public final LinearLayout linearLayout;

  private ControlNavigationpanelBinding(LinearLayout rootView,
      ItemListnavigationBinding btnTabChat, ItemListnavigationBinding btnTabLives,
      ItemListnavigationBinding btnTabMoments,
      ItemListnavigationBinding btnTabParty,
      ItemListnavigationBinding btnTabSettings, LinearLayout linearLayout) {
    this.rootView = rootView;
    this.btnTabChat = btnTabChat;
    this.btnTabLives = btnTabLives;
    this.btnTabMoments = btnTabMoments;
    this.btnTabParty = btnTabParty;
    this.btnTabSettings = btnTabSettings;
    this.linearLayout = linearLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach the result.
   */
  public static ControlNavigationpanelBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ControlNavigationpanelBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root stays the panel's own root view; attaching is done by hand
    // below when requested.
    View root = inflater.inflate(R.layout.control_navigationpanel, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  public static ControlNavigationpanelBinding bind(View rootView) {
    int id;
    // The id is recorded before each lookup so a break from this labeled block reports the view
    // that was not found.
    missingId: {
      id = R.id.btnTabChat;
      // Found as an untyped View and passed to ItemListnavigationBinding.bind. An exception thrown
      // inside that nested call propagates out of this method as is, not through the missing-id
      // message below.
      View btnTabChat = ViewBindings.findChildViewById(rootView, id);
      if (btnTabChat == null) {
        break missingId;
      }
      ItemListnavigationBinding binding_btnTabChat = ItemListnavigationBinding.bind(btnTabChat);

      id = R.id.btnTabLives;
      View btnTabLives = ViewBindings.findChildViewById(rootView, id);
      if (btnTabLives == null) {
        break missingId;
      }
      ItemListnavigationBinding binding_btnTabLives = ItemListnavigationBinding.bind(btnTabLives);

      id = R.id.btnTabMoments;
      View btnTabMoments = ViewBindings.findChildViewById(rootView, id);
      if (btnTabMoments == null) {
        break missingId;
      }
      ItemListnavigationBinding binding_btnTabMoments = ItemListnavigationBinding.bind(btnTabMoments);

      id = R.id.btnTabParty;
      View btnTabParty = ViewBindings.findChildViewById(rootView, id);
      if (btnTabParty == null) {
        break missingId;
      }
      ItemListnavigationBinding binding_btnTabParty = ItemListnavigationBinding.bind(btnTabParty);

      id = R.id.btnTabSettings;
      View btnTabSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnTabSettings == null) {
        break missingId;
      }
      ItemListnavigationBinding binding_btnTabSettings = ItemListnavigationBinding.bind(btnTabSettings);

      // linearLayout is checked last. If it is missing, the five nested bindings already built are
      // discarded when the exception is thrown.
      id = R.id.linearLayout;
      LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Reached only when all five tabs and linearLayout were found.
      return new ControlNavigationpanelBinding((LinearLayout) rootView, binding_btnTabChat,
          binding_btnTabLives, binding_btnTabMoments, binding_btnTabParty, binding_btnTabSettings,
          linearLayout);
    }
    // Example: if btnTabParty is missing, id equals R.id.btnTabParty here and btnTabSettings is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
