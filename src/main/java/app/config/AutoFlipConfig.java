/*
 * Stores an auto-flip enabled flag, a speed and a minimum time, and converts them to and from
 * delimited text at level 1. create passes text to ConfigEntity.loadFromString, which calls reset
 * for empty text and deserialize otherwise. serialize writes only the values that differ from
 * DEFAULT while the shared skip flag is on.
 */
package app.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.content.ChatCellLayouts.DetailLevel;
import app.content.ParamsParser;
import app.model4.Playable;

import java.util.HashMap;
import java.util.Map;

public class AutoFlipConfig extends ConfigEntity implements Playable
{
	private static final ParamsParser DELIMITERS = new ParamsParser("#", "!");
	/**
	 * Holds the values that reset copies and that serialize and deserialize fall back to or
	 * compare against: enabled, speed 0, minimum time 1000.
	 */
	public static final AutoFlipConfig DEFAULT = new AutoFlipConfig(true, 0, 1000);

	private boolean isUsed;
	private int speed;
	private int minTime;
	
	public AutoFlipConfig() {}
	public static AutoFlipConfig create( INotifier notifier ) {
		return create( notifier, "" );
	}
	
	public static AutoFlipConfig create( INotifier notifier, String data ) {
		return ConfigEntity.initWithText(
			new AutoFlipConfig(), notifier, data );
	}
	
	public void setIndex( int value ) {
		speed = value;
	}
	
	/**
	 * Copies the source's isEnabled, getDepth and getCount into setVisible, setIndex and setLevel;
	 * these setters only assign, so no notification is sent.
	 */
	public void linkTo( Playable source ) {
		setVisible( source.isEnabled() );
		setIndex( source.getDepth() );
		setLevel( source.getCount() );
	}
	
	public String serialize( int levelOffset, DetailLevel compareLevel ) {
		HashMap storage = new HashMap();
		writeExtras( storage, levelOffset, compareLevel );
		putIfChanged( storage, "IsUsed", isUsed,
			DEFAULT.isEnabled() );
		// Example: with the skip flag on, a speed of 0 equals DEFAULT's 0 and is left out, while a
		// speed of 250 is stored as "250".
		putIfChanged( storage, "Speed", speed,
			DEFAULT.getDepth() );
		putIfChanged( storage, "MinTime", minTime,
			DEFAULT.getCount() );
		return ParamsParser.serialize( getLevelCount(), storage, levelOffset );
	}
	
	protected void deserialize( String fmt ) {
		int level = getDelimiters().parseGeneration( fmt );
		setLevel2( level );
		// Text at a level above 1 is not parsed and the fields keep their current values, though
		// the parsed level is still recorded by setLevel2.
		if( getLevelCount() >= level ) {
			Map storage = getDelimiters().parse( fmt );
			switch( level ) {
				case 1:
					// A key missing from the text falls back to DEFAULT's value, not to the
					// current field.
					isUsed = readValue( storage,
						"IsUsed", DEFAULT.isEnabled(),
						Boolean.class );
					speed = readValue( storage,
						"Speed", DEFAULT.getDepth(),
						Integer.class );
					minTime = readValue( storage,
						"MinTime", DEFAULT.getCount(),
						Integer.class );
					break;
			}
		}
	}
	
	protected void reset() {
		copyFrom( DEFAULT, false );
	}
	
	public boolean isEnabled() {
		return isUsed;
	}
	
	public void setVisible( boolean flag ) {
		isUsed = flag;
	}
	
	public int getDepth() {
		return speed;
	}
	
	void copyFrom( Playable source, boolean notify ) {
		if( source == null )
			return;
		isUsed = source.isEnabled();
		speed = source.getDepth();
		minTime = source.getCount();
		if( notify )
			notifyChanged();
	}
	
	public int getCount() {
		return minTime;
	}
	
	protected ParamsParser getDelimiters() {
		return DELIMITERS;
	}
	
	public int getLevelCount() {
		return 1;
	}
	
	public void setLevel( int value ) {
		minTime = value;
	}
	
	public AutoFlipConfig( boolean autoFlip, int flipSpeed, int minTime ) {
		isUsed = autoFlip;
		speed = flipSpeed;
		this.minTime = minTime;
	}
}
