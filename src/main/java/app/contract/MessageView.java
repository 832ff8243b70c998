/*
 * Lifecycle-bound view that loads a group by its string ID.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface MessageView extends LifecycleView {

    void loadGroup(String groupID);

}
