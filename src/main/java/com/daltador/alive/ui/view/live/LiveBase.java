/*
 * Empty abstract class that declares no fields, methods or constructors.
 */
package com.daltador.alive.ui.view.live;

public abstract class LiveBase {

}
