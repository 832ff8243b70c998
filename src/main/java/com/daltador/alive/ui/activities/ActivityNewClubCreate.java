/*
 * Hosts a ClubCreateFragment under a transparent, light status bar. The screen closes when the
 * back view is pressed or when the fragment calls its close listener. The int passed to newIntent
 * under "Extra" is read on load and handed to a newly made fragment. A touch that lands outside a
 * focused text field hides the soft keyboard and clears that field's focus, and the touch is then
 * dispatched as usual.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.fragments.ClubCreateFragment;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityNewClubCreate extends HPLifecycleActivityBase implements View.OnClickListener {
    public static Intent newIntent(Context context, int Extra) {
        Intent intent = new Intent(context, ActivityNewClubCreate.class);
        intent.putExtra("Extra", Extra);
        return intent;
    }

    /**
     * Read from the intent on each load; 0 when the extra is missing.
     */
    private int extra;

    private void hideKeyboard(View v) {
        InputMethodManager imm =
                (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


    /**
     * Only ACTION_DOWN is checked, so a gesture that starts inside the field keeps the keyboard
     * open. Raw coordinates are screen-based, which matches the global visible rect of the view.
     * The event always goes on to super, so the touched view still receives it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = this.getCurrentFocus();

            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);

                if (!outRect.contains((int) ev.getRawX(), (int)ev.getRawY())) {
                    this.hideKeyboard(v);
                    v.clearFocus();
                }
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        this.setContentView(R.layout.activity_club_info);
        this.extra = this.getIntent().getIntExtra("Extra", 0);
        View btnBack = this.findViewById(R.id.viewBack);
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        // With a transparent status bar, the top bar is pushed down by the status bar height so it
        // is not drawn underneath it. The cast requires the bar's parent to be a LinearLayout.
        AppBarLayout abl = this.findViewById(R.id.viewTop);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)abl.getLayoutParams();
        params.topMargin = SystemBarHelper.getStatusBarHeight(this);
        btnBack.setOnClickListener(this);
        ClubCreateFragment fragment = (ClubCreateFragment) this.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = ClubCreateFragment.newInstance(extra);
            FragmentAddUtils.addFragmentToActivity(
                    this.getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // Set on every load, so a fragment restored after recreation also gets a listener that
        // points at this activity instance.
        fragment.setCloseListener(new ClubCreateFragment.CloseListener() {
            @Override
            public void close() {
                ActivityNewClubCreate.this.finishWithTransition();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.viewBack) {
            this.finishWithTransition();
        }
    }
}
