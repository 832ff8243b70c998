/*
 * Result holder whose msg and ret getters override ErrorModule's and which carries a list of
 * MultiPkInfo items, stored and returned by reference and null until setList runs.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MultiPkInfo;

import java.util.List;

public class MultiPKInviteListModule extends ErrorModule {
	private String msg;
	private int ret;

	private List<MultiPkInfo> list;

	@Override
	public String getMsg() {
		return msg;
	}

	@Override
	public int getRet() {
		return ret;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	public List<MultiPkInfo> getList() {
		return list;
	}

	public void setList(List<MultiPkInfo> list) {
		this.list = list;
	}
}
