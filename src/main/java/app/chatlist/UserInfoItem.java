/*
 * Participant view of a user profile within a message source. Role checks read the source's flag
 * bits, 8 for owner and 0x10 for moderator, and are false when the source is missing or empty;
 * EMPTY has neither a source nor a profile.
 */
package app.chatlist;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.entities.profile.UserProfileData;

import chat.message.ChatView;

public class UserInfoItem implements ChatParticipant {
   private final MessageSource source;
   private final UserProfileData profile;

   public static final UserInfoItem EMPTY = new UserInfoItem(null, null);

   UserInfoItem(MessageSource item, UserProfileData profile) {
      this.source = item;
      this.profile = profile;
   }

   @Override
   public String getUserId() {
      // Throws on a null profile, as for EMPTY; hasRole goes through this too.
      return profile.getId2();
   }

   private int getFlags() {
      return getSourceItem().getFlags();
   }

   @Override
   public ChatView getPrimaryIcon() {
      return getSourceItem().getDefaultItem();
   }

   @Override
   public ChatView getSecondaryIcon() {
      return getSourceItem().getPinnedItem();
   }

   @Override
   public boolean isOwner() {
      return !isEmpty() && (getFlags() & 8) != 0;
   }

   @Override
   public boolean isModerator() {
      return !isEmpty() && (getFlags() & 0x10) != 0;
   }

   @Override
   public boolean isVip() {
      // True whenever a profile is present, regardless of any flags.
      return profile != null;
   }

   @Override
   public boolean hasRole(String userId) {
      return StringHelper.areEqual(getUserId(), userId);
   }

   MessageSource getSourceItem() {
      return source;
   }

   public boolean isEmpty() {
      return getSourceItem() == null || getSourceItem().isEmpty();
   }

   @Override
   public UserProfileData getProfile() {
      return profile;
   }
}
