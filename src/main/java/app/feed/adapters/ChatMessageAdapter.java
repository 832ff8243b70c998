/*
 * Cell adapter for chat messages that also exposes the chat HUD, the chat host and per-message
 * action menus.
 */
package app.feed.adapters;

import android.content.Context;
import android.view.View;

import com.daltador.alive.common.ui.controls.HudRootView;
import com.daltador.alive.models.ModelMessageBase;

import app.chat5.ChatHost;

public interface ChatMessageAdapter extends CellAdapter {
    HudRootView getChatHud();
    View createActionsMenu(Context context, ModelMessageBase message);
    ChatHost getChat();
}
