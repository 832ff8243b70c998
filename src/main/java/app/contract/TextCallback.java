/*
 * A LifecycleView asked to submit one text string.
 */
package app.contract;

import app.presenter.LifecycleView;

public interface TextCallback extends LifecycleView {

    void submitText(String text);
}
