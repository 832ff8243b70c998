/*
 * Keeps open repository connections by integer key until they are closed one at a time or all
 * together.
 */
package app.db.provider;

import com.daltador.alive.common.data_access_layer.connection.IRepositoryConnection;
import com.daltador.alive.help_classes.LogHelper;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ConnectionPool {
    private final Map connections = new ConcurrentHashMap();
    /**
     * Once closeAll sets this, putConnection ignores new entries; nothing resets it.
     */
    private volatile boolean closed = false;

    public synchronized void closeConnection(int key) {
        // Removing before closing leaves the key unmapped even when close throws; the exception is
        // only logged.
        IRepositoryConnection conn = (IRepositoryConnection) connections.remove(key);
        if (conn != null) {
            try {
                conn.close();
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }
    }

    /**
     * A close failure is logged and the loop moves on, so the other connections are still closed.
     */
    public synchronized void closeAll() {
        Iterator it = connections.values().iterator();
        while (it.hasNext()) {
            IRepositoryConnection conn = (IRepositoryConnection) it.next();
            try {
                conn.close();
            } catch (Exception ex) {
                LogHelper.error(ex);
            }
        }
        connections.clear();
        closed = true;
    }

    /**
     * Not synchronized; an unknown key returns null.
     */
    public IRepositoryConnection getConnection(int key) {
        return (IRepositoryConnection) connections.get(key);
    }

    public synchronized void putConnection(int key, IRepositoryConnection value) {
        if (!closed) {
            connections.put(key, value);
        }
    }
}
