/*
 * PresenterHolder view for visitors: two callbacks take a UserVisitorModule and a LoadType, plus
 * removal by position and an int priority.
 */
package app.contract;

import com.daltador.alive.common.retrofit.module.UserVisitorModule;
import com.daltador.alive.ui.view.live.LoadType;
import app.presenter.PresenterHolder;

public interface VisitorView extends PresenterHolder {

    void onVisitorsLoaded(UserVisitorModule userVisitorModule, LoadType loadType);

    void removeVisitor(int position);

    void showVisitors(UserVisitorModule module, LoadType loadType);

    void showPriority(int priority);
}
