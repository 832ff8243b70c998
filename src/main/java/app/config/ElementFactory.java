/*
 * Picks the options type for a section: GAME sections get TitleOptions and every other section
 * type gets PlainOptions, both built from the same notifier and text.
 */
package app.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.content.TypedSection.SectionType;

public abstract class ElementFactory
{
	public static AbstractOptions create( INotifier notifier, String fmt, SectionType type )
	{
		AbstractOptions created;
		
		switch( type )
		{
			case GAME:
				created = TitleOptions.create( notifier, fmt );
				break;
			
			default:
				created = PlainOptions.create( notifier, fmt );
				break;
		}
		
		return created;
	}
}
