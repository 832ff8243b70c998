/*
 * A LifecycleView exposing a raw List and an int, with clear, plus appendDigit and delete that
 * each return a String.
 */
package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface DataCallback extends LifecycleView {

    List getData();

    int getInputNumber();

    void clear();

    String appendDigit(int index);

    String delete();

}
