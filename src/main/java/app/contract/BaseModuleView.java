/*
 * PresenterHolder-based view that renders a BaseModule profile, a selected flag, and a local time
 * passed in as a String.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.BaseModule;
import app.presenter.PresenterHolder;

public interface BaseModuleView extends PresenterHolder {

    void showProfile(BaseModule module);

    void showSelected(boolean selected);

    void showLocalTime(String time);
}
