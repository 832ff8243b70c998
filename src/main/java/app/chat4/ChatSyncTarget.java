/*
 * Package-level contract for sync handlers: start hook, item submission, range and delete
 * scheduling, sync-result and list callbacks, per-chat counts and resume.
 */
package app.chat4;

import alive.dao.PieceDao;

import java.util.List;

interface ChatSyncTarget {

    void onStart();

    void submit(ChatSyncItem item);

    void scheduleRange(int start, int end);

    void scheduleDelete(List ids);

    void onSyncResult(PieceDao dao, boolean started, boolean done);

    void onListUpdate(List pieces);

    int getCountFor(String chatId);

    void resume();
}
