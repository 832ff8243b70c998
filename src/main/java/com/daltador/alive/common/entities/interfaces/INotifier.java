package com.daltador.alive.common.entities.interfaces;

/**
 * Passes a change of an entry on to the listeners of the entry's owner.
 */
public interface INotifier {

    /** What changed; Default when the sender says no more than that it changed. */
    class NotifierArgs {
        public static final NotifierArgs Default = new NotifierArgs();
    }

    void notifyListeners(Object sender, NotifierArgs args);
}
