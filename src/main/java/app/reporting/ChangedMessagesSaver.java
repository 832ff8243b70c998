/*
 * Runnable that collects the messages changed in a batch of chat items and saves them with one
 * updateMessages call. A message item adds its committed message when it is marked changed. An
 * item of type -100 is cast to ModelAggregator and adds each of its changed messages. Any
 * exception is logged and ends the run.
 */
package app.reporting;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;
import com.daltador.alive.models.IChatItem;
import com.daltador.alive.models.IModelMessage;
import com.daltador.alive.models.ModelAggregator;

import java.util.ArrayList;
import java.util.List;

import app.chat5.ChatMessageContainer;

public class ChangedMessagesSaver extends BaseServiceHolder implements Runnable {

    /**
     * Raw iterable; any element that is not an IChatItem makes the cast in run throw, and that
     * exception is caught and logged.
     */
    private final Iterable changedItems;

    public ChangedMessagesSaver(UserSessionContext session, Iterable changedItems) {
        super(session);
        this.changedItems = changedItems;
    }

    @Override
    public void run() {
        try {
            final List list = new ArrayList<>();
            for (final IChatItem o : (Iterable<IChatItem>) changedItems) {
                if (o.isMessage()) {
                    final IModelMessage message = (IModelMessage) o;
                    if (message.isMessageChanged()) {
                        // Commits the pending changes before the store call; continue skips the
                        // aggregator check for this item.
                        list.add(message.commitMessageChanges().getMessage());
                        continue;
                    }
                }
                // Reached by non-message items and by unchanged messages.
                if (o.getType() == -100) {
                    for (final ChatMessageContainer item : ((ModelAggregator) o).getChangedMessages()) {
                        list.add(item.getMessage());
                    }
                }
            }
            // An empty batch skips the store call entirely.
            if (list.size() > 0) {
                getEnvironment().getProfileServices().getMessageStore().updateMessages(list);
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }
}
