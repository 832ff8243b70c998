/*
 * PresenterHolder view with a single callback for successful verification; it declares no failure
 * callback.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface FaceCertificationView extends PresenterHolder  {

    void onVerifySuccess();
}
