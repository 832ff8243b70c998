/*
 * PresenterHolder view that takes a raw item List and a credit ranking typed as a List of
 * SelfBean.
 */
package app.contract;

import app.presenter.PresenterHolder;

import java.util.List;
import com.daltador.alive.common.retrofit.entities.SelfBean;

public interface ListView2 extends PresenterHolder  {

    void setItems(List module);

    void onCreditRanking(List<SelfBean> list);
}
