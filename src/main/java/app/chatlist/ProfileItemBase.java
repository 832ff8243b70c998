/*
 * Base for a chat list row built from one user profile: it holds the profile, its numeric entry id
 * and a display wrapper, and binds an avatar image target to row events. The wrapper is rebuilt
 * from the current session profile whenever it reports itself invalid. Name, avatar, gender,
 * languages and nationality are all read through that wrapper. Subclasses supply the parent chat,
 * which decides the count, the pending or accepted child state and the blocked flag.
 */
package app.chatlist;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.ProfileDisplay;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserInfo;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.models.ModelCountry;

import app.content.ChatCellLayouts;
import app.core2.AppConfig;
import app.imageloader.HeadPortraitLoader;
import app.imageloader.ImageViewTarget;

import chat.message.ChatView;
import chat.message.SpecialIds;

public abstract class ProfileItemBase implements ChatRow {
   private final MessageSource source;
   private final UserProfileData profile;
   private final long entryId;
   private UserInfo profileInfo;
   private ImageViewTarget imageTarget = new ImageViewTarget(new HeadPortraitLoader(true));

   ProfileItemBase(MessageSource source, UserProfileData profile) {
      this.source = source;
      this.profile = profile;
      // getId2 must be a decimal string that fits a long, or Long.valueOf throws and the item is
      // not built.
      this.entryId = Long.valueOf(profile.getId2());
      this.profileInfo = new ProfileDisplay(source.getProfile(), profile);
   }

   @Override
   public void attachTo(ChatEvents events) {
      // attachTo unbinds the target, while detachFrom binds it and starts the avatar load.
      imageTarget.unbind(events);
   }

   @Override
   public void detachFrom(ChatEvents events) {
      imageTarget.bind(events);

      // A banned avatar shows the placeholder instead of loading, except in developer mode.
      if (isAvatarBanned()) {
         imageTarget.setPlaceholderRes(R.drawable.ic_user_avatar_banned);
      } else {
         imageTarget.loadUrl(getAvatarUrl());
      }
   }

   /**
    * The row this item is bound to, held weakly by the image target; null once unbound.
    */
   Object getBoundView() {
      return imageTarget.getTarget();
   }

   @Override
   public int getCount() {
      return getParentItem().getType();
   }

   private UserInfo getProfileInfo() {
      // The wrapper is rebuilt from the session profile only once the held one is no longer valid.
      if (!profileInfo.isValid()) {
         profileInfo = new ProfileDisplay(getProfileData(), profile);
      }
      return profileInfo;
   }

   @Override
   public CharSequence getPreview() {
      return getProfileInfo().getName();
   }

   String getAvatarUrl() {
      // getAbout of the display info serves as the avatar URL.
      return getProfileInfo().getAbout();
   }

   @Override
   public ChatCellLayouts.Gender getStatus() {
      return getProfileInfo().getGender();
   }

   protected abstract ChatView getParentItem();

   MessageSource getSource() {
      return source;
   }

   UserSessionContext getProfileData() {
      return getSource().getProfile();
   }

   @Override
   public boolean isActive() {
      return ProfileUtils.hasFlag(profile, 64);
   }

   ImageViewTarget getImageTarget() {
      return imageTarget;
   }

   @Override
   public long getEntryId() {
      return entryId;
   }

   String getLearningLanguages() {
      return getProfileInfo().getLearningLanguages();
   }

   public ModelCountry getNationality() {
      return getProfileInfo().getNationality();
   }

   String getNativeLanguages() {
      return getProfileInfo().getNativeLanguages();
   }

   boolean isAvatarBanned() {
      return ProfileUtils.hasFlag(getProfile(), 128) && !AppConfig.getInstance().getLocalStore().isDeveloperMode();
   }

   boolean isPendingChild() {
      ChatView chat = getParentItem();
      // Both child checks need this profile's id to equal the chat's parent id; the session user's
      // state 4 makes it pending, state 1 accepted.
      return profile.getId() == chat.getParentId() && chat.getStateOf(getProfileData().getUid()) == 4;
   }

   boolean isAcceptedChild() {
      ChatView chat = getParentItem();
      return profile.getId() == chat.getParentId() && chat.getStateOf(getProfileData().getUid()) == 1;
   }

   @Override
   public boolean isPinned() {
      return true;
   }

   @Override
   public UserProfileData getProfile() {
      return profile;
   }

   @Override
   public boolean isFixedUser() {
      return SpecialIds.isFixedId(profile.getId2());
   }

   @Override
   public boolean isBlocked() {
      // The blocked state is held by the chat (flag 8), as ChatEntry.isBlocked reads it.
      ChatView chat = getParentItem();
      return chat != null && (chat.getFlags() & 8) != 0;
   }
}
