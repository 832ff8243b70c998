package app.contract;

import app.presenter.PresenterHolder;
import contract.ClubDetailInfoView;

/**
 * Declares no methods; only the PresenterHolder contract applies. The club screens that implement
 * it are the views ClubDetailInfoPresenter drives.
 */
public interface ClubScreenView extends PresenterHolder, ClubDetailInfoView {
}
