/*
 * Result holder with msg and ret, whose getters match ErrorModule's, and a list of ListBean
 * entries holding an image string, an expire string and two booleans; nothing is parsed or
 * validated.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class NobleAllocListModule extends ErrorModule {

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

	public static class ListBean {
		private String image;
		private boolean is_use;
		private boolean is_mysterious;
		/**
		 * Kept as a String; comparing it with the current time needs the caller to parse it first,
		 * and a null stays null.
		 */
		private String expire;

		public String getImage() {
			return image;
		}

		public boolean isIs_use() {
			return is_use;
		}

		public boolean isIs_mysterious() {
			return is_mysterious;
		}

		public String getExpire() {
			return expire;
		}

		public void setImage(String image) {
			this.image = image;
		}

		public void setIs_use(boolean is_use) {
			this.is_use = is_use;
		}

		public void setIs_mysterious(boolean is_mysterious) {
			this.is_mysterious = is_mysterious;
		}

		public void setExpire(String expire) {
			this.expire = expire;
		}
	}
}
