package contract;

/**
 * Drives the main message list; the message list dialog takes it as its MessageListPresenter.
 */
public interface MessageListMainPresenterContract extends MessageListPresenter {
}
