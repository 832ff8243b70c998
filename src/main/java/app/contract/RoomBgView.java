/*
 * Presenter-held view given a RoomBgModule through either of two methods of matching shape.
 */
package app.contract;

import app.presenter.PresenterHolder;
import com.daltador.alive.common.retrofit.module.RoomBgModule;

public interface RoomBgView extends PresenterHolder {
    void showBackground(RoomBgModule roomBgModule);

    void showBg(RoomBgModule module);
}
