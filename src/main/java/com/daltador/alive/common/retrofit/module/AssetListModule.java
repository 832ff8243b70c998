/*
 * Holds a response with an integer code, a message and a list of asset entries, each entry an id,
 * a path string and integer status, subtype, to_id, type and ver values. The getters and setters
 * only read and store fields, with no checks or defaults, so an absent list stays null and absent
 * numbers stay 0. getMsg and getRet override methods inherited through ErrorModule, so code that
 * handles an ErrorModule reads this object's own msg and ret.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class AssetListModule extends ErrorModule {
    private List<ListBean> list;
    private String msg;
    private int ret;

    public List<ListBean> getList() {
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
     * Each entry is a flat record whose setters accept any value, including negative numbers or a
     * null path.
     */
    public static class ListBean {
        private int id;
        private String path;
        private int status;
        private int subtype;
        private int to_id;
        private int type;
        private int ver;

        public int getId() {
            return id;
        }

        public String getPath() {
            return path;
        }

        public int getStatus() {
            return status;
        }

        public int getSubtype() {
            return subtype;
        }

        public int getTo_id() {
            return to_id;
        }

        public int getType() {
            return type;
        }

        public int getVer() {
            return ver;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSubtype(int subtype) {
            this.subtype = subtype;
        }

        public void setTo_id(int to_id) {
            this.to_id = to_id;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setVer(int ver) {
            this.ver = ver;
        }
    }
}
