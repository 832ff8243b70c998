/*
 * Implements AvatarView by handing out the avatar string held in its field.
 */
package com.daltador.alive.mvp.presenter;

import app.contract.AvatarView;

public class LivePlayStartPresenter implements AvatarView {
    private String avatar;

    @Override
    public String getAvatar() {
        return this.avatar;
    }
}
