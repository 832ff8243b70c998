package com.daltador.alive.common.retrofit.module;

import com.daltador.alive.common.retrofit.entities.MomentCommentInfo;
import java.util.List;

/**
 * Response of the server (Gson fills the fields by their names).
 */
public class MomentCommentAddModule extends ErrorModule {
    private int ret;
    private String msg;

    @Override
    public int getRet() {
        return ret;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    private MomentCommentInfo info;

    public MomentCommentInfo getInfo() {
        return info;
    }

    public static class InfoBean {
        private boolean video_url;
        private List<MomentImageListBean> moment_image_list;
        private boolean text;
        private String sum_comment;

        public boolean getVideo_url() {
            return video_url;
        }

        public List<MomentImageListBean> getMoment_image_list() {
            return moment_image_list;
        }

        public boolean getText() {
            return text;
        }

        public String getSum_comment() {
            return sum_comment;
        }

        public static class MomentImageListBean {
        }
    }
}
