/*
 * Defines the contract for a vocabulary list item view: its view, binding an item by index, and an
 * active state.
 */
package app.ui.views;

import android.view.View;

import com.daltador.alive.models.ModelVocab;

public abstract class BaseVocabItemView
{
    public abstract View getView();
    public abstract void bind(ModelVocab item, int index);

    public abstract void setActive(boolean active);
}
