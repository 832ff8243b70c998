/*
 * PresenterHolder view that resets everything, sets an axis string, adds an image path, and is
 * told when a report succeeds.
 */
package app.contract;

import app.presenter.PresenterHolder;

public interface ResetView extends PresenterHolder {

    void resetAll();

    void setAxis(String axis);

    void addImage(String path);

    void onReportSuccess();
}
