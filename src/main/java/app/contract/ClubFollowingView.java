package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.ui.view.live.LoadType;

/**
 * The list of clubs the user follows: it shows each loaded page and the result of a follow
 * toggle on one row.
 */
public interface ClubFollowingView extends PresenterHolder {

    void onListLoaded(BaseModule data, LoadType loadType);

    void onFollowToggled(BaseModule data, int position);
}
