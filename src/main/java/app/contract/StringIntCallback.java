package app.contract;

import app.presenter.PresenterHolder;

public interface StringIntCallback extends PresenterHolder {

    void onStringValue(String value);

    /**
     * Overloads neither method, because the names differ, so both must be implemented.
     */
    void onStringInt(String value, int number);

    void showFragment(String string);

    void showFragmentAt(String string, int index);
}
