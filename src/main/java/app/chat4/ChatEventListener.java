/*
 * Callback contract for list changes, reason-tagged notifications delivered as a list or as a map,
 * plain refreshes, and enabled-state changes that carry a dao.
 */
package app.chat4;

import com.daltador.alive.servers.push.ENotificationReason;

import alive.dao.PieceDao;

import java.util.List;
import java.util.Map;

public interface ChatEventListener {

    void onListChanged(List list);

    void onNotification(ENotificationReason reason, List entries);

    void onNotificationMap(ENotificationReason reason, Map entries);

    void onRefresh();

    void onStateChanged(boolean enabled, PieceDao dao);
}
