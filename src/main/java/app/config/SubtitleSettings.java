/*
 * Presents the subtitle sections as one Layered object, resolving each section by key on every
 * call. linkLayer copies the blend state, the hidden flag and the font measure from another
 * Layered and ignores null.
 */
package app.config;

import app.content.ProfileSettings;
import app.model4.Layered;
import app.model4.Measurable;

public class SubtitleSettings extends SettingsBase implements Layered {
	
	public SubtitleSettings( ProfileSettings settings ) {
		super( settings );
	}
	
	private Layered section( String key ) {
		return getSection( key ).getLayer();
	}
	
	public boolean isBlended() {
		return section( "SubtitlesCurrent" ).isBlended();
	}
	
	public boolean isHidden() {
		// The key ends with a space, and setLayerVisible uses the same exact string, so both reach
		// one section.
		return section( "SubtitlesNext " ).isHidden();
	}
	
	public void setBlended( boolean value ) {
		section( "SubtitlesCurrent" ).setBlended( value );
	}
	
	public void linkLayer( Layered source ) {
		if( source == null )
			return;

		setBlended( source.isBlended() );
		setLayerVisible( source.isHidden() );
		getMeasure().attachMeasure( source.getMeasure() );
	}
	
	public Measurable getMeasure() {
		return section( "SubtitlesFont" ).getMeasure();
	}
	
	public void setLayerVisible( boolean value ) {
		section( "SubtitlesNext " ).setLayerVisible( value );
	}
}
