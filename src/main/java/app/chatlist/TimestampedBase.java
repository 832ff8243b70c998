/*
 * Orders instances by creation time via System.nanoTime, and null counts as older.
 */
package app.chatlist;

public abstract class TimestampedBase
{
	private final long createdNanos;

	TimestampedBase()
	{
		this.createdNanos = System.nanoTime();
	}

	public boolean isNewerThan(TimestampedBase other)
	{
		return other == null || this.createdNanos > other.createdNanos;
	}
}
