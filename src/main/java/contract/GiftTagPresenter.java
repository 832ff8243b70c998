package contract;

import app.presenter.LifecycleView;

import java.util.List;

/**
 * Gives the gift tag pages their gifts.
 */
public interface GiftTagPresenter extends LifecycleView {
    List getTags();
}
