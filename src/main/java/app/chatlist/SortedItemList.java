/*
 * Groups chat rows of one view type under a single list entry, keeping them in insertion order
 * until sort is called with a comparator. The group's sort key is the largest sort key of any row
 * added, and its unread count is the number of rows with unread messages, not the sum of their
 * counts.
 */
package app.chatlist;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public abstract class SortedItemList implements ChatRowList {
   private final UserSessionContext profile;
   private final ArrayList items = new ArrayList<>();
   private long sortKey;
   private final int viewType;

   SortedItemList(UserSessionContext profile, int viewType) {
      this.profile = profile;
      this.viewType = viewType;
   }

   @Override
   public void attachTo(ChatEvents events) {
   }

   @Override
   public void detachFrom(ChatEvents events) {
   }

   /**
    * The preview of the first row, or null for an empty group.
    */
   @Override
   public CharSequence getPreview() {
      return isEmpty() ? null : get(0).getPreview();
   }

   /**
    * A group stands once in a list, so its view type serves as its id.
    */
   @Override
   public long getEntryId() {
      return viewType;
   }

   public void add(ChatRow item) {
      long transKey = item.getSortKey();
      // The sort key starts at 0 and only rises, so rows with negative keys leave it at 0.
      if (sortKey < transKey) {
         sortKey = transKey;
      }
      items.add(item);
   }

   public boolean isEmpty() {
      return size() == 0;
   }

   public void sort(Comparator comparator) {
      Collections.sort(items, comparator);
   }

   @Override
   public ChatRow get(int index) {
      return (ChatRow) items.get(index);
   }

   @Override
   public int size() {
      return items.size();
   }

   @Override
   public boolean isSameAs(ChatItem other) {
      try {
         // Another ChatItem type throws a ClassCastException, which is logged and gives false;
         // groups match only with equal size and pairwise matching rows in order.
         ArrayList otherItems = ((SortedItemList) other).items;
         if (otherItems.size() != items.size()) return false;
         for (int i = 0; i < items.size(); i++) {
            if (!((ChatRow) items.get(i)).isSameAs((ChatItem) otherItems.get(i))) {
               return false;
            }
         }
         return true;
      } catch (Exception e) {
         LogHelper.error(e);
         return false;
      }
   }

   @Override
   public List getItems() {
      // The live list is returned, and changes made through it do not update sortKey.
      return items;
   }

   @Override
   public long getSortKey() {
      return sortKey;
   }

   @Override
   public int getViewType() {
      return viewType;
   }

   @Override
   public boolean isPinned() {
      return false;
   }

   @Override
   public int getUnreadCount() {
      int count = 0;
      for (ChatRow item : (ArrayList<ChatRow>) items) {
         // For rows with unread counts 3, 0 and 1 the result is 2.
         count += item.getUnreadCount() > 0 ? 1 : 0;
      }
      return count;
   }

}
