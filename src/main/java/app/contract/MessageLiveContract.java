/*
 * Lifecycle-bound contract that returns a raw List of messages for a LoadType.
 */
package app.contract;

import com.daltador.alive.ui.view.live.LoadType;

import app.presenter.LifecycleView;

import java.util.List;

public interface MessageLiveContract extends LifecycleView {

    List loadMessages(LoadType type);
}
