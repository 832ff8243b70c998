package app.contract;

import android.os.Bundle;

import app.presenter.LifecycleView;

public interface BundleView extends LifecycleView {

    /**
     * The Bundle travels alongside anchorId; its keys are not declared by this contract.
     */
    void openAnchor(String anchorId, Bundle bundle);

    void requestEmailVerify(String string, Bundle bundle);
}
