/*
 * Carries one gift's data through the ILiveGift accessors and makes it Parcelable so it can be
 * passed between Android components. The fields include ids, type and mode, display strings,
 * credit, gold and experience amounts, and feature flags. It also holds countdowns, selection
 * state and an optional list of numbers. writeToParcel and the Parcel constructor are a strict
 * pair: each field is written and read in the same sequence with the same kind of call. CREATOR is
 * the entry point Android uses to rebuild an instance from a parcel.
 */
package com.daltador.alive.common.retrofit.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.daltador.alive.common.retrofit.module_interface.ILiveGift;

import java.util.ArrayList;
import java.util.List;

public class ChatRoomGiftInfo implements Parcelable, ILiveGift
{

    /**
     * Android looks up this static CREATOR by name. createFromParcel hands the parcel to the
     * protected constructor, and newArray only allocates an array of nulls of the requested size.
     */
    public static Parcelable.Creator<ChatRoomGiftInfo> CREATOR = new Parcelable.Creator<ChatRoomGiftInfo>()
    {
        @Override
        public ChatRoomGiftInfo createFromParcel(Parcel source)
        {
            return new ChatRoomGiftInfo(source);
        }

        @Override
        public ChatRoomGiftInfo[] newArray(int size)
        {
            return new ChatRoomGiftInfo[size];
        }
    };
    private int id;
    private int type;
    private int mode;
    private int tag_id;
    private String name;
    private String image;
    private String icon;
    private int to_credits;
    private int to_gold;
    private int from_gold;
    private int from_exp;
    private boolean is_combo;
    private boolean is_batch;
    private boolean is_noble;
    /**
     * Starts as true, so a gift made through the no-arg constructor counts as usable until
     * changed; a copy rebuilt from a parcel takes the written byte instead.
     */
    private boolean is_usable = true;
    private boolean is_pack = false;
    private int free_number;
    private int combo_countdown;
    /**
     * select and select_num are parcelled like every other field, so a restored copy keeps the
     * current selection flag and count.
     */
    private boolean select;
    private int batch_countdown;
    private int select_num = 0;
    private String mark;
    private String path;
    private int user_lv_from;    //用户等级
    private int fans_lv_from;

    @Override
    public int getBatch_countdown()
    {
        return batch_countdown;
    }

    public void setBatch_countdown(int batch_countdown)
    {
        this.batch_countdown = batch_countdown;
    }

    @Override
    public int getCombo_countdown()
    {
        return combo_countdown;
    }

    @Override
    public void setCombo_countdown(int combo_countdown)
    {
        this.combo_countdown = combo_countdown;
    }

    @Override
    public int getFans_lv_from()
    {
        return fans_lv_from;
    }

    public void setFans_lv_from(int fans_lv_from)
    {
        this.fans_lv_from = fans_lv_from;
    }

    @Override
    public int getFree_number()
    {
        return free_number;
    }

    @Override
    public void setFree_number(int free_number)
    {
        this.free_number = free_number;
    }

    @Override
    public int getFrom_exp()
    {
        return from_exp;
    }

    @Override
    public void setFrom_exp(int from_exp)
    {
        this.from_exp = from_exp;
    }

    @Override
    public int getFrom_gold()
    {
        return from_gold;
    }

    @Override
    public void setFrom_gold(int from_gold)
    {
        this.from_gold = from_gold;
    }

    @Override
    public String getIcon()
    {
        return icon;
    }

    @Override
    public void setIcon(String icon)
    {
        this.icon = icon;
    }

    @Override
    public int getId()
    {
        return id;
    }

    @Override
    public void setId(int id)
    {
        this.id = id;
    }

    @Override
    public String getImage()
    {
        return image;
    }

    @Override
    public void setImage(String image)
    {
        this.image = image;
    }

    @Override
    public boolean isIs_combo()
    {
        return is_combo;
    }

    @Override
    public void setIs_combo(boolean is_combo)
    {
        this.is_combo = is_combo;
    }

    @Override
    public boolean isIs_usable()
    {
        return is_usable;
    }

    @Override
    public void setIs_usable(boolean is_usable)
    {
        this.is_usable = is_usable;
    }

    /**
     * The interface exposes this as isPack, while the setter keeps the field's name, setIs_pack.
     */
    @Override
    public boolean isPack()
    {
        return is_pack;
    }

    public void setIs_pack(boolean is_pack)
    {
        this.is_pack = is_pack;
    }

    @Override
    public String getMark()
    {
        return mark;
    }

    @Override
    public void setMark(String mark)
    {
        this.mark = mark;
    }

    @Override
    public int getMode()
    {
        return mode;
    }

    @Override
    public void setMode(int mode)
    {
        this.mode = mode;
    }

    @Override
    public String getName()
    {
        return name;
    }

    @Override
    public void setName(String name)
    {
        this.name = name;
    }

    @Override
    public List<Integer> getNumber_list()
    {
        return number_list;
    }

    /**
     * The parameter has to be an ArrayList to match the field's type; getNumber_list hands it back
     * typed as a plain List.
     */
    public void setNumber_list(ArrayList<Integer> number_list)
    {
        this.number_list = number_list;
    }

    /**
     * Written with writeList and read back with readArrayList using Integer's class loader, so its
     * entries come back as Integer values.
     */
    private ArrayList<Integer> number_list;

    @Override
    public String getPath()
    {
        return path;
    }

    public void setPath(String path)
    {
        this.path = path;
    }

    @Override
    public boolean isIs_noble()
    {
        return is_noble;
    }

    public void setIs_noble(boolean is_noble)
    {
        this.is_noble = is_noble;
    }

    @Override
    public boolean isIs_batch()
    {
        return is_batch;
    }

    public void setIs_batch(boolean is_batch)
    {
        this.is_batch = is_batch;
    }

    @Override
    public boolean isSelect()
    {
        return select;
    }

    @Override
    public void setSelect(boolean select)
    {
        this.select = select;
    }

    @Override
    public int getSelect_num()
    {
        return select_num;
    }

    @Override
    public void setSelect_num(int select_num)
    {
        this.select_num = select_num;
    }

    @Override
    public int getTag_id()
    {
        return tag_id;
    }

    @Override
    public void setTag_id(int tag_id)
    {
        this.tag_id = tag_id;
    }

    @Override
    public int getTo_credits()
    {
        return to_credits;
    }

    @Override
    public void setTo_credits(int to_credits)
    {
        this.to_credits = to_credits;
    }

    @Override
    public int getTo_gold()
    {
        return to_gold;
    }

    @Override
    public void setTo_gold(int to_gold)
    {
        this.to_gold = to_gold;
    }

    @Override
    public int getType()
    {
        return type;
    }

    @Override
    public void setType(int type)
    {
        this.type = type;
    }

    @Override
    public int getUser_lv_from()
    {
        return user_lv_from;
    }

    public void setUser_lv_from(int user_lv_from)
    {
        this.user_lv_from = user_lv_from;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Order must match ChatRoomGiftInfo(Parcel)
        dest.writeInt(this.id);
        dest.writeInt(this.type);
        dest.writeInt(this.mode);
        dest.writeInt(this.tag_id);
        dest.writeString(this.name);
        dest.writeString(this.image);
        dest.writeString(this.icon);
        dest.writeInt(this.to_credits);
        dest.writeInt(this.to_gold);
        dest.writeInt(this.from_gold);
        dest.writeInt(this.from_exp);
        // Each boolean takes one byte, 1 for true and 0 for false; the reader treats any nonzero
        // byte as true, so is_combo true writes 1 and reads back as true.
        dest.writeByte(this.is_combo ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_batch ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_noble ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_usable ? (byte) 1 : (byte) 0);
        dest.writeByte(this.is_pack ? (byte) 1 : (byte) 0);
        dest.writeInt(this.free_number);
        dest.writeInt(this.combo_countdown);
        dest.writeInt(this.batch_countdown);
        dest.writeString(this.mark);
        dest.writeString(this.path);
        dest.writeInt(this.user_lv_from);
        // The list sits between user_lv_from and select; if the reader skipped or moved
        // readArrayList, select and every later field would be read from the wrong bytes.
        dest.writeList(this.number_list);
        dest.writeByte(this.select ? (byte) 1 : (byte) 0);
        dest.writeInt(this.select_num);
        // fans_lv_from is both the last value written and the last read, so a new field must be
        // appended at the end of this method and of the Parcel constructor alike.
        dest.writeInt(this.fans_lv_from);
    }

    /**
     * Leaves the field defaults in place: is_usable true, is_pack false, select_num 0, other
     * numbers 0 and objects null. Being protected, it is reachable only from subclasses, code in
     * the same package or reflection.
     */
    protected ChatRoomGiftInfo()
    {
    }

    /**
     * Reads in the same sequence that writeToParcel writes; each readInt, readString, readByte or
     * readArrayList must pair with the same kind of write.
     */
    protected ChatRoomGiftInfo(Parcel in)
    {

        this.id = in.readInt();
        this.type = in.readInt();
        this.mode = in.readInt();
        this.tag_id = in.readInt();
        this.name = in.readString();
        this.image = in.readString();
        this.icon = in.readString();
        this.to_credits = in.readInt();
        this.to_gold = in.readInt();
        this.from_gold = in.readInt();
        this.from_exp = in.readInt();
        this.is_combo = in.readByte() != 0;
        this.is_batch = in.readByte() != 0;
        this.is_noble = in.readByte() != 0;
        this.is_usable = in.readByte() != 0;
        this.is_pack = in.readByte() != 0;
        this.free_number = in.readInt();
        this.combo_countdown = in.readInt();
        this.batch_countdown = in.readInt();
        this.mark = in.readString();
        this.path = in.readString();
        this.user_lv_from = in.readInt();
        // Builds a fresh ArrayList from the parcel, using Integer's class loader to resolve the
        // element type.
        this.number_list = in.readArrayList(Integer.class.getClassLoader());
        this.select = in.readByte() != 0;
        this.select_num = in.readInt();
        this.fans_lv_from = in.readInt();
    }
}
