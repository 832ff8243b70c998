/*
 * View contract that receives errors, loading state, live and tag modules, a popup type, a notice
 * dot, rank updates, role restriction, live start and anchor verification callbacks.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveOneModule;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.HomeTagModule;
import com.daltador.alive.common.retrofit.module.LiveCheckModule;

public interface LiveCenterView extends PresenterHolder {
    void onError();

    /**
     * Receives the apply value together with the family name, family id and apply id as separate
     * arguments.
     */
    void showFamilyApply(int apply, String familyName, int familyId, int familyApplyId);

    void setLoading(boolean enabled);

    void showLiveOne(LiveOneModule liveOneModule);

    void showHomeTags(HomeTagModule homeTagModule);

    void showPopupCard(int type);

    void setNoticeDot(boolean enabled);

    void updateRank();

    void showRoleRestricted();

    void startLive(LiveCheckModule liveCheckModule);

    void showAnchorVerify(int matchCount, int clubApplyId);
}
