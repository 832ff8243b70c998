package app.contract;

import app.presenter.LifecycleView;
import com.daltador.alive.ui.view.live.LoadType;

import java.util.List;

public interface MessageListProvider extends LifecycleView {

    /**
     * Returns a raw List, so element types go unchecked and callers must cast.
     */
    List loadItems(LoadType loadType);

    List getMessages(LoadType loadType);
}
