/*
 * A LifecycleView whose getGifts returns a raw List.
 */
package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface RoomGiftItemPresenterContract extends LifecycleView {

    List getGifts();
}
