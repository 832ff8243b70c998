package app.contract;

import app.presenter.LifecycleView;

public interface TextCallback2 extends LifecycleView {

    /**
     * Overloads rather than overrides TextWatcher.onTextChanged, because the parameter lists
     * differ.
     */
    void onTextChanged(String text);

    void sendInvite(String string);
}
