/*
 * Base for the chat input panels: it keeps the context, HUD root and keyboard holder given at
 * construction and leaves the type, the view, clearing and item binding to subclasses. The
 * lifecycle hooks do nothing by default, and isHandlingInput returns false.
 */
package app.ui.views;

import android.content.Context;
import android.view.View;

import app.content.ChatCellLayouts;

import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IKeyboardHolder;
import com.daltador.alive.common.ui.controls.HudRootView;

public abstract class BaseChatInputControl {
    protected HudRootView hudRoot;
    protected Context context;


    private IKeyboardHolder keyboardHolder;

    /**
     * Package-private, so only classes in this package can call it and subclass.
     */
    BaseChatInputControl(Context context, HudRootView root, IKeyboardHolder keyboardHolder) {
        this.context = context;
        this.hudRoot = root;
        this.keyboardHolder = keyboardHolder;
    }

    public abstract ChatCellLayouts.ChatInputSourceType getType();

    public abstract View getView();

    public abstract void clearInput();
    
    public abstract void bindItem(Object item);

    protected Context getContext() {
        // Falls back to the shared context from ContextHelper when none was passed in.
        return context == null ? ContextHelper.getContext() : context;
    }

    protected IKeyboardHolder getKeyboardHolder() {
        return keyboardHolder;
    }

    public boolean isHandlingInput() {
        return false;
    }

    public void onVisibilityChanged(int visibility) {
    }

    public void onShow() {
    }

    public void onHide() {
    }

    public void onDispose() {
    }
}
