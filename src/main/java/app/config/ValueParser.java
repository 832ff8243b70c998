/*
 * Converts stored text into a boxed Integer, Double, Boolean, Character, String or enum by looking
 * up a converter in a static map filled once when the class loads; any other class throws
 * IllegalArgumentException.
 */
package app.config;

import com.daltador.alive.common.help_classes.EnumInfo;

import java.util.HashMap;
import java.util.Map;

public abstract class ValueParser {
	
	private static Map converters = new HashMap();
	
	static {
		converters.put( Integer.class, new Converter2() {
			public Object convert( Class type, String text ) {
				return Integer.valueOf( text );
			}
		} );
		converters.put( Double.class, new Converter2() {
			public Object convert( Class type, String text ) {
				return Double.valueOf( text );
			}
		} );
		converters.put( Boolean.class, new Converter2() {
			public Object convert( Class type, String text ) {
				// Any text other than "true", in any letter case, yields false rather than an
				// error.
				return Boolean.valueOf( text );
			}
		} );
		converters.put( Character.class, new Converter2() {
			public Object convert( Class type, String text ) {
				// Only the first character is kept, and empty text throws.
				return Character.valueOf( text.charAt( 0 ) );
			}
		} );
		converters.put( String.class, new Converter2() {
			public Object convert( Class type, String text ) {
				return text;
			}
		} );
		converters.put( Enum.class, new Converter2() {
			public Object convert( Class type, String text ) {
				
				// The text must be an integer; for an enum without EnumInfo it is an index into
				// the constants, so "2" gives the third constant and an out-of-range index throws.
				int intVal = Integer.parseInt( text );
				EnumInfo info = (EnumInfo)type.getAnnotation( EnumInfo.class );
				// Annotated enums marked as flags are rejected; the others are resolved through
				// their static fromInt(Integer), and any reflection failure becomes an
				// IllegalArgumentException.
				if( info != null )
					if( info.isFlag() )
						throw new IllegalArgumentException(
							"Convert Enum flag" );
					else {
						try {
							return type.getMethod(
								"fromInt", Integer.class ).invoke(
									null, intVal );
						}
						catch( Exception ex ) {
							throw new IllegalArgumentException(
								"Parse enum parameter" );
						}
					}
				
				return type.getEnumConstants()[intVal];
			}
		} );
	}
	
	public static Object parse( String text, Class type ) {
		
		// All enums share one converter, which still gets the real class
		Class key;
		if( type.isEnum() )
			key = Enum.class;
		else
			key = type;
		
		if( !converters.containsKey( key ) )
			throw new IllegalArgumentException();
		
		return ((Converter2)converters.get( key )).convert(
			type, text );
	}
	
	private interface Converter2 {
		public Object convert( Class type, String text );
	}
}
