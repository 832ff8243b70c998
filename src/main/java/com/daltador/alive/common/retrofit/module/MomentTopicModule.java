/*
 * Result holder whose msg and ret getters override ErrorModule's and whose list of TagInfo items
 * is stored and returned by reference, null until setList runs.
 */
package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.TagInfo;

import java.util.List;

public class MomentTopicModule extends ErrorModule {
	private String msg;
	private int ret;

	private List<TagInfo> list;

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

	public List<TagInfo> getList() {
		return list;
	}

	public void setList(List<TagInfo> list) {
		this.list = list;
	}
}
