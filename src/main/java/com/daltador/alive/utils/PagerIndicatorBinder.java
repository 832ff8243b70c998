package com.daltador.alive.utils;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Forwards page-change callbacks from a ViewPager2 to a MagicIndicator.
 */
public abstract class PagerIndicatorBinder {

    public static void bind(MagicIndicator indicator, ViewPager2 pager) {
        // Each override calls super first, then passes the same arguments to the indicator
        // unchanged.
        pager.g(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void a(final int position) {
                super.a(position);
                indicator.onPageSelected(position);
            }

            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void c(int state) {
                super.c(state);
                indicator.onPageScrollStateChanged(state);
            }
        });

    }
}
