/*
 * PresenterHolder view for an invite: agreement with an EmptyModule, a countdown in long seconds,
 * and refusal.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.EmptyModule;
import app.presenter.PresenterHolder;

public interface RoomInviteAcceptView extends PresenterHolder {

    void onInviteAgreed(EmptyModule module);

    void updateCountdown(long seconds);

    void onInviteRefused();

}
