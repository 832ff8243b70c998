/*
 * Holds a status code, a message and a two-level list of backgrounds. Each BgMainBean is a group
 * with its own id, type, name, is_my flag and inner list of BgBean entries. Each BgBean carries an
 * id, name, gold amount, type, path and webp strings, an indate, and is_use and is_have flags.
 * Both nested classes are final, plain holders with getters and setters and no logic.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class RoomBgModule extends ErrorModule{

    private int ret;
    private String msg;
    /**
     * Holds groups, not single backgrounds: each element carries its own BgBean list.
     */
    private List<BgMainBean> list;

    public List<BgMainBean> getList() {
        return list;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public int getRet() {
        return ret;
    }

    public void setList(List<BgMainBean> list) {
        this.list = list;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    /**
     * A group of backgrounds. getList returns the inner BgBean list as stored, so a caller walks
     * the outer list, then this list, to reach a single background.
     */
    public static final class BgMainBean {

        private int id;
        private int type;
        private String name;
        private boolean is_my;
        private List<BgBean> list;

        public int getId() {
            return id;
        }

        public List<BgBean> getList() {
            return list;
        }

        public String getName() {
            return name;
        }

        public int getType() {
            return type;
        }

        public boolean isIs_my() {
            return is_my;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_my(boolean is_my) {
            this.is_my = is_my;
        }

        public void setList(List<BgBean> list) {
            this.list = list;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * One background entry. gold and indate are ints, and is_use and is_have default to false on a
     * new instance.
     */
    public static final class BgBean {

        private int id;
        private String name;
        private int gold;
        private int type;
        private String path;
        private boolean is_use;
        private String webp;
        private int indate;
        private boolean is_have;

        public int getGold() {
            return gold;
        }

        public int getId() {
            return id;
        }

        public int getIndate() {
            return indate;
        }

        public String getName() {
            return name;
        }

        public String getPath() {
            return path;
        }

        public int getType() {
            return type;
        }

        public String getWebp() {
            return webp;
        }

        public boolean isIs_have() {
            return is_have;
        }

        public boolean isIs_use() {
            return is_use;
        }

        public void setGold(int gold) {
            this.gold = gold;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIndate(int indate) {
            this.indate = indate;
        }

        public void setIs_have(boolean is_have) {
            this.is_have = is_have;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWebp(String webp) {
            this.webp = webp;
        }
    }
}
