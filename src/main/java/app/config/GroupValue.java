package app.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.content.ChatCellLayouts.DetailLevel;
import app.content.ChatCellLayouts.GroupSource;
import app.content.ParamsParser;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds either a specific object (SPECIFIC) or a group reference made of type, custom type and id.
 * A group reference is written as "Grp" followed by "$"/"^"-delimited pairs.
 */
public class GroupValue extends ConfigEntity implements Cloneable {
	
	private static final ParamsParser ESCAPE_DELIMITERS = new ParamsParser( "$", "^" );
	private GroupSource type;
	private int custType;
	private int id;
	private Object value;
	private Class valueClass;
	
	private GroupValue() {}
	/**
	 <p>Creates instance with the value.</>
	 */
	public static GroupValue forValue( INotifier notifier, Object value ) {
		// initWith parses an empty string, so reset clears the fields first, and the
		// assignments below then override those defaults.
		GroupValue created = ConfigEntity.initWith(
			new GroupValue(), notifier );
		
		created.type = GroupSource.SPECIFIC;
		created.value = value;
		
		return created;
	}
	
	/**
	 <p>Creates instance of the GroupValue with the given class.</p>
	 @param notifier The notifier.
	 @param fmt The parameters as a single-level string.
	 @param valClass The class.
	 */
	public static GroupValue forClass( INotifier notifier, String fmt, Class valClass ) {
		// valueClass must be set before initWithText parses fmt, because parse uses it to read a
		// plain value.
		GroupValue created = new GroupValue();
		
		created.type = GroupSource.SPECIFIC;
		created.valueClass = valClass;
		
		return ConfigEntity.initWithText(
			created, notifier, fmt );
	}
	
	/**
	 <p>Creates instance of the GroupValue with the given parameters.</p>
	 @param notifier The notifier.
	 @param type The type.
	 @param cType The custom type.
	 @param id The ID.
	 @param value The value.
	 */
	public static GroupValue forFields(
		INotifier notifier, GroupSource type, int cType, int id, Object value ) {
		// Parsing the empty string resets through reset. The fields assigned afterwards win.
		GroupValue created = ConfigEntity.initWithText(
			new GroupValue(), notifier, "" );
		
		created.type = type;
		created.custType = cType;
		created.id = id;
		created.value = value;
		
		return created;
	}
	
	/**
	 * Group references render as "Grp" plus their pairs. Specific values render their own text, a
	 * nested ConfigEntity renders one level deeper, and null renders as an empty string.
	 */
	public String serialize( int levelOffset, DetailLevel compareLevel ) {
		String result;
		if( isNotSpecific() ) {
			HashMap storage = new HashMap();
			
			putValue(
				storage, "Id", getId() );
			putValue(
				storage, "Type", getType() );
			putValue(
				storage, "CustType", getCustType() );
			
			result = "Grp" +
				ParamsParser.serialize( getLevelCount(), storage,
				levelOffset );
		}
		else {
			if( value != null )
				if( value.getClass().isPrimitive() )
					result = String.valueOf( value );
				else
					result = value instanceof ConfigEntity ? 
						((ConfigEntity)value).serialize( levelOffset + 1, compareLevel ) :
						value.toString();
			else
				result = "";
		}
		
		return result;
	}
	
	/**
	 * A plain value is read only for Integer and FontParameters; for any other valueClass, value
	 * stays null.
	 */
	protected void deserialize( String fmt ) {
		if( fmt.startsWith( "Grp" ) ) {
			String wo = fmt.substring( "Grp".length() );
			
			// A level deeper than getLevelCount is recorded but its pairs are not read.
			int level = getDelimiters().parseGeneration( wo );
			
			setLevel2( level );
			try {
				if( level <= getLevelCount() ) {
					Map storage = getDelimiters().parse( wo );
					
					switch( level ) {
						case 1:
							type = readValue( storage,
								"Type", GroupSource.RANDOM,
								GroupSource.class );
							
							custType = readValue( storage,
								"CustType", 0, Integer.class );
							
							// Missing keys default to a RANDOM type, custom type 0 and id -1.
							id = readValue( storage, "Id", -1,
								Integer.class );
							break;
					}
				}
				// A "Grp" text returns here even when its level was too deep. Only an exception
				// falls through to the plain-value parse.
				return;
			}
			catch( Exception ex ) {}
		}
		
		// Not a group description (or a broken one): parse as a plain value
		if( valueClass == Integer.class )
			value = new Integer( fmt );
		else if( valueClass == FontParameters.class )
			value = FontParameters.createNamed( getNotifier(), fmt );
	}
	
	/**
	 * An empty format gives a CUSTOM group with custom type 0, id -1 and no value.
	 */
	protected void reset() {
		type = GroupSource.CUSTOM;
		custType = 0;
		id = -1;
		value = null;
	}
	
	/**
	 <p>Returns a shallow clone of the instance.</p>
	 */
	public GroupValue clone() {
		try {
			return (GroupValue)super.clone();
		}
		catch( Exception ex ) {
			return null;
		}
	}
	
	/**
	 <p>Sets the parameters equal to the others.</p>
	 */
	void copyFrom( GroupValue from ) {
		copyFromNotify( from, true );
	}
	
	/**
	 * Copies type, custom type, id and value, but not valueClass, level or notifier. A null source
	 * is ignored, and notify false skips the listeners.
	 */
	void copyFromNotify( GroupValue from, boolean notify ) {
		if( from == null )
			return;
		
		type = from.type;
		custType = from.custType;
		id = from.id;
		value = from.value;
		
		if( notify )
			notifyChanged();
	}
	
	public int getCustType() {
		// The custom type is reported only for CUSTOM groups. Every other type reports 0, whatever
		// is stored.
		return type == GroupSource.CUSTOM ? custType : 0;
	}
	public int getId() {
		return id;
	}
	
	public GroupSource getType() {
		return type;
	}
	
	protected ParamsParser getDelimiters() {
		return ESCAPE_DELIMITERS;
	}
	
	public int getLevelCount() {
		return 1;
	}
	
	/**
	 <p>Returns the value.</p>
	 */
	public Object getValue() {
		return value;
	}
	
	public boolean isNotSpecific() {
		return type != GroupSource.SPECIFIC;
	}
}
