/*
 * Wraps an Android View passed to its only constructor; getView returns that same View reference
 * to the reader.
 */
package events;

import android.view.View;

import com.daltador.alive.common.retrofit.entities.MultiPkInfo;

public class PkUserViewHolder {
    private MultiPkInfo.UserInfo user;
    private String text;
    private View view;

    public PkUserViewHolder(View view) {
        this.view = view;
    }

    public String getText() {
        return text;
    }

    public MultiPkInfo.UserInfo getUser() {
        return user;
    }

    public View getView() {
        return view;
    }
}
