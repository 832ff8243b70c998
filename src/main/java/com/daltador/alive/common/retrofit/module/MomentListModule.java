/*
 * Result holder with its own msg and ret fields, whose getters override ErrorModule's, and a list
 * of MomentInfo items returned by reference and null until setList is called.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentInfo;

import java.util.List;

public class MomentListModule extends ErrorModule {
	private String msg;
	private int ret;

	private List<MomentInfo> list;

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

	public List<MomentInfo> getList() {
		return list;
	}

	public void setList(List<MomentInfo> list) {
		this.list = list;
	}
}
