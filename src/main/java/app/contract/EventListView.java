/*
 * Callbacks for a list of ChatItem events: add one item, show or render a page under a LoadType,
 * and show a single message.
 */
package app.contract;

import app.model.ChatItem;
import app.presenter.PresenterHolder;

import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface EventListView extends PresenterHolder {
    void addEvent(ChatItem chatItem);

    void showEvents(List events, LoadType loadType);

    void render(List data, LoadType loadType);

    void showMessage(ChatItem callback);
}
