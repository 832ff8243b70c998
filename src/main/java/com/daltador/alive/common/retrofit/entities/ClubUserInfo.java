/*
 * Holds a club member's profile: age, avatar, family_dateline, two flag strings, gender, an
 * authentication flag, nickname, role_id, uid and uidx. Several getters implement IClubUser. Every
 * setter stores its argument unchanged and nothing is validated, so a never-set field reads as
 * null, 0 or false.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.retrofit.module_interface.IClubUser;

public class ClubUserInfo implements IClubUser
{
    private int age;
    private String avatar;
    /**
     * Kept as a string; this class does not parse it into a date.
     */
    private String family_dateline;
    private String flag;
    private String flag_circle;
    private int gender;
    /**
     * Defaults to false until setIs_authenticate is called.
     */
    private boolean is_authenticate;
    private String nickname;
    private int role_id;
    /**
     * uid and uidx are separate ints; nothing here links them or derives one from the other.
     */
    private int uid;
    private int uidx;

    @Override
    public int getAge()
    {
        return age;
    }

    @Override
    public String getAvatar()
    {
        return avatar;
    }

    @Override
    public String getFamily_dateline()
    {
        return family_dateline;
    }

    public String getFlag()
    {
        return flag;
    }

    @Override
    public String getFlag_circle()
    {
        return flag_circle;
    }

    @Override
    public int getGender()
    {
        return gender;
    }


    @Override
    public String getNickname()
    {
        return nickname;
    }

    public int getRole_id()
    {
        return role_id;
    }

    @Override
    public int getUid()
    {
        return uid;
    }

    public int getUidx()
    {
        return uidx;
    }

    public boolean isIs_authenticate()
    {
        return is_authenticate;
    }

    public void setAge(int age)
    {
        this.age = age;
    }

    public void setAvatar(String avatar)
    {
        this.avatar = avatar;
    }

    public void setFamily_dateline(String family_dateline)
    {
        this.family_dateline = family_dateline;
    }

    public void setFlag(String flag)
    {
        this.flag = flag;
    }

    public void setFlag_circle(String flag_circle)
    {
        this.flag_circle = flag_circle;
    }

    public void setGender(int gender)
    {
        this.gender = gender;
    }

    public void setIs_authenticate(boolean is_authenticate)
    {
        this.is_authenticate = is_authenticate;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setRole_id(int role_id)
    {
        this.role_id = role_id;
    }

    public void setUid(int uid)
    {
        this.uid = uid;
    }

    public void setUidx(int uidx)
    {
        this.uidx = uidx;
    }
}
