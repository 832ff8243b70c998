/*
 * LifecycleView contract for club applications: removing and cancelling take an id and an applyId,
 * while applyToClub takes an id and an amount.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface LiveProgressView extends LifecycleView {

    void removeClubApply(int id, int applyId);

    void cancelClubApply(int id, int applyId);

    void applyToClub(int id, int amount);
}
