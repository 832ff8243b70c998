/*
 * Binds the nineteen views of the fragment_chat_team layout, whose root is a FrameLayout, to typed
 * fields. For the input area it uses the same field names as the chat message binding, but types
 * edInput as AtEditText. It holds a TeamChatView in place of a MessageChatView, and adds
 * tvInviteUser, tvPushMoment and viewTeamLiveRecommend. The inflate methods hand the inflated root
 * to bind, which resolves each ID before the private constructor runs. A finished binding
 * therefore holds no null view, and any missing ID aborts with a NullPointerException naming it.
 */
package com.daltador.alive.databinding;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardCacheDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.MessageContainerPanel;
import com.daltador.alive.ui.view.chat_helper_view.TeamChatView;
import com.daltador.alive.ui.view.live.AtEditText;
import com.daltador.alive.ui.view.live.TeamLiveRecommendView;

public final class FragmentChatTeamBinding implements ViewBinding {
  /**
   * Every public view field is final and assigned once from bind after a non-null check, so
   * callers can use them without testing for null.
   */
  public final MessageContainerPanel containerPanel;

  /**
   * Declared as AtEditText, so bind throws ClassCastException if the view with this ID is not an
   * AtEditText.
   */
  public final AtEditText edInput;

  public final FrameLayout framePanel;

  public final ImageView ivAudio;

  public final ImageView ivEmoji;

  public final ImageView ivGift;

  public final ImageView ivPlus;

  public final ImageView ivSend;

  public final ImageView ivText;

  public final ControlKeyboardCacheDetector keyboardDetector;

  public final ControlTextView tvInviteUser;

  public final ControlTextView tvPushMoment;

  public final ControlTextView viewAudio;

  public final LinearLayout viewContent;

  public final FrameLayout viewInputContainer;

  public final FrameLayout viewInputPanel;

  public final TeamChatView viewTeamChat;

  public final TeamLiveRecommendView viewTeamLiveRecommend;

  public final LinearLayout viewText;

  /**
   * Reached only from bind after all nineteen lookups succeed; it stores the references and never
   * re-queries the view tree.
   */
  private FragmentChatTeamBinding(FrameLayout rootView,
      MessageContainerPanel containerPanel, AtEditText edInput,
      FrameLayout framePanel, ImageView ivAudio, ImageView ivEmoji,
      ImageView ivGift, ImageView ivPlus, ImageView ivSend,
      ImageView ivText, ControlKeyboardCacheDetector keyboardDetector,
      ControlTextView tvInviteUser, ControlTextView tvPushMoment,
      ControlTextView viewAudio, LinearLayout viewContent,
      FrameLayout viewInputContainer, FrameLayout viewInputPanel,
      TeamChatView viewTeamChat, TeamLiveRecommendView viewTeamLiveRecommend,
      LinearLayout viewText) {
    this.rootView = rootView;
    this.containerPanel = containerPanel;
    this.edInput = edInput;
    this.framePanel = framePanel;
    this.ivAudio = ivAudio;
    this.ivEmoji = ivEmoji;
    this.ivGift = ivGift;
    this.ivPlus = ivPlus;
    this.ivSend = ivSend;
    this.ivText = ivText;
    this.keyboardDetector = keyboardDetector;
    this.tvInviteUser = tvInviteUser;
    this.tvPushMoment = tvPushMoment;
    this.viewAudio = viewAudio;
    this.viewContent = viewContent;
    this.viewInputContainer = viewInputContainer;
    this.viewInputPanel = viewInputPanel;
    this.viewTeamChat = viewTeamChat;
    this.viewTeamLiveRecommend = viewTeamLiveRecommend;
    this.viewText = viewText;
  }

  /**
   * Returns the root passed to bind, narrowed to FrameLayout because bind casts it to that type.
   */
  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Private and reached only through getRoot; it is the view callers attach or hand to a fragment.
   */
  private final FrameLayout rootView;

  /**
   * No parent is given, so the root stays detached and gets no layout params from a container.
   */
  public static FragmentChatTeamBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentChatTeamBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root instead of the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.fragment_chat_team, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the nineteen IDs in a fixed order and stops at the first one not found; a root that
   * is not a FrameLayout makes the final cast throw ClassCastException.
   */
  public static FragmentChatTeamBinding bind(View rootView) {
    // Each lookup keeps its ID so the error can name the view that is missing.
    int id;
    // A break leaves this labeled block, skipping the return, so control reaches the error code
    // with id set to the failed ID.
    missingId: {
      id = R.id.containerPanel;
      MessageContainerPanel containerPanel = ViewBindings.findChildViewById(rootView, id);
      if (containerPanel == null) {
        break missingId;
      }

      id = R.id.edInput;
      AtEditText edInput = ViewBindings.findChildViewById(rootView, id);
      if (edInput == null) {
        break missingId;
      }

      id = R.id.framePanel;
      FrameLayout framePanel = ViewBindings.findChildViewById(rootView, id);
      if (framePanel == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      ImageView ivAudio = ViewBindings.findChildViewById(rootView, id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.ivEmoji;
      ImageView ivEmoji = ViewBindings.findChildViewById(rootView, id);
      if (ivEmoji == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      ImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      id = R.id.ivSend;
      ImageView ivSend = ViewBindings.findChildViewById(rootView, id);
      if (ivSend == null) {
        break missingId;
      }

      id = R.id.ivText;
      ImageView ivText = ViewBindings.findChildViewById(rootView, id);
      if (ivText == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ControlKeyboardCacheDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      // The team-only views are checked in the same chain, so a layout lacking any of them fails
      // even when the shared input views are present.
      id = R.id.tvInviteUser;
      ControlTextView tvInviteUser = ViewBindings.findChildViewById(rootView, id);
      if (tvInviteUser == null) {
        break missingId;
      }

      id = R.id.tvPushMoment;
      ControlTextView tvPushMoment = ViewBindings.findChildViewById(rootView, id);
      if (tvPushMoment == null) {
        break missingId;
      }

      id = R.id.viewAudio;
      ControlTextView viewAudio = ViewBindings.findChildViewById(rootView, id);
      if (viewAudio == null) {
        break missingId;
      }

      id = R.id.viewContent;
      LinearLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      id = R.id.viewInputContainer;
      FrameLayout viewInputContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewInputContainer == null) {
        break missingId;
      }

      id = R.id.viewInputPanel;
      FrameLayout viewInputPanel = ViewBindings.findChildViewById(rootView, id);
      if (viewInputPanel == null) {
        break missingId;
      }

      id = R.id.viewTeamChat;
      TeamChatView viewTeamChat = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamChat == null) {
        break missingId;
      }

      id = R.id.viewTeamLiveRecommend;
      TeamLiveRecommendView viewTeamLiveRecommend = ViewBindings.findChildViewById(rootView, id);
      if (viewTeamLiveRecommend == null) {
        break missingId;
      }

      id = R.id.viewText;
      LinearLayout viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      // Only reached when all nineteen lookups returned non-null views.
      return new FragmentChatTeamBinding((FrameLayout) rootView, containerPanel, edInput,
          framePanel, ivAudio, ivEmoji, ivGift, ivPlus, ivSend, ivText, keyboardDetector,
          tvInviteUser, tvPushMoment, viewAudio, viewContent, viewInputContainer, viewInputPanel,
          viewTeamChat, viewTeamLiveRecommend, viewText);
    }
    // Example: if viewTeamChat is absent, the sixteen lookups before it pass, id holds
    // R.id.viewTeamChat, and the message ends with that ID's full resource name;
    // viewTeamLiveRecommend and viewText are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
