/*
 * Holds one object weakly, so it can be collected once nothing else refers to it.
 */
package app.imageloader;

import java.lang.ref.WeakReference;

public class WeakTargetHolder
{
	private WeakReference ref;

	public WeakTargetHolder()
	{
		this(null);
	}

	private WeakTargetHolder (Object target)
	{
		ref = new WeakReference(target);
	}

	public void clearIfMatches (Object target)
	{
		// The argument must be non-null, since equals is called on it.
		boolean equalsRef = target.equals(ref.get());
		if (equalsRef)
		{
			ref = new WeakReference(null);
		}
	}

	public Object getTarget()
	{
		return ref.get();
	}

	public void setTarget(Object target)
	{
		ref = new WeakReference(target);
	}
}
