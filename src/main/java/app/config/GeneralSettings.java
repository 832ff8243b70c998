/*
 * Presents many profile sections as one Controllable. Each accessor resolves a Session by key
 * through the ProfileSettings store on every call and forwards to its header, so reads and writes
 * go straight to those sections and nothing is cached here. copyFrom copies a whole Controllable
 * by pairing each setter with the getter that uses the same key.
 */
package app.config;

import app.content.ChatCellLayouts.PlaybackMode;
import app.content.ProfileSettings;
import app.model4.Attachable;
import app.model4.Controllable;
import app.model4.Copyable;
import app.model4.Session;

public class GeneralSettings extends SettingsBase implements Controllable {
	
	public GeneralSettings( ProfileSettings settings ) {
		super( settings );
	}
	
	/**
	 * Resolves the same Session.class lookup that SettingsBase.getSection uses, but returns the
	 * section's header.
	 */
	private Controllable section( String key ) {
		return ( (Session)getStore().resolveHandler(
			Session.class, key ) ).getHeader();
	}
	
	public void setAutoplay( boolean value ) {
		section( "AllowVideo" ).setAutoplay( value );
	}
	
	public Attachable getSettings() {
		return section( "BackColor" ).getSettings();
	}
	
	public void setMuted( boolean value ) {
		section( "WordWithWideo" ).setMuted( value );
	}
	
	public void setLooping( boolean value ) {
		section( "RotateMedia" ).setLooping( value );
	}
	
	public void setHidden( boolean value ) {
		section( "KeepVoice" ).setHidden( value );
	}
	
	public void copyFrom( Controllable source ) {
		// The "PlayMode" section's Copyable is copied from the source's before any single value.
		duplicate().copyFrom( source.duplicate() );
		setPosition( source.getPositionValue() );
		setModeValue( source.getMode() );
		// Setter and getter names differ, but each pair shares one key on this class: setLooping
		// and isShuffle use "RotateMedia", setRepeat and isVisible "AllowSound", setReady and
		// isAttached "AllowPicSound", setAutoplay and isPlaying "AllowVideo", setSilent and
		// isReady "AllowPicture". Changing the key on one side only would make the copy write a
		// different section than it reads.
		setLooping( source.isShuffle() );
		setRepeat( source.isVisible() );
		setReady( source.isAttached() );
		setAutoplay( source.isPlaying() );
		setSilent( source.isReady() );
		// The two color values, under "BackColor" and "BackMediaColor", have no setters and are
		// joined through attach.
		getSettings().attach( source.getSettings() );
		getSecondarySettings().attach( source.getSecondarySettings() );
		// The same pairing holds here: setSelected with isSeeking on "WordWithPicture", setMuted
		// with isActive on "WordWithWideo", setFocused with isLocked on "ReduceIfLarge",
		// setShuffle with isSelected on "ForceAudio", setHidden with isFocused on "KeepVoice".
		setSelected( source.isSeeking() );
		setMuted( source.isActive() );
		setFocused( source.isLocked() );
		setShuffle( source.isSelected() );
		setHidden( source.isFocused() );
	}
	
	public boolean isLocked() {
		return section( "ReduceIfLarge" ).isLocked();
	}
	
	public void setPosition( int position ) {
		section( "SlidesCount" ).setPosition( position );
	}
	
	public boolean isSeeking() {
		return section( "WordWithPicture" ).isSeeking();
	}
	
	public int getPositionValue() {
		return section( "SlidesCount" ).getPositionValue();
	}
	
	public PlaybackMode getMode() {
		return section( "WordsOrder" ).getMode();
	}
	
	public boolean isActive() {
		return section( "WordWithWideo" ).isActive();
	}
	
	public boolean isReady() {
		return section( "AllowPicture" ).isReady();
	}
	
	public void setReady( boolean value ) {
		section( "AllowPicSound" ).setReady( value );
	}
	
	public void setSelected( boolean value ) {
		section( "WordWithPicture" ).setSelected( value );
	}
	
	public void setRepeat( boolean value ) {
		section( "AllowSound" ).setRepeat( value );
	}
	
	public boolean isSelected() {
		return section( "ForceAudio" ).isSelected();
	}
	
	public void setShuffle( boolean value ) {
		section( "ForceAudio" ).setShuffle( value );
	}
	
	public boolean isVisible() {
		return section( "AllowSound" ).isVisible();
	}
	
	public Attachable getSecondarySettings() {
		return section( "BackMediaColor" ).getSecondarySettings();
	}
	
	public boolean isShuffle() {
		return section( "RotateMedia" ).isShuffle();
	}
	
	public void setModeValue( PlaybackMode value ) {
		section( "WordsOrder" ).setModeValue( value );
	}
	
	public boolean isPlaying() {
		return section( "AllowVideo" ).isPlaying();
	}
	
	public void setSilent( boolean value ) {
		section( "AllowPicture" ).setSilent( value );
	}
	
	public Copyable duplicate() {
		return section( "PlayMode" ).duplicate();
	}
	
	public boolean isFocused() {
		return section( "KeepVoice" ).isFocused();
	}
	
	public boolean isAttached() {
		return section( "AllowPicSound" ).isAttached();
	}
	
	public void setFocused( boolean value ) {
		section( "ReduceIfLarge" ).setFocused( value );
	}
}
