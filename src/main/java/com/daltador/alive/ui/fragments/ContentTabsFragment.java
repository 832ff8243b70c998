/*
 * Hosts a nested area whose pages come from a MomentFilterFactory built on the child fragment
 * manager, and opens the "tabMomentFilter" page when the fragment is first created.
 */
package com.daltador.alive.ui.fragments;

import app.fragment.factory.MomentFilterFactory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.daltador.alive.R;

public class ContentTabsFragment extends BaseAccountFragment
{
    @Override
    protected MomentFilterFactory createNestedManager()
    {
        return new MomentFilterFactory(this.getChildFragmentManager());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Only on a fresh start; after recreation the child fragment manager restores its own
        // fragments, so the page is not opened a second time.
        if(savedInstanceState == null) {
            this.navigateTo("tabMomentFilter");
        }
    }
}
