/*
 * A PresenterHolder fed club data: a ClubMembersModule with a LoadType, a ClubSelfModule, an
 * EmptyModule for approve-all, and a position to remove.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;
import com.daltador.alive.common.retrofit.module.ClubMembersModule;
import com.daltador.alive.common.retrofit.module.ClubSelfModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;

public interface ClubMembersView extends PresenterHolder {

    void showMembers(ClubMembersModule module, LoadType loadtType);

    void showSelf(ClubSelfModule module);

    void removeMemberAt(int position);

    /**
     * Same signature as ClubReviewView.showApproveAll, so one class can implement both contracts
     * with one method.
     */
    void showApproveAll(EmptyModule emptyModule);
}
