/*
 * Gives settings classes a shared text life cycle: initWithText loads text through loadFromString,
 * which either resets or deserializes, and only then attaches the notifier. Subclasses fill a map
 * of key/value strings with putValue or putIfChanged and read values back with readValue, which
 * converts through ValueParser. A static flag shared by all instances decides whether values equal
 * to a comparison value are left out.
 */
package app.config;

import com.daltador.alive.common.entities.interfaces.INotifier;
import com.daltador.alive.common.help_classes.EnumInfo;

import app.content.ChatCellLayouts.DetailLevel;

import java.util.Map;

/**
 * Base for settings stored as delimited key/value text. Subclasses supply deserialize, reset and
 * serialize.
 */
public abstract class ConfigEntity {
	
	private INotifier notifier;
	/**
	 * Static, so changing it affects how every entity serializes at once.
	 */
	private static boolean notifyEnabled = true;
	private int level = 1;
	private boolean notificationsOn = true;
	protected ConfigEntity() {}
	protected static <T extends ConfigEntity> T initWith( T entity, INotifier notifier ) {
		return initWithText( entity, notifier, "" );
	}
	
	protected static <T extends ConfigEntity> T initWithText(
		T entity, INotifier notifier, String fmt ) {
		
		// Loading runs before the notifier is attached, so on a fresh entity any change made while
		// parsing cannot reach listeners.
		entity.loadFromString( fmt );
		entity.setNotifier( notifier );
		
		return entity;
	}
	
	private void putIfDiffers( Map storage, String key, Object current, 
		Object other, boolean useNotifier ) {
		// A value is written when the skip flag is off, when the caller asks for no comparison, or
		// when current differs from other; current is dereferenced, so it must not be null.
		// Example: putValue passes null as other, so any non-null value is written.
		useNotifier = !isNotifyEnabled() || !useNotifier || !current.equals( other );
		if( useNotifier ) {
			Class type = current.getClass();
			String objStr;
			
			if( type.isEnum() ) {
				EnumInfo info = (EnumInfo)type.getAnnotation(
					EnumInfo.class );
				// Enums without EnumInfo are written as their ordinal, which ValueParser reads
				// back by index; annotated enums write the int held in their public "value" field
				// when isInteger is true, or in "flag" otherwise.
				if( info == null )
					objStr = Integer.toString( ((Enum)current).ordinal() );
				else {
					try {
						objStr = String.valueOf(
							(info.isInteger() ? type.getField( "value" ) : type.getField( "flag" )).getInt( current ) );
					}
					catch( Exception ex ) {
						throw new IllegalArgumentException( "Parameters - setValue" );
					}
				}
			}
			else
				objStr = current.toString();
			
			storage.put( key, objStr );
		}
	}
	
	/**
	 <p>Returns true if values equal to their defaults are left out when stored.</p>
	 */
	public static boolean isNotifyEnabled() {
		return notifyEnabled;
	}
	
	/**
	 Returns the notifier.
	 */
	public INotifier getNotifier() {
		return notifier;
	}
	
	public int getLevel() {
		return level;
	}
	
	protected void loadFromString( String str ) {
		// Null or empty text resets to defaults through reset instead of parsing.
		if( str == null || str.isEmpty() )
			reset();
		else
			deserialize( str );
	}
	
	/**
	 <p>Returns false when notifications from current instance are disabled.</p>
	 */
	public boolean isNotificationsOn() {
		return notificationsOn;
	}
	
	protected void notifyChanged() {
		notifyChangedWith( INotifier.NotifierArgs.Default );
	}
	
	protected void notifyChangedWith( INotifier.NotifierArgs args ) {
		if( notifier != null && isNotificationsOn() )
			notifier.notifyListeners( this, args );
	}
	
	protected void writeExtras( Map storage, int levelOffset, DetailLevel compareLevel ) {}
	
	protected <T> T readValue( Map storage, String key,
		Object defaultVal, Class<T> type ) {
		
		if( storage == null )
			throw new NullPointerException( "pairs" );
		// Stored entries are cast to String, and ValueParser may throw on text it cannot convert;
		// a missing key returns defaultVal unchanged.
		if( storage.containsKey( key ) ) {
			String stored = (String)storage.get( key );
			return (T)ValueParser.parse( stored, type );
		}
		return (T)defaultVal;
	}
	
	public abstract String serialize( int levelOffset, DetailLevel compareLevel );
	public void setNotifier( INotifier value ) {
		notifier = value;
	}
	
	protected void putValue( Map storage, String key, Object current ) {
		putIfDiffers( storage, key, current, null, true );
	}
	
	protected void putIfChanged( Map storage, String key, Object current,
		Object other ) {
		putIfDiffers( storage, key, current, other, true );
	}
	
	public void setLevel2( int value ) {
		level = value;
	}
	
	protected abstract void deserialize( String from );
	protected abstract void reset();
}
