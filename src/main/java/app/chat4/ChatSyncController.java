/*
 * Joins ItemsListener and UserInfoCallback, restating onUserList, and adds item submission, range,
 * delete and save scheduling, flushing, per-chat counts, selected and pending lists, resume and
 * reload.
 */
package app.chat4;

import app.api.ItemsListener;

import java.util.List;

import users.UserInfoCallback;

public interface ChatSyncController extends ItemsListener, UserInfoCallback {

    @Override
    void onUserList(List infoList);

    void submit(ChatSyncItem item);

    void scheduleRange(int start, int end);

    void scheduleDelete(List ids);

    void scheduleSave(List entries);

    void flush();

    int getCountFor(String chatId);

    List getSelected();

    List getPending();

    void resume();

    void reload();
}
