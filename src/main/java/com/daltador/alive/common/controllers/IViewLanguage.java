package com.daltador.alive.common.controllers;

/**
 * Marks the views and holders that show a language.
 */
public interface IViewLanguage {
}
