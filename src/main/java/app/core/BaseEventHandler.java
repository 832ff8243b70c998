/*
 * Base model for runnable handlers, with an optional no-op onEvent hook.
 */
package app.core;

import app.model2.BaseModel;

import ixbetia.FileDescriptorImpl;

public abstract class BaseEventHandler extends BaseModel {
    public abstract void run();

    public void onEvent(FileDescriptorImpl descriptor) { }
}
