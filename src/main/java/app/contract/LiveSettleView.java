/*
 * PresenterHolder view for live settlement: room info, the last settlement, settle dates by type,
 * confirmation, a party check, and my party. Its callbacks come in pairs that share parameter
 * types: onRoomInfo and showMyParty take RoomInfoModule; onLastSettle and showSettleStatis take
 * LiveSettleLastModule; onSettleDate and showSettleDate take an int type and a
 * LiveSettleDateModule; onSettleConfirmed and showPartyCheck take EmptyModule.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.common.retrofit.module.LiveSettleLastModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import app.presenter.PresenterHolder;

public interface LiveSettleView extends PresenterHolder {

    void onRoomInfo(RoomInfoModule module);

    void onLastSettle(LiveSettleLastModule module);

    void onSettleDate(int settleType, LiveSettleDateModule module);

    void onSettleConfirmed(EmptyModule module);

    void showPartyCheck(EmptyModule module);

    void showMyParty(RoomInfoModule module);

    void showSettleStatis(LiveSettleLastModule module);

    void showSettleDate(int type, LiveSettleDateModule module);
}
