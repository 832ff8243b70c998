/*
 * Presents three profile sections as one Playable: each accessor resolves its section by key
 * ("AFIsUsed", "AFSpeed" or "AFSlideMinTime") on every call and forwards to that section's track.
 */
package app.config;

import app.content.ProfileSettings;
import app.model4.Playable;

public class AutoFlipSettings extends SettingsBase implements Playable {
	
	public AutoFlipSettings( ProfileSettings settings ) {
		super( settings );
	}
	
	private Playable section( String key ) {
		return getSection( key ).getTrack();
	}
	
	public void setIndex( int value ) {
		section( "AFSpeed" ).setIndex( value );
	}
	
	/**
	 * Each setter writes the section its paired getter reads, so copying a source fills the same
	 * three keys.
	 */
	public void linkTo( Playable source ) {
		setVisible( source.isEnabled() );
		setIndex( source.getDepth() );
		setLevel( source.getCount() );
	}
	
	public boolean isEnabled() {
		return section("AFIsUsed").isEnabled();
	}
	
	public void setVisible( boolean flag ) {
		section( "AFIsUsed" ).setVisible( flag );
	}
	
	public int getDepth() {
		return section( "AFSpeed" ).getDepth();
	}
	
	public int getCount() {
		return section( "AFSlideMinTime" ).getCount();
	}
	
	public void setLevel( int value ) {
		section( "AFSlideMinTime" ).setLevel( value );
	}
}
