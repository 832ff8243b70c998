/*
 * Adds nothing to HPLifecycleActivityBase beyond its right-slide transitions.
 */
package com.daltador.alive.ui.activities;

public abstract class HPLiveActivityBase extends HPLifecycleActivityBase {
}
