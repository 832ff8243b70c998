package app.presenter;

/**
 * UI that can hold a presenter instance.
 */

public interface PresenterHolder<P> {
    /**
     * Receives the presenter this UI should use from whoever creates it.
     */
    void setPresenter(P presenter);
}
