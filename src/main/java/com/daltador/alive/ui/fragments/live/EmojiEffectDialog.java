/*
 * Shows a dialog of paged items, built from a list of Parcelables handed in through newInstance,
 * with a row of dots marking the current page. newInstance stores the list under "Extra", and
 * initData reads it back, wraps it in a PagedItemsAdapter on the ViewPager2 and keeps the dots in
 * step through a page-change callback. initData uses the views found in initControls. onStart then
 * makes the window full width, transparent and undimmed.
 */
package com.daltador.alive.ui.fragments.live;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.viewpager2.widget.ViewPager2;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.ui.dialogs.BaseDialogFragment;

import app.medal.PagedItemsAdapter;

import java.util.ArrayList;

public class EmojiEffectDialog extends BaseDialogFragment
{

    private ViewPager2 viewPager;

    private LinearLayout dotContainer;

    private ViewGroup container;

    /**
     * Redraws the page dots for the page at pos. If the dot count already equals the page count,
     * it only restyles the existing dots; otherwise it rebuilds them all. With 0 or 1 pages the
     * row is hidden, because a single dot says nothing.
     */
    private void updateDots(int pos)
    {
        if (viewPager.getAdapter().getItemCount() <= 1)
        {
            dotContainer.setVisibility(View.GONE);
            return;
        }
        dotContainer.setVisibility(View.VISIBLE);

        // Fast path: the dot views can be reused, so only their selected or unselected backgrounds
        // change.
        if (dotContainer.getChildCount() == viewPager.getAdapter().getItemCount())
        {
            for (int i = 0; i < dotContainer.getChildCount(); i++)
            {
                if (i == pos)
                {
                    dotContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_select);
                }
                else
                {
                    dotContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_unselect);
                }
            }
            return;
        }
        // Page count changed: rebuild the dots
        dotContainer.removeAllViews();
        for (int i = 0; i < viewPager.getAdapter().getItemCount(); i++)
        {
            View view = new View(getContext());
            // Each dot is a plain 7dp square view, spaced by 4dp on both sides, so neighbouring
            // dots sit 8dp apart.
            ViewGroup.MarginLayoutParams params = new LinearLayout.LayoutParams((int) My.Device.dpToPixels(7), (int) My.Device.dpToPixels(7));
            params.setMargins((int) My.Device.dpToPixels(4), 0, (int) My.Device.dpToPixels(4), 0);
            dotContainer.addView(view, params);

            if (i == pos)
            {
                dotContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_select);
            } else
            {
                dotContainer.getChildAt(i).setBackgroundResource(R.drawable.bg_viewpager_dot_unselect);
            }
        }
    }

    public static EmojiEffectDialog newInstance(ArrayList list)
    {
        Bundle bundle = new Bundle();
        EmojiEffectDialog dialog = new EmojiEffectDialog();
        bundle.putParcelableArrayList("Extra", list);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId()
    {
        return R.layout.dialog_emoji_effect;
    }

    @Override
    protected void initData()
    {
        // A missing arguments bundle or "Extra" entry falls back to an empty list, so the adapter
        // never gets null. An empty list then hides the dots.
        ArrayList list = null;
        if (getArguments() != null)
        {
            list = getArguments().getParcelableArrayList("Extra");
        }
        if (list == null)
        {
            list = new ArrayList<>();
        }
        PagedItemsAdapter adapter = new PagedItemsAdapter(this, list);
        viewPager.setAdapter(adapter);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageSelected(int pos)
            {
                super.onPageSelected(pos);

                updateDots(pos);
            }
        });
        // Sets the dots for the first page straight away rather than waiting for the first page
        // selection.
        updateDots(0);
    }

    @Override
    protected void initControls(View view)
    {
        viewPager = view.findViewById(R.id.viewPager);
        dotContainer = view.findViewById(R.id.containerDot);
        container = view.findViewById(R.id.container);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null)
        {
            return;
        }
        // The gravity set in params below replaces the CENTER set through setGravity, so the
        // window ends up at the bottom. A zero dimAmount leaves the content behind it undimmed.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0f;
        window.setAttributes(params);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
