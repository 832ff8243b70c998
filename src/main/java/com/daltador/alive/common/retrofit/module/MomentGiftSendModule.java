/*
 * Response holder extending EmptyModule with a list of MomentInfo.UserBean records and a
 * UserSelfModule.SelfBean; the getters return the stored references unchanged, or null when
 * nothing was set.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentInfo;

import java.util.List;

public class MomentGiftSendModule extends EmptyModule {
	private List<MomentInfo.UserBean> list;
	private UserSelfModule.SelfBean self;

	public List<MomentInfo.UserBean> getList() {
		return list;
	}

	public UserSelfModule.SelfBean getSelf() {
		return self;
	}

	public void setList(List<MomentInfo.UserBean> list) {
		this.list = list;
	}

	public void setSelf(UserSelfModule.SelfBean self) {
		this.self = self;
	}
}
