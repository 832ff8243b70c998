package app.contract;

import app.presenter.LifecycleView;

/**
 * Takes a type, a text and an int value together.
 */
public interface TextPairView extends LifecycleView {
    void setTextPair(int type, String text, int value);

    void purchaseNoble(int nobleId, String desc, int uid);
}
