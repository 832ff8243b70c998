/*
 * A PresenterHolder whose single method shows tags from a RankModule.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RankModule;

public interface ModuleCallback extends PresenterHolder {

    void showRankTags(RankModule module);
}
