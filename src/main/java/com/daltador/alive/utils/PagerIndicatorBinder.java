/*
 * Mirrors a ViewPager2's paging events onto a MagicIndicator, so the indicator follows swipes.
 * bind registers one page-change callback that forwards scroll state, scroll offsets and page
 * selection. Call it once per pair, because each call adds another callback.
 */
package com.daltador.alive.utils;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PagerIndicatorBinder {

    public static void bind(MagicIndicator indicator, ViewPager2 pager) {
        // Each override calls super first, then hands the indicator exactly the values the pager
        // supplied.
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrollStateChanged(final int position) {
                super.onPageScrollStateChanged(position);
                indicator.onPageScrollStateChanged(position);
            }

            @Override
            public void onPageScrolled(final int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int state) {
                super.onPageSelected(state);
                indicator.onPageSelected(state);
            }
        });

    }
}
