/*
 * LifecycleView contract whose only addition is an int width getter.
 */
package app.contract;

import android.content.Context;

import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;
import com.daltador.alive.common.retrofit.entities.VideoChatInfo;
import app.presenter.LifecycleView;

public interface VideoChatView extends LifecycleView {

    int getWidth();

}
