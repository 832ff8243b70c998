/*
 * Response holder extending EmptyModule that carries a list of MomentGiftInfo entries plus a
 * UserSelfModule.SelfBean; each is stored and returned by reference and is null until set.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentGiftInfo;

import java.util.List;

public class MomentGiftModule extends EmptyModule {
	private List<MomentGiftInfo> gift_list;
	private UserSelfModule.SelfBean self;

	public List<MomentGiftInfo> getGift_list() {
		return gift_list;
	}

	public UserSelfModule.SelfBean getSelf() {
		return self;
	}

	public void setGift_list(List<MomentGiftInfo> gift_list) {
		this.gift_list = gift_list;
	}

	public void setSelf(UserSelfModule.SelfBean self) {
		this.self = self;
	}
}
