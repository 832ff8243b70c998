/*
 * Presents the word display sections as one Sortable object, resolving each section by key on
 * every call and forwarding to its sort part. copySort copies a whole Sortable through setter and
 * getter pairs that share a key, and joins the color and comparison values in place.
 */
package app.config;

import app.content.ChatCellLayouts.CaseMode;
import app.content.ProfileSettings;
import app.model4.Attachable;
import app.model4.Sortable;

import java.util.EnumSet;

public class WordSettings extends SettingsBase implements Sortable {
	
	public WordSettings( ProfileSettings settings ) {
		super( settings );
	}
	
	private Sortable section( String key ) {
		return getSection( key ).getSort();
	}
	
	public Attachable getSplit1Color() {
		return section( "WordDisplayMode" ).getSplit1Color();
	}
	
	public boolean isSorted() {
		return section( "WordUseSplitAudio" ).isSorted();
	}
	
	public boolean isEmpty() {
		return section( "WordDoubleSpace" ).isEmpty();
	}
	
	public void setFlags( EnumSet value ) {
		section( "WordDisplayMode" ).setFlags( value );
	}
	
	public EnumSet getFlags() {
		return section( "WordDisplayMode" ).getFlags();
	}
	
	public void setDescending( boolean value ) {
		section( "WordUseSplitAudio" ).setDescending( value );
	}
	
	public Attachable getSplit2Color() {
		return section( "WordDisplayMode" ).getSplit2Color();
	}
	
	public void setLimit( int value ) {
		section( "FontGroupId" ).setLimit( value );
	}
	
	public int getLimit() {
		return section( "FontGroupId" ).getLimit();
	}
	
	public GroupValue getComparison() {
		return section( "FontName" ).getComparison();
	}
	
	public CaseMode getOrder() {
		return section( "WordLetterCase" ).getOrder();
	}
	
	public void setOffset( int value ) {
		section( "WordFontSize" ).setOffset( value );
	}
	
	public Attachable getTextColor() {
		return section( "WordDisplayMode" ).getTextColor();
	}
	
	public void setAscending( boolean value ) {
		section( "WordDoubleSpace" ).setAscending( value );
	}
	
	public void copySort( Sortable source ) {
		// A null source leaves every section untouched.
		if( source == null )
			return;
		
		setOrder( source.getOrder() );
		setFlags( source.getFlags() );
		// Names differ but keys match: isSorted and setDescending use "WordUseSplitAudio", isEmpty
		// and setAscending "WordDoubleSpace", getWeightValue and setOffset "WordFontSize".
		setDescending( source.isSorted() );
		setAscending( source.isEmpty() );
		setLimit( source.getLimit() );
		setOffset( source.getWeightValue() );
		
		// The text color and both split colors come from the "WordDisplayMode" section, which also
		// holds the flags and getPriority's value.
		getTextColor().attach( source.getTextColor() );
		getSplit1Color().attach( source.getSplit1Color() );
		getSplit2Color().attach( source.getSplit2Color() );
		// GroupValue.copyFrom copies the type, custom type, id and value and then notifies; a null
		// comparison from the source is ignored.
		getComparison().copyFrom( source.getComparison() );
	}
	
	public void setOrder( CaseMode value ) {
		section( "WordLetterCase" ).setOrder( value );
	}
	
	public int getPriority() {
		return section( "WordDisplayMode" ).getPriority();
	}
	
	public int getWeightValue() {
		return section( "WordFontSize" ).getWeightValue();
	}
}
