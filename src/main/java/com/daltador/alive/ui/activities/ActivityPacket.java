/*
 * Hosts a PacketFragment in a screen with a transparent, light status bar and a back control.
 * Callers build the launch Intent with createIntent or createIntentForRoom. onLoadContent reads
 * the room id and tab index back from it and passes them to the fragment only when the container
 * holds no fragment yet.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.ui.fragments.PacketFragment;
import com.google.android.material.appbar.AppBarLayout;

public class ActivityPacket extends HPLifecycleActivityBase implements View.OnClickListener {

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityPacket.class);
    }

    /**
     * The tab index is stored under the "LiveUid" key, and onLoadContent reads it back from that
     * same key, so both sides must change together.
     */
    public static Intent createIntentForRoom(Context context, long roomId, int tabIndex) {
        Intent intent = new Intent(context, ActivityPacket.class);
        intent.putExtra("RoomId", roomId);
        intent.putExtra("LiveUid", tabIndex);
        return intent;
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_packet_fragment);
        // Both values stay 0 when there is no Intent or the extras are absent, as with
        // createIntent.
        long roomId = 0;
        int tabIndex = 0;
        Intent intent = getIntent();
        if(intent != null){
            roomId = getIntent().getLongExtra("RoomId", 0);
            tabIndex = getIntent().getIntExtra("LiveUid", 0);
        }
        findViewById(R.id.viewBack).setOnClickListener(this);

        ((TextView)findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.live_gift_tab_second));
        // After the activity is recreated, the fragment manager has already restored the fragment,
        // so it is reused and not given the Intent values again.
        PacketFragment packetFragment = (PacketFragment) getSupportFragmentManager().findFragmentById(R.id.flContainer);
        StatusBarUtil
                .from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
        AppBarLayout appBarLayout = findViewById(R.id.viewTop);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)appBarLayout.getLayoutParams();
        // The status bar is transparent, so the app bar is pushed down by its height to keep it
        // from drawing underneath it.
        layoutParams.topMargin = SystemBarHelper.getStatusBarHeight(this);
        if (packetFragment == null) {
            packetFragment = PacketFragment.newInstance();
            packetFragment.setPacketId(roomId);
            packetFragment.setTabIndex(tabIndex);
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(), packetFragment, R.id.flContainer);
        }

    }

    @Override
    public void onClick(View view) {
        // Back is the only view wired to this listener, so any click closes the screen.
        finishWithTransition();
    }

}
