package app.chat.media;

import app.core.BaseEventHandler;
import app.model2.IActionListener;
import ixbetia.FileDescriptorImpl;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Tracks in-flight upload handlers by id and reports to a single listener once they have all
 * finished, or as soon as one of them fails.
 */
public class CallbackRegistry {
   private IActionListener listener;
   private ConcurrentMap entries = new ConcurrentHashMap();

   CallbackRegistry() {
   }

   private void register(BaseEventHandler handler) {
      // Values are weak references, so the registry does not keep a handler alive. The entry still
      // counts in hasEntries() until it is removed by id.
      this.entries.put(handler.getId(), new WeakReference(handler));
   }

   private void unregister(String id) {
      this.entries.remove(id);
   }

   public BaseEventHandler newCallback() {
      BaseEventHandler callback = new BaseEventHandler() {
         @Override
         public void run() {
            // A failed handler leaves the registry as a finished one does, so a later
            // ensureReady is not held up by it.
            CallbackRegistry.this.unregister(this.getId());
            if (CallbackRegistry.this.listener != null) {
               // A failure while a listener waits empties the map and drops the listener, so a
               // later successful handler does not also reach onSecondary.
               CallbackRegistry.this.entries.clear();
               CallbackRegistry.this.listener.onPrimary();
               CallbackRegistry.this.listener = null;
            }
         }

         @Override
         public void onEvent(FileDescriptorImpl descriptor) {
            super.onEvent(descriptor);
            String id = this.getId();
            CallbackRegistry.this.unregister(id);
            // Only the handler that empties the map fires onSecondary. Dropping the listener
            // afterwards makes it fire at most once per setListener.
            if (!CallbackRegistry.this.hasEntries() && CallbackRegistry.this.listener != null) {
               CallbackRegistry.this.listener.onSecondary();
               CallbackRegistry.this.listener = null;
            }
         }
      };
      this.register(callback);
      return callback;
   }

   public synchronized boolean hasEntries() {
      return !this.entries.isEmpty();
   }

   public void setListener(IActionListener iActionListener) {
      this.listener = iActionListener;
   }
}
