package contract;

import app.presenter.LifecycleView;

import java.util.List;

/**
 * Gives the message screen its list.
 */
public interface IMessagePresenter extends LifecycleView {
    List getMessageList();
}
