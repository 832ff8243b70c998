/*
 * A LifecycleView exposing one raw List through getItems.
 */
package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface RoomGiftPanelPresenterContract extends LifecycleView {

    List getItems();

}
