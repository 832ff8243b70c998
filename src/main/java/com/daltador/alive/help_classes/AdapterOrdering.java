/*
 * Abstract BaseAdapter subclass that adds no members of its own.
 */
package com.daltador.alive.help_classes;

import android.widget.BaseAdapter;

public abstract class AdapterOrdering extends BaseAdapter{
}
