/*
 * Models one dice game. It holds game-wide settings and progress (level, a diamond amount, status,
 * step, current and maximum number, four durations, call and open flags), the related live room
 * and the owning player. It also holds a list of players in the room and a list of per-player
 * results. Two nested beans carry per-player data, each with its own nested UserBean; the
 * room-list user has a diamond value and the result user does not. UserDiceRoomListBean also
 * serves as a Comparator over its own type, ordering players by uid. Everything else is plain get
 * and set with no checks.
 */
package com.daltador.alive.common.retrofit.entities;

import com.daltador.alive.common.retrofit.module.LiveModule;

import java.util.Comparator;
import java.util.List;

public class DiceGameInfo
{

    private int id;
    private int uid;
    private String dateline;
    private int level;
    /**
     * diamond is a long here and in the nested diamond fields, while most other numbers in this
     * file are ints.
     */
    private long diamond;
    private int status;
    /**
     * status and step are independent ints; this class gives their values no meaning or order.
     */
    private int step;
    private int now_number;
    /**
     * now_number and max_number are stored separately; nothing here keeps now_number within
     * max_number.
     */
    private int max_number;
    private int opening;
    /**
     * The four duration fields are plain ints, and this class does not fix their unit.
     */
    private int room_duration;
    private int again_duration;
    private int brag_duration;
    private int open_duration;
    /**
     * is_call1 and is_open both default to false until set.
     */
    private boolean is_call1;
    private boolean is_open;

    public boolean isIs_open()
    {
        return is_open;
    }

    public void setIs_open(boolean is_open)
    {
        this.is_open = is_open;
    }

    /**
     * owner reuses the room-list type UserDiceRoomListBean, so the owning player has the same
     * fields as each entry in user_dice_room_list.
     */
    private LiveModule.LiveBean live;
    private UserDiceRoomListBean owner;
    /**
     * The setters store the caller's list and the getters return that same list object, so
     * changing a returned list changes this game's list as well.
     */
    private List<UserDiceRoomListBean> user_dice_room_list;
    private List<DiceResultBean> user_dice_result_list;

    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public int getUid()
    {
        return uid;
    }

    public void setUid(int uid)
    {
        this.uid = uid;
    }

    public String getDateline()
    {
        return dateline;
    }

    public void setDateline(String dateline)
    {
        this.dateline = dateline;
    }

    public int getLevel()
    {
        return level;
    }

    public void setLevel(int level)
    {
        this.level = level;
    }

    public long getDiamond()
    {
        return diamond;
    }

    public void setDiamond(long diamond)
    {
        this.diamond = diamond;
    }

    public int getStatus()
    {
        return status;
    }

    public void setStatus(int status)
    {
        this.status = status;
    }

    public int getStep()
    {
        return step;
    }

    public void setStep(int step)
    {
        this.step = step;
    }

    public int getNow_number()
    {
        return now_number;
    }

    public void setNow_number(int now_number)
    {
        this.now_number = now_number;
    }

    public int getMax_number()
    {
        return max_number;
    }

    public void setMax_number(int max_number)
    {
        this.max_number = max_number;
    }

    public int getOpening()
    {
        return opening;
    }

    public void setOpening(int opening)
    {
        this.opening = opening;
    }

    public int getRoom_duration()
    {
        return room_duration;
    }

    public void setRoom_duration(int room_duration)
    {
        this.room_duration = room_duration;
    }

    public int getAgain_duration()
    {
        return again_duration;
    }

    public void setAgain_duration(int again_duration)
    {
        this.again_duration = again_duration;
    }

    public int getBrag_duration()
    {
        return brag_duration;
    }

    public void setBrag_duration(int brag_duration)
    {
        this.brag_duration = brag_duration;
    }

    public int getOpen_duration()
    {
        return open_duration;
    }

    public void setOpen_duration(int open_duration)
    {
        this.open_duration = open_duration;
    }

    public boolean isIs_call1()
    {
        return is_call1;
    }

    public void setIs_call1(boolean is_call1)
    {
        this.is_call1 = is_call1;
    }

    public LiveModule.LiveBean getLive()
    {
        return live;
    }

    public void setLive(LiveModule.LiveBean live)
    {
        this.live = live;
    }

    public UserDiceRoomListBean getOwner()
    {
        return owner;
    }

    public void setOwner(UserDiceRoomListBean owner)
    {
        this.owner = owner;
    }

    public List<UserDiceRoomListBean> getUser_dice_room_list()
    {
        return user_dice_room_list;
    }

    public void setUser_dice_room_list(List<UserDiceRoomListBean> user_dice_room_list)
    {
        this.user_dice_room_list = user_dice_room_list;
    }

    public List<DiceResultBean> getUser_dice_result_list()
    {
        return user_dice_result_list;
    }

    public void setUser_dice_result_list(List<DiceResultBean> user_dice_result_list)
    {
        this.user_dice_result_list = user_dice_result_list;
    }

    /**
     * Per-player room entry. Because it implements Comparator on its own type, any instance, even
     * an empty one, can be passed to a sort as the comparator; compare reads only its two
     * arguments and never this instance's fields.
     */
    public static class UserDiceRoomListBean implements Comparator<UserDiceRoomListBean>
    {
        private int id;
        private int uid;
        private int dice_id;
        private boolean is_win;
        private boolean is_owner;
        private boolean is_timeout;
        private String brag_dateline;
        private String brag;
        private String all_brag;
        /**
         * dices, brag and all_brag are kept as raw strings; this class never parses them.
         */
        private String dices;
        private String join_dateline;
        private int now_number;
        private int status;
        /**
         * A per-player int, separate from the game-level brag_duration.
         */
        private int brag_countdown;
        /**
         * Resolves to UserDiceRoomListBean.UserBean, the nearer nested class, not to
         * DiceResultBean.UserBean.
         */
        private UserBean user;
        /**
         * Local selection flag, read by isSelect() and written by setSelect(); it defaults to
         * false.
         */
        private boolean isSelect;

        public String getAll_brag()
        {
            return all_brag;
        }

        public String getBrag()
        {
            return brag;
        }

        public int getBrag_countdown()
        {
            return brag_countdown;
        }

        public String getBrag_dateline()
        {
            return brag_dateline;
        }

        public int getDice_id()
        {
            return dice_id;
        }

        public String getDices()
        {
            return dices;
        }

        public int getId()
        {
            return id;
        }

        public String getJoin_dateline()
        {
            return join_dateline;
        }

        public int getNow_number()
        {
            return now_number;
        }

        public int getStatus()
        {
            return status;
        }

        public int getUid()
        {
            return uid;
        }

        public UserBean getUser()
        {
            return user;
        }

        public boolean isIs_owner()
        {
            return is_owner;
        }

        public boolean isIs_timeout()
        {
            return is_timeout;
        }

        public boolean isIs_win()
        {
            return is_win;
        }

        public boolean isSelect()
        {
            return isSelect;
        }

        public void setAll_brag(String all_brag)
        {
            this.all_brag = all_brag;
        }

        public void setBrag(String brag)
        {
            this.brag = brag;
        }

        public void setBrag_countdown(int brag_countdown)
        {
            this.brag_countdown = brag_countdown;
        }

        public void setBrag_dateline(String brag_dateline)
        {
            this.brag_dateline = brag_dateline;
        }

        public void setDice_id(int dice_id)
        {
            this.dice_id = dice_id;
        }

        public void setDices(String dices)
        {
            this.dices = dices;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public void setIs_owner(boolean is_owner)
        {
            this.is_owner = is_owner;
        }

        public void setIs_timeout(boolean is_timeout)
        {
            this.is_timeout = is_timeout;
        }

        public void setIs_win(boolean is_win)
        {
            this.is_win = is_win;
        }

        public void setJoin_dateline(String join_dateline)
        {
            this.join_dateline = join_dateline;
        }

        public void setNow_number(int now_number)
        {
            this.now_number = now_number;
        }

        public void setSelect(boolean select)
        {
            isSelect = select;
        }

        public void setStatus(int status)
        {
            this.status = status;
        }

        public void setUid(int uid)
        {
            this.uid = uid;
        }

        public void setUser(UserBean user)
        {
            this.user = user;
        }


        @Override
        public int compare(UserDiceRoomListBean o1, UserDiceRoomListBean o2)
        {
            // If either argument is null the result is 1, so compare(null, x) and compare(x, null)
            // both place the first argument after the second.
            if (o1 == null || o2 == null)
                return 1;
            // Orders by uid, smallest first, by subtraction: uids 5 and 9 give -4, so 5 sorts
            // first, and equal uids give 0.
            return o1.getUid() - o2.getUid();
        }

        /**
         * User summary inside a room entry; unlike DiceResultBean.UserBean, it also carries a
         * diamond value as a long.
         */
        public static class UserBean
        {
            private long diamond;
            private int uid;
            private String nickname;
            private String avatar;

            public String getAvatar()
            {
                return avatar;
            }

            public long getDiamond()
            {
                return diamond;
            }

            public String getNickname()
            {
                return nickname;
            }

            public int getUid()
            {
                return uid;
            }

            public void setAvatar(String avatar)
            {
                this.avatar = avatar;
            }

            public void setDiamond(long diamond)
            {
                this.diamond = diamond;
            }

            public void setNickname(String nickname)
            {
                this.nickname = nickname;
            }

            public void setUid(int uid)
            {
                this.uid = uid;
            }
        }
    }

    /**
     * Per-player result of a round. Unlike UserDiceRoomListBean it has no status, countdown,
     * timeout or owner fields and is not a Comparator; it adds open_diamond and open_uid.
     */
    public static class DiceResultBean
    {
        private int id;
        private int uid;
        private int dice_id;
        private String dateline;
        private long diamond;
        private boolean is_win;
        /**
         * open_diamond and open_uid are stored next to diamond and uid, and no relation between
         * the pairs is enforced.
         */
        private long open_diamond;
        private int open_uid;
        private String all_brag;
        private String brag;
        private String dices;
        private int now_number;
        /**
         * Resolves to DiceResultBean.UserBean, the nearer nested class, which has no diamond
         * field.
         */
        private UserBean user;

        public String getAll_brag()
        {
            return all_brag;
        }

        public String getBrag()
        {
            return brag;
        }

        public String getDateline()
        {
            return dateline;
        }

        public long getDiamond()
        {
            return diamond;
        }

        public int getDice_id()
        {
            return dice_id;
        }

        public String getDices()
        {
            return dices;
        }

        public int getId()
        {
            return id;
        }

        public int getNow_number()
        {
            return now_number;
        }

        public long getOpen_diamond()
        {
            return open_diamond;
        }

        public int getOpen_uid()
        {
            return open_uid;
        }

        public int getUid()
        {
            return uid;
        }

        public UserBean getUser()
        {
            return user;
        }

        public boolean isIs_win()
        {
            return is_win;
        }

        public void setAll_brag(String all_brag)
        {
            this.all_brag = all_brag;
        }

        public void setBrag(String brag)
        {
            this.brag = brag;
        }

        public void setDateline(String dateline)
        {
            this.dateline = dateline;
        }

        public void setDiamond(long diamond)
        {
            this.diamond = diamond;
        }

        public void setDice_id(int dice_id)
        {
            this.dice_id = dice_id;
        }

        public void setDices(String dices)
        {
            this.dices = dices;
        }

        public void setId(int id)
        {
            this.id = id;
        }

        public void setIs_win(boolean is_win)
        {
            this.is_win = is_win;
        }

        public void setNow_number(int now_number)
        {
            this.now_number = now_number;
        }

        public void setOpen_diamond(long open_diamond)
        {
            this.open_diamond = open_diamond;
        }

        public void setOpen_uid(int open_uid)
        {
            this.open_uid = open_uid;
        }

        public void setUid(int uid)
        {
            this.uid = uid;
        }

        public void setUser(UserBean user)
        {
            this.user = user;
        }

        /**
         * Holds only uid, nickname and avatar.
         */
        public static class UserBean
        {
            private int uid;
            private String nickname;
            private String avatar;

            public String getAvatar()
            {
                return avatar;
            }

            public String getNickname()
            {
                return nickname;
            }

            public int getUid()
            {
                return uid;
            }

            public void setAvatar(String avatar)
            {
                this.avatar = avatar;
            }

            public void setNickname(String nickname)
            {
                this.nickname = nickname;
            }

            public void setUid(int uid)
            {
                this.uid = uid;
            }
        }


    }


}
