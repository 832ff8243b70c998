/*
 * Keeps handler subscriptions grouped under string event keys, plus a separate list that fixes the
 * order in which lookups scan those keys. Within one key, subscriptions are kept in insertion
 * order, or put at the front by subscribeFirst. Both lookups walk the keys in eventOrder, then
 * each key's list, and keep subscriptions whose event class is a supertype of the queried event
 * class and whose handler class is a subtype of the queried handler class. setOrder reorders keys
 * without dropping any, and every public method locks the instance so no list changes during a
 * scan.
 */
package app.events;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.options.ResourceDecoder;

public class EventBus {
   /**
    * Scan order for lookups; a key is appended the first time it is subscribed to and is
    * afterwards only reordered by setOrder, never removed.
    */
   private final List eventOrder = new ArrayList();
   private final Map subscribersByEvent = new HashMap();

   /**
    * Adds the key to eventOrder if new and lazily creates its subscriber list, keeping both
    * collections in step; callers already hold the instance lock.
    */
   private synchronized List subscriberListFor(String event) {
      if (!this.eventOrder.contains(event)) {
         this.eventOrder.add(event);
      }

      List subscribers = (List)this.subscribersByEvent.get(event);
      if (subscribers == null) {
         subscribers = new ArrayList();
         this.subscribersByEvent.put(event, subscribers);
      }

      return subscribers;
   }

   public synchronized void subscribe(String event, ResourceDecoder handler, Class eventClass, Class handlerClass) {
      this.subscriberListFor(event)
         .add(new Subscription(eventClass, handlerClass, handler));
   }

   /**
    * Result follows key order, then list order; a handler subscribed under two keys is returned
    * twice.
    */
   public synchronized List findHandlers(Class eventClass, Class handlerClass) {
      ArrayList result = new ArrayList();
      Iterator eventIterator = this.eventOrder.iterator();

      while (eventIterator.hasNext()) {
         String event = (String)eventIterator.next();
         // Keys added only through setOrder have no list, so null here just means nothing to scan.
         List subscribers = (List)this.subscribersByEvent.get(event);
         if (subscribers != null) {
            Iterator subscriptionIterator = subscribers.iterator();

            while (subscriptionIterator.hasNext()) {
               Subscription subscription = (Subscription)subscriptionIterator.next();
               if (subscription.matches(eventClass, handlerClass)) {
                  result.add(subscription.handler);
               }
            }
         }
      }

      return result;
   }

   /**
    * Collects handler classes rather than handler objects, each at most once at the position of
    * its first match; contains is a linear search over the result.
    */
   public synchronized List findUniqueHandlers(Class eventClass, Class handlerClass) {
      ArrayList result = new ArrayList();
      Iterator eventIterator = this.eventOrder.iterator();

      while (eventIterator.hasNext()) {
         String event = (String)eventIterator.next();
         List subscribers = (List)this.subscribersByEvent.get(event);
         if (subscribers != null) {
            Iterator subscriptionIterator = subscribers.iterator();

            while (subscriptionIterator.hasNext()) {
               Subscription subscription = (Subscription)subscriptionIterator.next();
               if (subscription.matches(eventClass, handlerClass) && !result.contains(subscription.handlerClass)) {
                  result.add(subscription.handlerClass);
               }
            }
         }
      }

      return result;
   }

   /**
    * Index 0 makes this subscription come before earlier ones under the same key, but keys earlier
    * in eventOrder are still scanned first.
    */
   public synchronized void subscribeFirst(String event, ResourceDecoder handler, Class eventClass, Class handlerClass) {
      this.subscriberListFor(event)
         .add(0, new Subscription(eventClass, handlerClass, handler));
   }

   /**
    * Listed keys come first in the given order, then previously known keys not listed keep their
    * old relative order; example: old [a, b, c] with order [c, x] gives [c, x, a, b]. A key listed
    * twice is added twice and scanned twice.
    */
   public synchronized void setOrder(List order) {
      ArrayList previousOrder = new ArrayList(this.eventOrder);
      this.eventOrder.clear();
      Iterator iterator = order.iterator();

      while (iterator.hasNext()) {
         String event = (String)iterator.next();
         this.eventOrder.add(event);
      }

      iterator = previousOrder.iterator();

      while (iterator.hasNext()) {
         String event = (String)iterator.next();
         if (!order.contains(event)) {
            this.eventOrder.add(event);
         }
      }
   }

   private static class Subscription {
      private final Class eventClass;
      final Class handlerClass;
      final ResourceDecoder handler;

      public Subscription(Class eventClass, Class handlerClass, ResourceDecoder handler) {
         this.eventClass = eventClass;
         this.handlerClass = handlerClass;
         this.handler = handler;
      }

      /**
       * Event side: a subscription for Object matches any queried event class; handler side is
       * reversed, so the stored handler class must equal or extend the queried one.
       */
      public boolean matches(Class eventClass, Class handlerClass) {
         return this.eventClass.isAssignableFrom(eventClass) && handlerClass.isAssignableFrom(this.handlerClass);
      }
   }
}
