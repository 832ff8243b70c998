package contract;

import app.presenter.LifecycleView;

import java.util.List;

/**
 * Loads the recent images of the message plus panel and sends the chosen ones.
 */
public interface IMessagePlusPresenter extends LifecycleView {
    List getItems();

    void sendImages(List list);
}
