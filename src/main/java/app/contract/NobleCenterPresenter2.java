package app.contract;

import app.presenter.LifecycleView;

public interface NobleCenterPresenter2 extends LifecycleView {
}
