/*
 * Lifecycle-bound member contract that loads by LoadType, takes paired int page, range and count
 * values, and adds or removes admins or kicks members by id and list position.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

public interface MemberListContract extends LifecycleView {
    void load(LoadType loadType);

    void onMemberPage(int first, int second);

    void setMemberRange(int first, int second);

    void showMemberCount(int first, int second);

    void loadList(LoadType loadType);

    void addRoomAdmin(int uid, int position);

    void removeRoomAdmin(int uid, int position);

    void kickMember(int value, int position);
}
