/*
 * Lifecycle-bound member list view. It reports its type and ownership, loads members, approves
 * all, and removes one member by family, member id and row.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

public interface TypeView extends LifecycleView {
    int getType();

    boolean isOwner();

    void approveAll();

    void removeMember(int familyId, int memberId, int position);

    void loadMembers(LoadType loadType);

    void handleItemClick();

}
