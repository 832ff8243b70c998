/*
 * Dialog click listener that forwards the dialog and the pressed button to the host fragment's
 * join-dues confirmation. It passes the index fixed at construction and null as the third
 * argument.
 */
package app.room;

import android.content.DialogInterface;

import com.daltador.alive.mvp.presenter.RoomPKMainPresenter;

public final class RoomPkClickListener implements DialogInterface.OnClickListener {
    public final RoomFragment host;
    public final int index;

    public RoomPkClickListener(RoomFragment host, int index, RoomPKMainPresenter.PKMainEvents events) {
        this.host = host;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        host.onJoinDuesConfirmed(index, null, dialog, which);
    }
}
