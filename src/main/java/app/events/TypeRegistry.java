/*
 * Maps classes to PendingRequest values with a first-match lookup over an ordered list, where
 * registerFirst entries take precedence over all earlier ones.
 */
package app.events;

import java.util.ArrayList;
import java.util.List;

import app.core.PendingRequest;

public class TypeRegistry {
   private final List entries = new ArrayList();

   public synchronized void register(Class type, PendingRequest value) {
      this.entries.add(new Entry(type, value));
   }

   /**
    * Linear scan returning the value of the first entry whose type is the queried class or a
    * supertype; example: after register(Number.class, r), find(Integer.class) returns r and
    * find(String.class) returns null.
    */
   public synchronized PendingRequest find(Class type) {
      int index = 0;

      for (int size = this.entries.size(); index < size; index++) {
         Entry entry = (Entry)this.entries.get(index);
         if (entry.matches(type)) {
            return entry.value;
         }
      }

      return null;
   }

   public synchronized void registerFirst(Class type, PendingRequest value) {
      this.entries.add(0, new Entry(type, value));
   }

   private static final class Entry {
      private final Class type;
      final PendingRequest value;

      Entry(Class type, PendingRequest value) {
         this.type = type;
         this.value = value;
      }

      boolean matches(Class type) {
         return this.type.isAssignableFrom(type);
      }
   }
}
