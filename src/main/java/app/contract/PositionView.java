/*
 * LifecycleView contract that exposes a raw data List and the current position, and selects a
 * filter by position.
 */
package app.contract;

import app.presenter.LifecycleView;

import java.util.List;

public interface PositionView extends LifecycleView {

    List getData();

    int getPosition();

    void selectFilter(int position);

}
