package app.contract;

import app.presenter.PresenterHolder;

import java.util.List;
import com.daltador.alive.common.retrofit.entities.MultiPkInfo;

public interface LiveMultiPKMainView extends PresenterHolder {
    void onCountChanged(int count);

    void onSelected(int position);

    /**
     * This is a raw List, so the element type is not checked at compile time.
     */
    void showItems(List list, boolean flag);

    void onInviteSuccess(int position);

    void showPkList(List<MultiPkInfo> list, boolean enabled);

    void onApplySuccess(int position);
}
