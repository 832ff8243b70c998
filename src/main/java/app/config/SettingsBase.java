/*
 * Base for settings facades that read and write named sections of a ProfileSettings store;
 * getSection resolves a Session for the key on every call, with no caching.
 */
package app.config;

import app.content.ProfileSettings;
import app.model4.Session;

public abstract class SettingsBase {
	
	private final ProfileSettings settings;
	
	final Class sectionClass;
	
	protected SettingsBase( ProfileSettings source ) {
		settings = source;
		sectionClass = Session.class;
	}
	
	ProfileSettings getStore() {
		return settings;
	}
	
	protected Session getSection(String key) {
		return (Session)getStore().resolveHandler(sectionClass, key);
	}
}
