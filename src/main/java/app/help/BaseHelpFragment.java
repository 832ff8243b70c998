/*
 * Base for the help-flow fragments. It keeps a GroupSearch controller, injected through
 * setController, in a protected field for subclasses, and leaves view creation entirely to the
 * parent class.
 */
package app.help;

import android.os.Bundle;
import android.view.View;

import app.search3.GroupSearch;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

public abstract class BaseHelpFragment extends BaseAccountFragment {

    protected GroupSearch controller;

    public void setController(GroupSearch controller) {
        this.controller = controller;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

}
