/*
 * Data holder for a user's avatar frame. It exposes a nested frame bean through IUserAvatarFrame,
 * and that bean carries an id plus two image references, a plain image and a webp variant. The
 * frame stays null until setFrame is called, and each bean field is set through its own setter.
 */
package com.daltador.alive.common.entities;

import com.daltador.alive.common.retrofit.module_interface.IAvatarFrame;
import com.daltador.alive.common.retrofit.module_interface.IUserAvatarFrame;

public class UserAvatarFrame implements IUserAvatarFrame {

    private FrameBean frame;

    public void setFrame(FrameBean frame) {
        this.frame = frame;
    }

    /**
     * Returns the concrete FrameBean, which also implements IAvatarFrame.
     */
    @Override
    public FrameBean getFrame() {
        return frame;
    }

    public static class FrameBean implements IAvatarFrame{

        private int id;

        @Override
        public int getId() {
            return id;
        }

        @Override
        public String getImage() {
            return image;
        }

        @Override
        public String getWebp() {
            return webp;
        }

        private String image;
        private String webp;

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setWebp(String webp) {
            this.webp = webp;
        }
    }
}
