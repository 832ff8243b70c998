package app.contract;

import app.presenter.LifecycleView;

public interface TextCallback extends LifecycleView {

    /**
     * Same signature as StringCallback.onText, so one class implementing both has one body.
     */
    void onText(String text);

    void submitText(String string);
}
