/*
 * Holds a flags word, a gender code and a stamp that start from defaults and can be copied from
 * another instance or read from a JSON object; equality compares all three fields.
 */
package com.daltador.alive.common.help_classes;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class UserTrash
{
	static public class EProfileTrashParameterFlags
    {

	}

	static public class EProfileTrashGenderFlags
    {

	}

	private int flags  = 0x0001  ;
	private int gender = 0;
	/**
	 * Formats the date at construction time, so each default instance gets its own stamp.
	 */
	private String stamp = new SimpleDateFormat("")
			.format(new Date());

	public UserTrash()
    {

    }

	@Override
	public UserTrash clone()
	{
		return new UserTrash(this);
	}

	/**
	 * A null template leaves every field at its default, and clone passes this to copy the fields
	 * instead of calling Object.clone.
	 */
	private UserTrash(UserTrash tmpl)
	{
		if (tmpl != null)
		{
			flags  = tmpl.flags ;
			gender = tmpl.gender;
			stamp  = tmpl.stamp ;
		}
	}

	public UserTrash(JSONObject jobject)
	{
		if (jobject != null)
		{
			// Each opt call falls back to the field's current value, so a missing key keeps its
			// default.
			flags  = jobject.optInt   ("flags" , flags );
			gender = jobject.optInt   ("gender", gender);
			stamp  = jobject.optString("stamp" , stamp );
		}
	}


	public boolean isSameAs(UserTrash tmpl)
	{
		return (tmpl != null)
		    && (  		      flags  == tmpl.        flags
						&&     gender == tmpl.       gender
						&&      stamp.equals(tmpl.      stamp  )
			)  ;
	}

	/**
	 * A non-UserTrash argument, including null, goes to Object.equals, which tests identity and so
	 * returns false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof UserTrash)
			return isSameAs((UserTrash)o);
		return super.equals(o);
	}
}
