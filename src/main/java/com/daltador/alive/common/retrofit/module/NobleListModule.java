/*
 * Holds a result of msg, ret and a list of ListBean entries, and lets each entry travel through an
 * Android Parcel together with its nested RateListBean and PrivilegeListBean lists; the outer
 * result class itself is not Parcelable. Each Parcelable class writes its fields in a fixed order
 * in writeToParcel and reads them back in the same order in its Parcel constructor, which its
 * static CREATOR calls. ListBean writes its two nested lists with writeTypedList and rebuilds them
 * through the nested classes' CREATORs, so a change to a nested class's order also changes what
 * ListBean parcels contain.
 */
package com.daltador.alive.common.retrofit.module;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class NobleListModule extends ErrorModule {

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

	public static class ListBean implements  Parcelable{

		private int id;
		private String name;
		private int danmu;
		private int danmu_overall;
		private String ico;
		private boolean is_mysterious;
		private List<PrivilegeListBean> privilege_list;
		/**
		 * Declared as ArrayList rather than List, unlike privilege_list; both come back from a
		 * Parcel as ArrayList through createTypedArrayList.
		 */
		private ArrayList<RateListBean> rate_list;

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public int getDanmu() {
			return danmu;
		}

		public int getDanmu_overall() {
			return danmu_overall;
		}

		public String getIco() {
			return ico;
		}

		public boolean isIs_mysterious() {
			return is_mysterious;
		}

		public List<PrivilegeListBean> getPrivilege_list() {
			return privilege_list;
		}

		public ArrayList<RateListBean> getRate_list() {
			return rate_list;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setDanmu(int danmu) {
			this.danmu = danmu;
		}

		public void setDanmu_overall(int danmu_overall) {
			this.danmu_overall = danmu_overall;
		}

		public void setIco(String ico) {
			this.ico = ico;
		}

		public void setIs_mysterious(boolean is_mysterious) {
			this.is_mysterious = is_mysterious;
		}

		public void setPrivilege_list(List<PrivilegeListBean> privilege_list) {
			this.privilege_list = privilege_list;
		}

		public void setRate_list(ArrayList<RateListBean> rate_list) {
			this.rate_list = rate_list;
		}

		@Override
		public int describeContents() {
			// Zero means none of the written values is a file descriptor.
			return 0;
		}

		@Override
		public void writeToParcel(Parcel parcel, int i) {
			parcel.writeInt(this.id);
			parcel.writeString(this.name);
			parcel.writeInt(this.danmu);
			parcel.writeInt(this.danmu_overall);
			parcel.writeString(this.ico);
			// A boolean goes out as one byte, 1 for true and 0 for false; the reader maps any
			// nonzero byte back to true.
			parcel.writeByte(this.is_mysterious ? (byte)1 : 0);
			// rate_list goes first even though privilege_list is declared first. writeTypedList
			// writes -1 for a null list, which createTypedArrayList reads back as null, so a null
			// list survives the round trip.
			parcel.writeTypedList(this.rate_list);
			parcel.writeTypedList(this.privilege_list);
		}

		/**
		 * As the only constructor, it removes the implicit no-argument one, so other code creates
		 * instances through CREATOR, through subclasses or from within this package. Example: id 7
		 * and is_mysterious true are written as int 7 and byte 1, and read back as 7 and true.
		 */
		protected ListBean(Parcel in) {
			this.id = in.readInt();
			this.name = in.readString();
			this.danmu = in.readInt();
			this.danmu_overall = in.readInt();
			this.ico = in.readString();
			this.is_mysterious = in.readByte() != 0;
			// Each element is read through the nested class's CREATOR, so that class's own read
			// and write orders must also stay matched.
			this.rate_list = in.createTypedArrayList(RateListBean.CREATOR);
			this.privilege_list = in.createTypedArrayList(PrivilegeListBean.CREATOR);
		}

		/**
		 * Android finds this public static field by name to rebuild ListBean objects and arrays
		 * from a Parcel; removing or renaming it breaks unparceling.
		 */
		public static final Parcelable.Creator<ListBean> CREATOR = new Parcelable.Creator<ListBean>() {
			@Override
			public ListBean createFromParcel(Parcel source) {
				return new ListBean(source);
			}

			@Override
			public ListBean[] newArray(int size) {
				return new ListBean[size];
			}
		};

		/**
		 * Its Parcel order (id, noble_id, gold, is_default, indate, send) differs from the field
		 * declaration order; only the match between writeToParcel and the constructor matters.
		 */
		public static class RateListBean implements Parcelable {
			private int id;
			private int gold;
			private String send;
			private int indate;
			private int noble_id;
			private boolean is_default;

			public int getId() {
				return id;
			}

			public int getGold() {
				return gold;
			}

			public String getSend() {
				return send;
			}

			public int getIndate() {
				return indate;
			}

			public int getNoble_id() {
				return noble_id;
			}

			public boolean isIs_default() {
				return is_default;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setGold(int gold) {
				this.gold = gold;
			}

			public void setSend(String send) {
				this.send = send;
			}

			public void setIndate(int indate) {
				this.indate = indate;
			}

			public void setNoble_id(int noble_id) {
				this.noble_id = noble_id;
			}

			public void setIs_default(boolean is_default) {
				this.is_default = is_default;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel parcel, int i) {
				parcel.writeInt(this.id);
				parcel.writeInt(this.noble_id);
				parcel.writeInt(this.gold);
				parcel.writeByte(this.is_default ? (byte)1 : 0);
				parcel.writeInt(this.indate);
				parcel.writeString(this.send);
			}

			protected RateListBean(Parcel in) {
				this.id = in.readInt();
				this.noble_id = in.readInt();
				this.gold = in.readInt();
				this.is_default = in.readByte() != 0;
				this.indate = in.readInt();
				this.send = in.readString();
			}

			/**
			 * Used by ListBean's createTypedArrayList call to rebuild each rate entry.
			 */
			public static final Parcelable.Creator<RateListBean> CREATOR = new Parcelable.Creator<RateListBean>() {
				@Override
				public RateListBean createFromParcel(Parcel source) {
					return new RateListBean(source);
				}

				@Override
				public RateListBean[] newArray(int size) {
					return new RateListBean[size];
				}
			};
		}

		/**
		 * The Parcel order is id, name, ico, image, intro, title, then is_available as a 0 or 1
		 * byte, and the constructor reads the same sequence.
		 */
		public static class PrivilegeListBean implements Parcelable {
			private String image;
			private String intro;
			private String ico;
			private int id;
			private boolean is_available;
			private String title;
			private String name;

			public String getImage() {
				return image;
			}

			public String getIntro() {
				return intro;
			}

			public String getIco() {
				return ico;
			}

			public int getId() {
				return id;
			}

			public boolean isIs_available() {
				return is_available;
			}

			public String getTitle() {
				return title;
			}

			public String getName() {
				return name;
			}

			public void setImage(String image) {
				this.image = image;
			}

			public void setIntro(String intro) {
				this.intro = intro;
			}

			public void setIco(String ico) {
				this.ico = ico;
			}

			public void setId(int id) {
				this.id = id;
			}

			public void setIs_available(boolean is_available) {
				this.is_available = is_available;
			}

			public void setTitle(String title) {
				this.title = title;
			}

			public void setName(String name) {
				this.name = name;
			}

			@Override
			public int describeContents() {
				return 0;
			}

			@Override
			public void writeToParcel(Parcel parcel, int i) {
				parcel.writeInt(this.id);
				parcel.writeString(this.name);
				parcel.writeString(this.ico);
				parcel.writeString(this.image);
				parcel.writeString(this.intro);
				parcel.writeString(this.title);
				parcel.writeByte(this.is_available ? (byte)1 : 0);
			}

			protected PrivilegeListBean(Parcel in) {
				this.id = in.readInt();
				this.name = in.readString();
				this.ico = in.readString();
				this.image = in.readString();
				this.intro = in.readString();
				this.title = in.readString();
				this.is_available = in.readByte() != 0;
			}

			/**
			 * Used by ListBean's createTypedArrayList call to rebuild each privilege entry.
			 */
			public static final Parcelable.Creator<PrivilegeListBean> CREATOR = new Parcelable.Creator<PrivilegeListBean>() {
				@Override
				public PrivilegeListBean createFromParcel(Parcel source) {
					return new PrivilegeListBean(source);
				}

				@Override
				public PrivilegeListBean[] newArray(int size) {
					return new PrivilegeListBean[size];
				}
			};
		}
	}
}
