/*
 * Result holder with msg, ret and a list of ListBean entries, each an id, a name and one boolean
 * flag; getMsg and getRet share their signatures with ErrorModule's methods.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class MomentTagListModule extends ErrorModule{

	private String msg;
	private int ret;
	private List<ListBean> list;

	public List<ListBean> getList() {
		return list;
	}

	public String getMsg() {
		return msg;
	}

	public int getRet() {
		return ret;
	}

	public void setList(List<ListBean> list) {
		this.list = list;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setRet(int ret) {
		this.ret = ret;
	}

	/**
	 * Entries carry no logic; an unset flag reads as false, the id as 0 and the name as null.
	 */
	public static class ListBean {
		private boolean is_certification_video;
		private String name;
		private int id;

		public boolean isIs_certification_video() {
			return is_certification_video;
		}

		public String getName() {
			return name;
		}

		public int getId() {
			return id;
		}

		public void setIs_certification_video(boolean is_certification_video) {
			this.is_certification_video = is_certification_video;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setId(int id) {
			this.id = id;
		}

	}
}
