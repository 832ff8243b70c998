/*
 * Presenter-held view that receives a raw, untyped list of groups.
 */
package app.contract;

import app.presenter.PresenterHolder;

import java.util.List;

public interface GroupView extends PresenterHolder {
    void setContacts(List groups);

}
