/*
 * A LifecycleView exposing a single raw List through getItems.
 */
package app.contract;

import app.presenter.LifecycleView;
import java.util.List;

public interface ListCallback7 extends LifecycleView {

    List getItems();

}
