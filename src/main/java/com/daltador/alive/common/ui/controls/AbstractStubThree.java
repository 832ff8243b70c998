/*
 * Declares an empty abstract class that holds no state or logic.
 */
package com.daltador.alive.common.ui.controls;

public abstract class AbstractStubThree {}
