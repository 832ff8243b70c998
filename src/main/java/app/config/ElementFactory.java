package app.config;

import com.daltador.alive.common.entities.interfaces.INotifier;

import app.content.Section.SectionType;
import app.model4.SectionOptions;

public abstract class ElementFactory
{
	/**
	 * GAME sections get title options. Every other type falls back to plain options.
	 */
	public static SectionOptions create( INotifier notifier, String fmt, SectionType type )
	{
		SectionOptions created;
		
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
