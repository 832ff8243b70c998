/*
 * Mutable holder of a profile's display data; ChatMessageItem refreshes its language and
 * nationality fields in place.
 */
package app.chatlist;

import com.daltador.alive.models.ModelCountry;

public class ProfileInfo
{
	public enum ProfileStatus
	{
		NONE,
		ACTIVE,
		WAITING
	}

	public ProfileStatus status;

	public CharSequence displayName;

	public CharSequence bio;

	public String id;

	public CharSequence nativeLanguages;

	public CharSequence learningLanguages;

	public ModelCountry nationality;
}
