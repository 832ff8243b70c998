/*
 * Presents the pointer's profile sections as one Timed object: each accessor resolves a Session by
 * key on every call and forwards to its timed part. copyTimed reads every value from another Timed
 * and writes it through the setter that shares the same key.
 */
package app.config;

import app.content.ChatCellLayouts.TrackFormat;
import app.content.ChatCellLayouts.TrackSize;
import app.content.ChatCellLayouts.TrackType;
import app.content.ProfileSettings;
import app.model4.Attachable;
import app.model4.Timed;

public class PointerSettings extends SettingsBase implements Timed {
	
	public PointerSettings( ProfileSettings settings ) {
		super( settings );
	}
	
	private Timed section( String key ) {
		return getSection( key ).getTimed();
	}
	
	public void setStartTime( int value ) {
		section( "PtrAutoDelay" ).setStartTime( value );
	}
	
	public void setPinned( boolean value ) {
		section( "PtrXtrClck" ).setPinned( value );
	}
	
	public Attachable getTrack() {
		return section( "PtrClr" ).getTrack();
	}
	
	public void setCollapsed( boolean value ) {
		section( "PtrAutoStart" ).setCollapsed( value );
	}
	
	public void setSize( TrackSize value ) {
		section( "PtrSize" ).setSize( value );
	}
	
	public int getDuration() {
		return section( "PtrAutoDelay" ).getDuration();
	}
	
	public boolean isEnabled() {
		return section( "PtrIsOn" ).isEnabled();
	}
	
	public boolean isBound() {
		return section( "PtrAutoStart" ).isBound();
	}
	
	public void setExpanded( boolean value ) {
		section( "PtrIsOn" ).setExpanded( value );
	}
	
	public TrackSize getSize() {
		return section( "PtrSize" ).getSize();
	}
	
	public TrackType getType() {
		return section( "PtrType" ).getType();
	}
	
	public void setKind( TrackType value ) {
		section( "PtrType" ).setKind( value );
	}
	
	public boolean isMuted() {
		return section( "PtrXtrClck" ).isMuted();
	}
	
	public TrackFormat getFormat() {
		return section( "PtrMovement" ).getFormat();
	}
	
	/**
	 * A null source is ignored, and all sections stay as they were.
	 */
	public void copyTimed( Timed source ) {
		if( source == null )
			return;
		
		// Getter and setter names differ but share keys: isEnabled and setExpanded use "PtrIsOn",
		// getType and setKind "PtrType", isMuted and setPinned "PtrXtrClck", isBound and
		// setCollapsed "PtrAutoStart", isReady and setRunning "PtrShowForMedia", getDuration and
		// setStartTime "PtrAutoDelay".
		setExpanded( source.isEnabled() );
		setKind( source.getType() );
		setSize( source.getSize() );
		// The color under "PtrClr" has no setter and is joined through attach instead.
		getTrack().attach( source.getTrack() );
		setPinned( source.isMuted() );
		setCollapsed( source.isBound() );
		setRunning( source.isReady() );
		setFormat( source.getFormat() );
		setStartTime( source.getDuration() );
	}
	
	public void setRunning( boolean value ) {
		section( "PtrShowForMedia" ).setRunning( value );
	}
	
	public void setFormat( TrackFormat value ) {
		section( "PtrMovement" ).setFormat( value );
	}
	
	public boolean isReady() {
		return section( "PtrShowForMedia" ).isReady();
	}
}
