/*
 * Contact entry that carries no data and always reports SYSTEM_ADD.
 */
package com.daltador.alive.help_classes;

public class SystemAddItem extends ContactItem {

	@Override
	public ItemType getType(){
		return ItemType.SYSTEM_ADD;
	}

}
