package com.daltador.alive.common.retrofit.module;

/**
 * Response of the server (Gson fills the fields by their names): the praise records list, read
 * by the praise history screen as a CommendToListModule.
 */
public class CommendListModule extends CommendToListModule {
}
