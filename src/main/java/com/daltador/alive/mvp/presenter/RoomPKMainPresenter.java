package com.daltador.alive.mvp.presenter;

/**
 * Presenter side of a party room's PK panel. PKMainEvents is the PK state a seat action (such as
 * joining a seat that charges dues) carries from the presenter to the room and back.
 */
public class RoomPKMainPresenter {

    /**
     * PK state handed along with a seat action.
     */
    public static class PKMainEvents {
    }
}
