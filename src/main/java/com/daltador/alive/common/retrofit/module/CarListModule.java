/*
 * Carries a response code, message and a list of car records, each linking a uid to a car by
 * car_id with a dateline, an expire string, an in-use flag and an optional nested CarBean. Every
 * accessor only reads or writes its field, so a missing list or car stays null, missing numbers
 * stay 0 and nothing keeps car_id equal to car.getId(). getMsg and getRet override methods
 * inherited through ErrorModule for shared error handling.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class CarListModule extends ErrorModule {

    private String msg;
    private int ret;
    private List<ListBean> list;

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

    public static class ListBean {
        /**
         * Null when the response left out the nested car, while car_id may still be set, so
         * callers should check before reading its name, image or path.
         */
        private CarBean car;
        private int car_id;
        /**
         * Both times are raw strings with no parsing here, so expiry checks must convert them
         * first.
         */
        private String dateline;
        private String expire;
        private int id;
        private boolean is_use;
        private int uid;

        public CarBean getCar() {
            return car;
        }

        public int getCar_id() {
            return car_id;
        }

        public String getDateline() {
            return dateline;
        }

        public String getExpire() {
            return expire;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public boolean isIs_use() {
            return is_use;
        }

        public void setCar(CarBean car) {
            this.car = car;
        }

        public void setCar_id(int car_id) {
            this.car_id = car_id;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_use(boolean is_use) {
            this.is_use = is_use;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public static class CarBean {
            /**
             * behavior is an int code passed through unchanged; this class gives it no meaning or
             * range.
             */
            private int behavior;
            private int id;
            private String image;
            private boolean is_buy;
            private String name;
            private String path;

            public int getBehavior() {
                return behavior;
            }

            public int getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getName() {
                return name;
            }

            public String getPath() {
                return path;
            }

            /**
             * Returns false when is_buy was absent, the same as an explicit false, so callers
             * cannot tell the two apart from this getter.
             */
            public boolean isIs_buy() {
                return is_buy;
            }

            public void setBehavior(int behavior) {
                this.behavior = behavior;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setIs_buy(boolean is_buy) {
                this.is_buy = is_buy;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPath(String path) {
                this.path = path;
            }
        }
    }
}
