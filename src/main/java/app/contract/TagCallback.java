/*
 * PresenterHolder view given a TagModule with a LoadType through two callbacks, onTagModule and
 * showTags, plus an error signal.
 */
package app.contract;

import app.presenter.PresenterHolder;

import com.daltador.alive.common.retrofit.module.TagModule;
import com.daltador.alive.ui.view.live.LoadType;

public interface TagCallback extends PresenterHolder {
    void onTagModule(TagModule module, LoadType loadType);

    void onError();

    void showTags(TagModule module, LoadType loadType);
}
