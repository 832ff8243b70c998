/*
 * Carries a response code, message and list of avatar-frame records, where each record links a uid
 * to a frame through frame_id and may also embed the full frame as a nested FrameBean. Every
 * accessor just reads or writes its field, so nothing keeps frame_id equal to frame.getId() and a
 * missing nested object is simply null. getMsg and getRet override methods inherited through
 * ErrorModule, letting shared error handling read this object's msg and ret.
 */
package com.daltador.alive.common.retrofit.module;

import java.util.List;

public class AvatarFrameListModule extends ErrorModule {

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
         * dateline and expire are kept as raw strings; no parsing or comparison happens here, so
         * any expiry check must parse them itself.
         */
        private String dateline;
        private String expire;
        /**
         * May be null when the response omits it, while frame_id still holds a number (0 if also
         * absent), so callers needing frame details should check this first.
         */
        private FrameBean frame;
        private int frame_id;
        private int id;
        private boolean is_use;
        private int uid;

        public String getDateline() {
            return dateline;
        }

        public String getExpire() {
            return expire;
        }

        public FrameBean getFrame() {
            return frame;
        }

        public int getFrame_id() {
            return frame_id;
        }

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        /**
         * The getter name follows the field is_use with the usual is-prefix for booleans, giving
         * isIs_use; it returns false when the value was never set.
         */
        public boolean isIs_use() {
            return is_use;
        }

        public void setDateline(String dateline) {
            this.dateline = dateline;
        }

        public void setExpire(String expire) {
            this.expire = expire;
        }

        public void setFrame(FrameBean frame) {
            this.frame = frame;
        }

        public void setFrame_id(int frame_id) {
            this.frame_id = frame_id;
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

        /**
         * Frame description with separate image, path, svga and webp strings; none is preferred or
         * checked here, so a caller picks whichever it can render.
         */
        public static class FrameBean {
            private int id;
            private String image;
            private boolean is_buy;
            private String name;
            private String path;
            private String svga;
            private String webp;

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

            public String getSvga() {
                return svga;
            }

            public String getWebp() {
                return webp;
            }

            public boolean isIs_buy() {
                return is_buy;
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

            public void setSvga(String svga) {
                this.svga = svga;
            }

            public void setWebp(String webp) {
                this.webp = webp;
            }
        }
    }
}
