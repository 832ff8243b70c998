/*
 * Runnable that handleMedalList posts 200 ms after filling the medal list, to page the carousel to
 * the entry whose medal level equals the level from the launching intent. It writes the result
 * into the activity's package-private currentIndex and scrolls its medalRecycler, so the arrows
 * start from that page.
 */
package com.daltador.alive.ui.activities;

import com.daltador.alive.common.retrofit.module.MedalWearListModule;

class ScrollToMedalTask implements Runnable {
    final ActivityMedalInfo activity;
    final MedalWearListModule module;

    ScrollToMedalTask(ActivityMedalInfo activity, MedalWearListModule module) {
        this.activity = activity;
        this.module = module;
    }

    @Override
    public void run() {
        int index = 0;
        // Every item is checked, so if several share the level the last one decides. Example:
        // levels 1, 2, 3 with medalLevel 2 give index 1. With no match, currentIndex stays where
        // it was and no scroll happens.
        while (index < this.module.getData().getList().size() ) {
            MedalWearListModule.ListBean medalItem = this.module.getData().getList().get(index);
            if (this.activity.medalLevel == medalItem.getMedalLevel()) {
                this.activity.currentIndex = index;
                this.activity.medalRecycler.smoothScrollToPosition(index);
            }

            ++index;
        }
    }
}
