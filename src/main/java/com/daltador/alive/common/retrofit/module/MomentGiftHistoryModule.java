/*
 * Plain data holder, with no logic of its own, for a result made of a text message, an integer ret
 * code and a list of entries. Each ListBean entry pairs a nested UserBean and GiftBean with its
 * own ids, a count and a date string, so callers walk getList(), then each entry's getUser() and
 * getGift(). Every getter returns whatever its setter last stored, or the Java default (null, 0 or
 * false) if nothing was set; no method checks or converts a value.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class MomentGiftHistoryModule extends ErrorModule {
	private String msg;
	private int ret;
	/**
	 * Null until setList runs, so callers should check before iterating. The getter hands back
	 * this same reference, so changes made through getList() show up here.
	 */
	private List<ListBean> list ;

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
	 * One entry of the list. Its uid and gift_id are separate fields from user.uid and gift.id,
	 * and nothing here keeps them equal, so code that needs them to agree must compare them
	 * itself.
	 */
	public static class ListBean {
		/**
		 * Either nested object may be null while the scalar fields are set, for example an entry
		 * with gift_id filled in but no gift object.
		 */
		private UserBean user;
		private GiftBean gift;
		/**
		 * Held as an unparsed String; any date arithmetic needs the caller to parse it, and a null
		 * stays null.
		 */
		private String dateline;
		private int id;
		private int moment_id;
		/**
		 * A plain int with no range check, so zero or negative counts pass through unchanged.
		 */
		private int gift_number;
		private int uid;
		private int gift_id;

		public UserBean getUser() {
			return user;
		}

		public GiftBean getGift() {
			return gift;
		}

		public String getDateline() {
			return dateline;
		}

		public int getId() {
			return id;
		}

		public int getMoment_id() {
			return moment_id;
		}

		public int getGift_number() {
			return gift_number;
		}

		public int getUid() {
			return uid;
		}

		public int getGift_id() {
			return gift_id;
		}

		public void setUser(UserBean user) {
			this.user = user;
		}

		public void setGift(GiftBean gift) {
			this.gift = gift;
		}

		public void setDateline(String dateline) {
			this.dateline = dateline;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setMoment_id(int moment_id) {
			this.moment_id = moment_id;
		}

		public void setGift_number(int gift_number) {
			this.gift_number = gift_number;
		}

		public void setUid(int uid) {
			this.uid = uid;
		}

		public void setGift_id(int gift_id) {
			this.gift_id = gift_id;
		}

		/**
		 * User record nested in each entry. Most counters are int, but sum_credits and sum_gold
		 * are long, so code copying them into an int loses the high bits once a value passes
		 * 2147483647.
		 */
		public static class UserBean {
			private String culture;
			private String nickname;
			private int uidx;
			private String flag;
			private String avatar;
			private int sum_moment;
			private int sum_fans;
			private int gender;
			private int uid;
			private long sum_credits;
			private String province;
			private String city;
			private int parent_uid;
			private String hobby;
			private String nationality;
			private String lang_native;
			private String lang_learning;
			private String sign;
			private String lastvisit;
			private int sum_friend;
			private long sum_gold;
			private int sum_follow;
			private int age;
			private int lastver;
			/**
			 * Booleans default to false when unset, so a missing value reads the same as an
			 * explicit false.
			 */
			private boolean is_authenticate;
			private boolean is_follow;
			/**
			 * Wildcard element type: elements come back as Object and need a cast, and through
			 * this reference type the list accepts no additions except null.
			 */
			private List<?> ico_list;
			private boolean beautiful;
			private boolean excellent;

			public String getCulture() {
				return culture;
			}

			public void setCulture(String culture) {
				this.culture = culture;
			}

			public String getNickname() {
				return nickname;
			}

			public void setNickname(String nickname) {
				this.nickname = nickname;
			}

			public int getUidx() {
				return uidx;
			}

			public void setUidx(int uidx) {
				this.uidx = uidx;
			}

			public String getFlag() {
				return flag;
			}

			public void setFlag(String flag) {
				this.flag = flag;
			}

			public int getLastver() {
				return lastver;
			}

			public void setLastver(int lastver) {
				this.lastver = lastver;
			}

			public String getAvatar() {
				return avatar;
			}

			public void setAvatar(String avatar) {
				this.avatar = avatar;
			}

			public int getSum_moment() {
				return sum_moment;
			}

			public void setSum_moment(int sum_moment) {
				this.sum_moment = sum_moment;
			}

			public int getSum_fans() {
				return sum_fans;
			}

			public void setSum_fans(int sum_fans) {
				this.sum_fans = sum_fans;
			}

			public int getGender() {
				return gender;
			}

			public void setGender(int gender) {
				this.gender = gender;
			}

			public int getUid() {
				return uid;
			}

			public void setUid(int uid) {
				this.uid = uid;
			}

			public long getSum_credits() {
				return sum_credits;
			}

			public void setSum_credits(long sum_credits) {
				this.sum_credits = sum_credits;
			}

			public String getProvince() {
				return province;
			}

			public void setProvince(String province) {
				this.province = province;
			}

			public String getCity() {
				return city;
			}

			public void setCity(String city) {
				this.city = city;
			}

			public int getParent_uid() {
				return parent_uid;
			}

			public void setParent_uid(int parent_uid) {
				this.parent_uid = parent_uid;
			}

			public String getHobby() {
				return hobby;
			}

			public void setHobby(String hobby) {
				this.hobby = hobby;
			}

			public String getNationality() {
				return nationality;
			}

			public void setNationality(String nationality) {
				this.nationality = nationality;
			}

			public String getLang_native() {
				return lang_native;
			}

			public void setLang_native(String lang_native) {
				this.lang_native = lang_native;
			}

			public String getLang_learning() {
				return lang_learning;
			}

			public void setLang_learning(String lang_learning) {
				this.lang_learning = lang_learning;
			}

			public String getSign() {
				return sign;
			}

			public void setSign(String sign) {
				this.sign = sign;
			}

			public String getLastvisit() {
				return lastvisit;
			}

			public void setLastvisit(String lastvisit) {
				this.lastvisit = lastvisit;
			}

			public int getSum_friend() {
				return sum_friend;
			}

			public void setSum_friend(int sum_friend) {
				this.sum_friend = sum_friend;
			}

			public long getSum_gold() {
				return sum_gold;
			}

			public void setSum_gold(long sum_gold) {
				this.sum_gold = sum_gold;
			}

			public int getSum_follow() {
				return sum_follow;
			}

			public void setSum_follow(int sum_follow) {
				this.sum_follow = sum_follow;
			}

			public int getAge() {
				return age;
			}

			public void setAge(int age) {
				this.age = age;
			}

			/**
			 * The getter name is "is" followed by the full field name is_authenticate, which gives
			 * the doubled prefix.
			 */
			public boolean isIs_authenticate() {
				return is_authenticate;
			}

			public void setIs_authenticate(boolean is_authenticate) {
				this.is_authenticate = is_authenticate;
			}

			public boolean isIs_follow() {
				return is_follow;
			}

			public void setIs_follow(boolean is_follow) {
				this.is_follow = is_follow;
			}

			public List<?> getIco_list() {
				return ico_list;
			}

			public void setIco_list(List<?> ico_list) {
				this.ico_list = ico_list;
			}

			public boolean isBeautiful() {
				return beautiful;
			}

			public void setBeautiful(boolean beautiful) {
				this.beautiful = beautiful;
			}

			public boolean isExcellent() {
				return excellent;
			}

			public void setExcellent(boolean excellent) {
				this.excellent = excellent;
			}
		}

		/**
		 * Gift record nested in each entry. mode, type and tag_id are raw ints with no constants
		 * or checks here, so any meaning comes from the code that reads them.
		 */
		public static class GiftBean {
			private int mode;
			private String name;
			/**
			 * A plain int, unlike the long gold and credit totals in UserBean.
			 */
			private int from_gold;
			private int id;
			private int free_number;
			private String image;
			private int tag_id;
			private int type;
			/**
			 * is_combo and combo_countdown, like is_batch and batch_countdown, are stored
			 * independently, so a countdown can be nonzero while its flag is false.
			 */
			private boolean is_combo;
			private int combo_countdown;
			private boolean is_batch;
			private int batch_countdown;

			public int getMode() {
				return mode;
			}

			public String getName() {
				return name;
			}

			public int getFrom_gold() {
				return from_gold;
			}

			public int getId() {
				return id;
			}

			public void setMode(int mode) {
				this.mode = mode;
			}

			public void setName(String name) {
				this.name = name;
			}

			public void setFrom_gold(int from_gold) {
				this.from_gold = from_gold;
			}

			public void setId(int id) {
				this.id = id;
			}

			public int getFree_number() {
				return free_number;
			}

			public void setFree_number(int free_number) {
				this.free_number = free_number;
			}

			public String getImage() {
				return image;
			}

			public void setImage(String image) {
				this.image = image;
			}

			public int getTag_id() {
				return tag_id;
			}

			public void setTag_id(int tag_id) {
				this.tag_id = tag_id;
			}

			public int getType() {
				return type;
			}

			public void setType(int type) {
				this.type = type;
			}

			public boolean isIs_combo() {
				return is_combo;
			}

			public void setIs_combo(boolean is_combo) {
				this.is_combo = is_combo;
			}

			public int getCombo_countdown() {
				return combo_countdown;
			}

			public void setCombo_countdown(int combo_countdown) {
				this.combo_countdown = combo_countdown;
			}

			public boolean isIs_batch() {
				return is_batch;
			}

			public void setIs_batch(boolean is_batch) {
				this.is_batch = is_batch;
			}

			public int getBatch_countdown() {
				return batch_countdown;
			}

			public void setBatch_countdown(int batch_countdown) {
				this.batch_countdown = batch_countdown;
			}
		}
	}
}
