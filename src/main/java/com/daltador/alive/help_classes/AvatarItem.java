/*
 * Contact list entry of kind AVATAR that holds the ImageItem given at construction.
 */
package com.daltador.alive.help_classes;

public class AvatarItem extends ContactItem {

	private final ImageItem avatar;

	public AvatarItem(ImageItem avatar) {
		this.avatar = avatar;
	}
	
	@Override
	public ItemType getType() {
		return ItemType.AVATAR;
	}

	public ImageItem getAvatar() {
		return avatar;
	}

}
