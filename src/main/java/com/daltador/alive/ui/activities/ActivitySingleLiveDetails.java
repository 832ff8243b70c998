/*
 * Shows the earnings figures of a single live session: the launching intent names the live id,
 * session id and date range, and these are passed to the view model's earning-records load.
 * Results come back through the earningRecords LiveData, and each field of the record is written
 * to its own text view. The status bar is made transparent, and the top bar is pushed down by the
 * status bar's height.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.TimeConverter;
import com.daltador.alive.common.retrofit.module.AnchorEarningsRecordModule;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.ClubsLiveViewModel;

import java.util.List;

public class ActivitySingleLiveDetails extends HPLifecycleActivityBase implements View.OnClickListener {


    private ClubsLiveViewModel viewModel;
    private TextView dateText;
    private TextView liveTimeText;
    private TextView newGuardiansText;
    private TextView giftCharmText;
    private TextView newFollowersText;
    private TextView giftersText;
    private TextView viewersText;
    private TextView liveStreamingText;
    private TextView giftCharmNText;
    private TextView luckyGiftCharmText;
    private TextView luxuryGiftCharmText;
    private TextView specialGiftCharmText;

    private String liveId;
    private int sessionId;
    private String dateFrom;
    private String dateTo;


    /**
     * The extras "Id", "sId", "DateFrom" and "DateTo" are read back in onLoadContent.
     */
    public static Intent createIntent(Context context, String id, int sId, String date_from, String date_to) {
        Intent intent = new Intent(context, ActivitySingleLiveDetails.class);
        intent.putExtra("Id", id);
        intent.putExtra("sId", sId);
        intent.putExtra("DateFrom", date_from);
        intent.putExtra("DateTo", date_to);
        return intent;
    }

    /**
     * Registered against this activity's lifecycle, so updates arrive only while it is active and
     * stop on destroy.
     */
    private void observeRecords() {
        if (viewModel != null) {
            viewModel.earningRecords.observe(this, anchorEarningsRecordModule -> showRecords(anchorEarningsRecordModule));
        }
    }

    /**
     * Every record writes to the same views, so the last one in the list stays on screen; an empty
     * list or a null module leaves the views unchanged.
     */
    private void showRecords(AnchorEarningsRecordModule anchorEarningsRecordModule) {
        if (anchorEarningsRecordModule != null) {
            List<AnchorEarningsRecordModule.InfoBean.ListBean> records = anchorEarningsRecordModule.getInfoBean().getRecords();
            for (int i = 0; i < records.size(); i++) {
                AnchorEarningsRecordModule.InfoBean.ListBean listBean = records.get(i);
                long minute = listBean.getMinute();
                // Minutes are narrowed to int before formatting.
                liveTimeText.setText( TimeConverter.formatDuration((int) minute));
                newGuardiansText.setText( listBean.getGuard_credits()+"");
                // Credits are shown twice, here and in the N field, with two decimal places.
                giftCharmText.setText(StringUtils.formatNumber(listBean.getCredits(),2));
                newFollowersText.setText( listBean.getFans()+"");
                giftersText.setText( listBean.getGift_person()+"");
                viewersText.setText( listBean.getPerson()+"");
                liveStreamingText.setText(StringUtils.formatNumber(listBean.getGift_water(),2));
                giftCharmNText.setText(StringUtils.formatNumber(listBean.getCredits(),2));
                luckyGiftCharmText.setText(StringUtils.formatNumber(listBean.getLucky_credits(),2));
                luxuryGiftCharmText.setText(StringUtils.formatNumber(listBean.getLuxury_credits(),2));
                specialGiftCharmText.setText(StringUtils.formatNumber(listBean.getDeluxe_credits(),2));

            }
        }
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {

        setContentView(R.layout.activity_single_live_details);
        if(getIntent() != null){
            // The session id defaults to 0 when the extra is missing.
            sessionId = getIntent().getIntExtra("sId",0);
            liveId = getIntent().getStringExtra("Id");
            dateFrom = getIntent().getStringExtra("DateFrom");
            dateTo = getIntent().getStringExtra("DateTo");
        }
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();

        LinearLayout viewTop = findViewById(R.id.viewTop);

        ImageView viewBack = findViewById(R.id.viewBack);

        dateText = findViewById(R.id.tvDate);
        liveTimeText = findViewById(R.id.tvLiveTime);
        newGuardiansText = findViewById(R.id.tvNewGuardians);
        giftCharmText = findViewById(R.id.tvGiftCharm);
        newFollowersText = findViewById(R.id.tvNewFollowers);
        giftersText = findViewById(R.id.tvGifters);
        viewersText = findViewById(R.id.tvViewers);
        liveStreamingText = findViewById(R.id.tvLiveStreaming);
        giftCharmNText = findViewById(R.id.tvGiftCharmN);
        luckyGiftCharmText = findViewById(R.id.tvLuckyGiftCharm);
        luxuryGiftCharmText = findViewById(R.id.tvLuxuryGiftCharm);
        specialGiftCharmText = findViewById(R.id.tvSpecialGiftCharm);
        // The transparent status bar overlaps the content, so the top bar's margin is set to the
        // status bar height to keep it below.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewTop.getLayoutParams();
        layoutParams.topMargin = SystemBarHelper.getStatusBarHeight(this);

        viewBack.setOnClickListener(this);

        viewModel = new ViewModelProvider(this).get(ClubsLiveViewModel.class);
        // The observer is attached before the load starts, so the result reaches showRecords.
        observeRecords();

        dateText.setText(dateFrom+"-"+dateTo);
        // The date range is shown as the two strings joined by a hyphen, exactly as they were
        // received.
        viewModel.loadSysEarningRecords(liveId,sessionId,dateFrom,dateTo);
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.viewBack){
            finishWithTransition();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Only delegates to the superclass; no behavior is added.
        super.onPointerCaptureChanged(hasCapture);
    }
}
