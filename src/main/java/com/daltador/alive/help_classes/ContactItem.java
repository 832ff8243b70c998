/*
 * Base type for contact list entries; each subclass names its kind through getType.
 */
package com.daltador.alive.help_classes;

public abstract class ContactItem {

	public abstract ItemType getType();

	public enum ItemType {
		AVATAR,
		SYSTEM_ADD
	}

}
