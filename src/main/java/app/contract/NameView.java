/*
 * LifecycleView contract that sets a target id and name and submits a name together with a card
 * id.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface NameView extends LifecycleView {

    void setTarget(String targetId, String targetName);

    void submitCertification(String name, String cardId);
}
