/*
 * View state whose only added input is a single integer count.
 */
package app.api;

import app.state.BaseViewState;

public interface CounterViewState extends BaseViewState {
    void setCount2(int i);
}
