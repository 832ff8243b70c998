/*
 * Callbacks that chat cells and menus use to reach the hosting chat screen: message and chat menu
 * actions, copying, image and user clicks, and menu show or hide.
 */
package app.feed.adapters;

import android.view.View;

import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.models.IModelMessageImage;
import com.daltador.alive.models.ModelMessageBase;

import app.chat5.ChatHost;
import gallery.Media;
import app.chat2.MenuAction;

public interface ChatCallbacks {
    ChatHost getChatContext();

    ChatMessageAdapter getCellFactory();

    IKeyboardHolder getKeyboardHolder();

    void hideMenu();

    void onChatAction(MenuAction menuAction, ChatHost chatHost);

    void onCopyText(String text);

    void onImageClick(IModelMessageImage image);

    void onMessageAction(MenuAction menuAction, ModelMessageBase model);

    void onMessageLongClick(ModelMessageBase model);

    void onUserSelected(Media media);

    void showMenuDialog(View views);
}
