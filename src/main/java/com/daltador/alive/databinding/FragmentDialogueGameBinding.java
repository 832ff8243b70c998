/*
 * Binds the views of the fragment_dialogue_game layout, whose root is a RelativeLayout, into final
 * public fields. inflate builds the tree and calls bind. bind looks up eleven children by id,
 * takes rootLayout from the root itself, and then calls the private constructor. A missing child
 * ends in an exception that names its id.
 */
package com.daltador.alive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltador.alive.R;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;

/**
 * Every field is set once by the private constructor and is non-null, since bind builds an
 * instance only when all lookups succeed.
 */
public final class FragmentDialogueGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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
  public final ControlKeyboardDetector keyboardDetector;

  @NonNull
  public final AttractionsRecyclerView lvChat;

  /**
   * Same object as rootView in this layout, unlike the free-dialogue binding, where rootLayout is
   * a child found by id.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ControlTextView txtChatInfo;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final LinearLayout viewInput;

  /**
   * Private so that instances come only from bind; it copies references without checking them.
   */
  private FragmentDialogueGameBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatAlert, @NonNull ImageView chatAlertClose,
      @NonNull ControlTextView chatAlertText, @NonNull RelativeLayout chatDecoratorAlert,
      @NonNull ImageView chatDecoratorAlertClose, @NonNull ControlTextView chatDecoratorAlertText,
      @NonNull ControlKeyboardDetector keyboardDetector, @NonNull AttractionsRecyclerView lvChat,
      @NonNull RelativeLayout rootLayout, @NonNull ControlTextView txtChatInfo,
      @NonNull TextView txtInfo, @NonNull LinearLayout viewInput) {
    this.rootView = rootView;
    this.chatAlert = chatAlert;
    this.chatAlertClose = chatAlertClose;
    this.chatAlertText = chatAlertText;
    this.chatDecoratorAlert = chatDecoratorAlert;
    this.chatDecoratorAlertClose = chatDecoratorAlertClose;
    this.chatDecoratorAlertText = chatDecoratorAlertText;
    this.keyboardDetector = keyboardDetector;
    this.lvChat = lvChat;
    this.rootLayout = rootLayout;
    this.txtChatInfo = txtChatInfo;
    this.txtInfo = txtInfo;
    this.viewInput = viewInput;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDialogueGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached and then attaches by hand, so bind always receives the layout's root
   * rather than parent; parent must be non-null when attachToParent is true.
   */
  @NonNull
  public static FragmentDialogueGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dialogue_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with every view present except txtInfo, the lookups up to txtChatInfo pass, id is set
   * to R.id.txtInfo, findChildViewById returns null, the break fires, and the message names
   * txtInfo's resource.
   */
  @NonNull
  public static FragmentDialogueGameBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported after the block.
    int id;
    missingId: {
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

      // The root is this field, so it is cast rather than looked up, and id stays at R.id.lvChat.
      // A root that is not a RelativeLayout fails here with ClassCastException.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.txtChatInfo;
      ControlTextView txtChatInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtChatInfo == null) {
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

      // The root is cast a second time for the constructor; the cast for rootLayout has already
      // confirmed its type.
      return new FragmentDialogueGameBinding((RelativeLayout) rootView, chatAlert, chatAlertClose,
          chatAlertText, chatDecoratorAlert, chatDecoratorAlertClose, chatDecoratorAlertText,
          keyboardDetector, lvChat, rootLayout, txtChatInfo, txtInfo, viewInput);
    }
    // Runs only after a break, with id set to the lookup that returned null; getResourceName gives
    // its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
