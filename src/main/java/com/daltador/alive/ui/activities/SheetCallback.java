package com.daltador.alive.ui.activities;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

 /**
  * Whenever the sheet reports a state other than the held one, this passes the held state back to
  * behavior.setState.
  */
 class SheetCallback extends BottomSheetBehavior.BottomSheetCallback {

        final HPActivityBase activity;
        final int state;
        final BottomSheetBehavior behavior;

        SheetCallback(HPActivityBase activity, int state, BottomSheetBehavior behavior) {
            this.activity = activity;
            this.state = state;
            this.behavior = behavior;
        }

        @Override
        public void onStateChanged(View view, int newState) {
            if (newState != state) {
                behavior.setState(state);
            }
        }

        @Override
        public void onSlide(View view, float slideOffset) {
        }
    }
