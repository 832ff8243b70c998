/*
 * A SectionalListView adapter whose getView always returns null; all other behavior comes from
 * SectionalListAdapter.
 */
package com.daltador.alive.help_classes;

import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.ui.custom.SectionalListView;

public class SectionalAdapterEmpty extends SectionalListView.SectionalListAdapter {

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        return null;
    }
}
