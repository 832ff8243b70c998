/*
 * A PresenterHolder whose one method shows a PartyUserListModule.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.PartyUserListModule;

public interface PartyUserListCallback extends PresenterHolder {

    void showPartyUsers(PartyUserListModule partyUserList);

}
