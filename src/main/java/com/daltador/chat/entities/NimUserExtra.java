package com.daltador.chat.entities;

/**
 * The custom info of an IM user, parsed from JSON with Gson: the country flags and the avatar
 * frame.
 */
public class NimUserExtra {

    private String flag;
    private String flag_circle;
    private UserFrameBean user_frame;

    public String getFlag() {
        return flag;
    }

    public String getFlag_circle() {
        return flag_circle;
    }

    public UserFrameBean getUser_frame() {
        return user_frame;
    }

    public static class UserFrameBean {
        private FrameBean frame;

        public FrameBean getFrame() {
            return frame;
        }
    }

    public static class FrameBean {
        private String image;
        private String webp;

        public String getImage() {
            return image;
        }

        public String getWebp() {
            return webp;
        }
    }
}
