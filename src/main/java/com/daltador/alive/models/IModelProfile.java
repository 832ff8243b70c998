/*
 * Profile list item model exposing display fields such as name, age, nationality, last-seen text
 * and native and learning languages, along with the underlying profile data. It also binds or
 * resets an avatar on an ImageView.
 */
package com.daltador.alive.models;

import android.widget.ImageView;

import com.daltador.alive.entities.profile.UserProfileData;

import app.chatlist.ProfileItem;

public interface IModelProfile extends ProfileItem
{
	ModelCountry getNationality();

	String getProfileName();

	String getLastSeen();

	CharSequence getDescriptionSystemShort();

	String getAge();

	UserProfileData getProfile();

    String getUserId();

	void bindAvatar(ImageView thumb);

	boolean isShowMarkOnline();

	void compareAndResetView(ImageView thumb);

	String getNativeLanguages();

	String getLearningLanguages();

	@Override
	boolean isProxyProfile();

	@Override
    boolean areContentsTheSame(ProfileItem otherItem);
}
