/*
 * Gives typed access to the views of the fragment_dialogue_free layout, whose root is a
 * FrameLayout. The static inflate methods build the view tree from that layout and pass it to
 * bind. bind finds each required child by its id and wraps the five input buttons in their own
 * ControlBtninputchatroomBinding, then hands everything to the private constructor. An instance
 * holds only final references, fixed once bind returns. If a required child is absent, bind throws
 * instead of returning a partial binding.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

/**
 * One final field per bound view; none is null after construction, because bind calls the
 * constructor only after every lookup has succeeded.
 */
public final class FragmentDialogueFreeBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; sizeNotifierLayout refers to this same view object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Each btnInput field is a nested binding over one included button layout, not a view itself;
   * the button's view is reached through that binding's getRoot.
   */
  @NonNull
  public final ControlBtninputchatroomBinding btnInputAdd;

  @NonNull
  public final ControlBtninputchatroomBinding btnInputAudio;

  @NonNull
  public final ControlBtninputchatroomBinding btnInputDorbeNo;

  @NonNull
  public final ControlBtninputchatroomBinding btnInputQAndA;

  @NonNull
  public final ControlBtninputchatroomBinding btnInputText;

  @NonNull
  public final ImageView btnOpenMenu;

  @NonNull
  public final RelativeLayout chatAlert;

  @NonNull
  public final ImageView chatAlertClose;

  @NonNull
  public final ControlTextView chatAlertText;

  @NonNull
  public final RelativeLayout chatDecoratorAlert;

  @NonNull
  public final ImageView chatDecoratorAlertClose;

  @NonNull
  public final ControlTextView chatDecoratorAlertText;

  @NonNull
  public final FrameLayout frameStickers;

  @NonNull
  public final ImageView imgConfirmState;

  @NonNull
  public final ControlKeyboardDetector keyboardDetector;

  @NonNull
  public final AttractionsRecyclerView lvChat;

  @NonNull
  public final FrameLayout messageHistoryProgress;

  @NonNull
  public final LinearLayout pnlHeader;

  @NonNull
  public final LinearLayout pnlInputNavigation;

  @NonNull
  public final RelativeLayout pnlInputNavigationParent;

  /**
   * Found by id among the root's descendants, so it is a different view from rootView.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Same object as rootView: bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final FrameLayout sizeNotifierLayout;

  @NonNull
  public final RecyclerView suggestsList;

  @NonNull
  public final ControlTextView txtChatInfo;

  @NonNull
  public final ControlTextView txtHeaderState;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final LinearLayout viewInput;

  /**
   * Private so that instances come only from bind; it stores its arguments without checks and
   * relies on bind's null tests.
   */
  private FragmentDialogueFreeBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnBack,
      @NonNull ControlBtninputchatroomBinding btnInputAdd,
      @NonNull ControlBtninputchatroomBinding btnInputAudio,
      @NonNull ControlBtninputchatroomBinding btnInputDorbeNo,
      @NonNull ControlBtninputchatroomBinding btnInputQAndA,
      @NonNull ControlBtninputchatroomBinding btnInputText, @NonNull ImageView btnOpenMenu,
      @NonNull RelativeLayout chatAlert, @NonNull ImageView chatAlertClose,
      @NonNull ControlTextView chatAlertText, @NonNull RelativeLayout chatDecoratorAlert,
      @NonNull ImageView chatDecoratorAlertClose, @NonNull ControlTextView chatDecoratorAlertText,
      @NonNull FrameLayout frameStickers, @NonNull ImageView imgConfirmState,
      @NonNull ControlKeyboardDetector keyboardDetector, @NonNull AttractionsRecyclerView lvChat,
      @NonNull FrameLayout messageHistoryProgress, @NonNull LinearLayout pnlHeader,
      @NonNull LinearLayout pnlInputNavigation, @NonNull RelativeLayout pnlInputNavigationParent,
      @NonNull RelativeLayout rootLayout, @NonNull FrameLayout sizeNotifierLayout,
      @NonNull RecyclerView suggestsList, @NonNull ControlTextView txtChatInfo,
      @NonNull ControlTextView txtHeaderState, @NonNull TextView txtInfo,
      @NonNull LinearLayout viewInput) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnInputAdd = btnInputAdd;
    this.btnInputAudio = btnInputAudio;
    this.btnInputDorbeNo = btnInputDorbeNo;
    this.btnInputQAndA = btnInputQAndA;
    this.btnInputText = btnInputText;
    this.btnOpenMenu = btnOpenMenu;
    this.chatAlert = chatAlert;
    this.chatAlertClose = chatAlertClose;
    this.chatAlertText = chatAlertText;
    this.chatDecoratorAlert = chatDecoratorAlert;
    this.chatDecoratorAlertClose = chatDecoratorAlertClose;
    this.chatDecoratorAlertText = chatDecoratorAlertText;
    this.frameStickers = frameStickers;
    this.imgConfirmState = imgConfirmState;
    this.keyboardDetector = keyboardDetector;
    this.lvChat = lvChat;
    this.messageHistoryProgress = messageHistoryProgress;
    this.pnlHeader = pnlHeader;
    this.pnlInputNavigation = pnlInputNavigation;
    this.pnlInputNavigationParent = pnlInputNavigationParent;
    this.rootLayout = rootLayout;
    this.sizeNotifierLayout = sizeNotifierLayout;
    this.suggestsList = suggestsList;
    this.txtChatInfo = txtChatInfo;
    this.txtHeaderState = txtHeaderState;
    this.txtInfo = txtInfo;
    this.viewInput = viewInput;
  }

  /**
   * Returns the same FrameLayout object that sizeNotifierLayout holds.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentDialogueFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so the root's layout parameters can be generated
   * from it. Attaching is always done separately because inflating with attachToRoot true would
   * return the parent, and bind needs the layout's own root.
   */
  @NonNull
  public static FragmentDialogueFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialogue_free, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after root may already have been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view inflated from this layout, not only one made by inflate. The single int id is
   * overwritten before each lookup, so after a break it still holds the id that failed. Example:
   * if btnBack and all five input buttons are found but btnOpenMenu is not, id equals
   * R.id.btnOpenMenu and the exception names that resource.
   */
  @NonNull
  public static FragmentDialogueFreeBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported after the block.
    int id;
    // Every break inside this labelled block jumps to the error path after it; only the return at
    // its end leaves the method normally.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      // Each included button is first found as a plain View and then passed to the nested
      // binding's bind, which builds that button's binding from it.
      id = R.id.btnInputAdd;
      View btnInputAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnInputAdd == null) {
        break missingId;
      }
      ControlBtninputchatroomBinding binding_btnInputAdd = ControlBtninputchatroomBinding.bind(btnInputAdd);

      id = R.id.btnInputAudio;
      View btnInputAudio = ViewBindings.findChildViewById(rootView, id);
      if (btnInputAudio == null) {
        break missingId;
      }
      ControlBtninputchatroomBinding binding_btnInputAudio = ControlBtninputchatroomBinding.bind(btnInputAudio);

      id = R.id.btnInputDorbeNo;
      View btnInputDorbeNo = ViewBindings.findChildViewById(rootView, id);
      if (btnInputDorbeNo == null) {
        break missingId;
      }
      ControlBtninputchatroomBinding binding_btnInputDorbeNo = ControlBtninputchatroomBinding.bind(btnInputDorbeNo);

      id = R.id.btnInputQAndA;
      View btnInputQAndA = ViewBindings.findChildViewById(rootView, id);
      if (btnInputQAndA == null) {
        break missingId;
      }
      ControlBtninputchatroomBinding binding_btnInputQAndA = ControlBtninputchatroomBinding.bind(btnInputQAndA);

      id = R.id.btnInputText;
      View btnInputText = ViewBindings.findChildViewById(rootView, id);
      if (btnInputText == null) {
        break missingId;
      }
      ControlBtninputchatroomBinding binding_btnInputText = ControlBtninputchatroomBinding.bind(btnInputText);

      id = R.id.btnOpenMenu;
      ImageView btnOpenMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenMenu == null) {
        break missingId;
      }

      id = R.id.chatAlert;
      RelativeLayout chatAlert = ViewBindings.findChildViewById(rootView, id);
      if (chatAlert == null) {
        break missingId;
      }

      id = R.id.chatAlertClose;
      ImageView chatAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (chatAlertClose == null) {
        break missingId;
      }

      id = R.id.chatAlertText;
      ControlTextView chatAlertText = ViewBindings.findChildViewById(rootView, id);
      if (chatAlertText == null) {
        break missingId;
      }

      id = R.id.chatDecoratorAlert;
      RelativeLayout chatDecoratorAlert = ViewBindings.findChildViewById(rootView, id);
      if (chatDecoratorAlert == null) {
        break missingId;
      }

      id = R.id.chatDecoratorAlertClose;
      ImageView chatDecoratorAlertClose = ViewBindings.findChildViewById(rootView, id);
      if (chatDecoratorAlertClose == null) {
        break missingId;
      }

      id = R.id.chatDecoratorAlertText;
      ControlTextView chatDecoratorAlertText = ViewBindings.findChildViewById(rootView, id);
      if (chatDecoratorAlertText == null) {
        break missingId;
      }

      id = R.id.frameStickers;
      FrameLayout frameStickers = ViewBindings.findChildViewById(rootView, id);
      if (frameStickers == null) {
        break missingId;
      }

      id = R.id.imgConfirmState;
      ImageView imgConfirmState = ViewBindings.findChildViewById(rootView, id);
      if (imgConfirmState == null) {
        break missingId;
      }

      id = R.id.keyboardDetector;
      ControlKeyboardDetector keyboardDetector = ViewBindings.findChildViewById(rootView, id);
      if (keyboardDetector == null) {
        break missingId;
      }

      id = R.id.lvChat;
      AttractionsRecyclerView lvChat = ViewBindings.findChildViewById(rootView, id);
      if (lvChat == null) {
        break missingId;
      }

      id = R.id.messageHistoryProgress;
      FrameLayout messageHistoryProgress = ViewBindings.findChildViewById(rootView, id);
      if (messageHistoryProgress == null) {
        break missingId;
      }

      id = R.id.pnlHeader;
      LinearLayout pnlHeader = ViewBindings.findChildViewById(rootView, id);
      if (pnlHeader == null) {
        break missingId;
      }

      id = R.id.pnlInputNavigation;
      LinearLayout pnlInputNavigation = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputNavigation == null) {
        break missingId;
      }

      id = R.id.pnlInputNavigationParent;
      RelativeLayout pnlInputNavigationParent = ViewBindings.findChildViewById(rootView, id);
      if (pnlInputNavigationParent == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      RelativeLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      // No lookup here, so id keeps the value R.id.rootLayout. The cast throws ClassCastException
      // if the root is not a FrameLayout, and it is reached only after every earlier lookup has
      // passed.
      FrameLayout sizeNotifierLayout = (FrameLayout) rootView;

      // The resource id is written with an underscore while the field uses camel case, so
      // searching for one name will not find the other.
      id = R.id.suggests_list;
      RecyclerView suggestsList = ViewBindings.findChildViewById(rootView, id);
      if (suggestsList == null) {
        break missingId;
      }

      id = R.id.txtChatInfo;
      ControlTextView txtChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtChatInfo == null) {
        break missingId;
      }

      id = R.id.txtHeaderState;
      ControlTextView txtHeaderState = ViewBindings.findChildViewById(rootView, id);
      if (txtHeaderState == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.viewInput;
      LinearLayout viewInput = ViewBindings.findChildViewById(rootView, id);
      if (viewInput == null) {
        break missingId;
      }

      // The root is cast again for the constructor's FrameLayout parameter; the earlier cast for
      // sizeNotifierLayout has already proven the type.
      return new FragmentDialogueFreeBinding((FrameLayout) rootView, btnBack, binding_btnInputAdd,
          binding_btnInputAudio, binding_btnInputDorbeNo, binding_btnInputQAndA,
          binding_btnInputText, btnOpenMenu, chatAlert, chatAlertClose, chatAlertText,
          chatDecoratorAlert, chatDecoratorAlertClose, chatDecoratorAlertText, frameStickers,
          imgConfirmState, keyboardDetector, lvChat, messageHistoryProgress, pnlHeader,
          pnlInputNavigation, pnlInputNavigationParent, rootLayout, sizeNotifierLayout,
          suggestsList, txtChatInfo, txtHeaderState, txtInfo, viewInput);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends in this NullPointerException, so callers see a layout without a
    // required child as a runtime failure, never as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
