package app.contract;

import app.presenter.LifecycleView;

public interface NobleCenterPresenterContract extends LifecycleView {
}
