package contract;

/**
 * The message list dialog and the dialogs it opens; the same view MessageListMainPresenter drives.
 */
public interface MessageListView extends MessageListMainView {
}
