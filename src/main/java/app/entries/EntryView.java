package app.entries;

import com.daltador.alive.common.data_access_layer.providers.IEntry;
import com.daltador.alive.common.data_access_layer.providers.IKeys;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.servers.push.IChatNotification;

/**
 * This interface defines common operations on an object
 * representing an entry in our database.
 *
 *
 */
public interface EntryView extends IEntry, JsonHelper.IJson, IChatNotification, IKeys {
    int getProtocol() ;

    boolean isPrimaryChannel() ;

    int getNotify();

    boolean isTypeEight();

    String getSender();

    /**
     * Returns the dependency key of this entry.
     * @return the key
     */
    String getDependencyKey();

    boolean isTypeSeven();

    /**
     * Amount added to a CountTracker total while the entry is held by a queue or store.
     */
    int getCount();

    @Override
    int getId();

    @Override
    EntryMeta getMeta();

    @Override
    String getOrigin();

    int getState();

    @Override
    int getSubType();

    String getToken();

    @Override
    int getType();

    /**
     * Decorator entries are kept apart from plain entries in EntryQueue.
     */
    boolean isDecorator();

    String getMetaJson() ;

    boolean isChatType();

    String getMarker();

    int getChannel();

    long getServerId();

    void setId(int id);

    void setState(int state);

}
