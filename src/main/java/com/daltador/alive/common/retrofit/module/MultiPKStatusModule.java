/*
 * Result holder with msg and ret overriding ErrorModule's getters, two lists of boxed Integer
 * values, and a list of StatusBean records that each give a uid, an online int and a boolean. All
 * three lists are returned by reference and start as null.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class MultiPKStatusModule extends ErrorModule {
	private String msg;
	private int ret;
	/**
	 * Elements are boxed Integer, so a null element throws NullPointerException when it is unboxed
	 * into an int.
	 */
	private List<Integer> apply_list;
	private List<Integer> invite_list;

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

	public List<Integer> getApply_list() {
		return apply_list;
	}

	public List<Integer> getInvite_list() {
		return invite_list;
	}

	private List<StatusBean> online_list;

	public List<StatusBean> getOnline_list() {
		return online_list;
	}

	public void setOnline_list(List<StatusBean> online_list) {
		this.online_list = online_list;
	}

	public void setApply_list(List<Integer> apply_list) {
		this.apply_list = apply_list;
	}

	public void setInvite_list(List<Integer> invite_list) {
		this.invite_list = invite_list;
	}

	/**
	 * Final, so it cannot be subclassed; online is an int rather than a boolean, and is_pk
	 * defaults to false.
	 */
	public static final class StatusBean {
		private int online;
		private int uid;
		private boolean is_pk;


		public boolean isIs_pk() {
			return is_pk;
		}

		public void setIs_pk(boolean is_pk) {
			this.is_pk = is_pk;
		}

		public int getOnline() {
			return online;
		}

		public int getUid() {
			return uid;
		}

		public void setOnline(int online) {
			this.online = online;
		}

		public void setUid(int uid) {
			this.uid = uid;
		}
	}
}
