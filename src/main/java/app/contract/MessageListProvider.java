/*
 * LifecycleView contract that returns a raw List of messages for the given LoadType.
 */
package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface MessageListProvider extends LifecycleView {

    List getMessages(LoadType loadType);
}
