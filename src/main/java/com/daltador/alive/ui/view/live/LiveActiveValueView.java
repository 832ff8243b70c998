/*
 * A row that shows one heat rate: a title, display text, a progress bar in one of five colors, and
 * a tip icon that opens a TipDialog with the rate's description. Titles and descriptions are
 * looked up by the rate's key in the preloaded heat dictionary, falling back to the key itself.
 * The constructor inflates the layout, finds the views, then fills the maps and sizes the bar;
 * this order matters because initData resizes the bar that initViews finds.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.daltador.alive.R;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.ui.dialogs.TipDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LiveActiveValueView extends LinearLayout implements View.OnClickListener {

    private TextView rateText;

    private TextView textView;

    private RoundCornerProgressBar progressBar;

    private ImageView tipIcon;

    private int screenWidth;

    /**
     * Index-matched with backgroundColors, which holds the same colors with a 33 alpha prefix.
     */
    private String[] progressColors = new String[]{"#FC9C64", "#FE80D4", "#B169FF", "#42D0D3", "#cbd8f7"};

    private String[] backgroundColors = new String[]{"#33FC9C64", "#33FE80D4", "#33B169FF", "#3342D0D3", "#33cbd8f7"};

    private Map titleMap;

    private Map describeMap;

    public LiveActiveValueView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.layout_live_active_value, this);
        initViews();
        initData();
    }

    public void initData() {
        titleMap = new HashMap<String, String>();
        describeMap = new HashMap<String, String>();
        // A null dictionary leaves both maps empty; when a key repeats, the later entry wins.
        List<PreloadModule.LiveHeatsDictBean> listKeyValues =
                HPChatContextHelper.getInstance().getLiveHeatsDict();
        if (listKeyValues != null) {
            for (PreloadModule.LiveHeatsDictBean listKeyValue : listKeyValues) {
                titleMap.put(listKeyValue.getKey(), listKeyValue.getTitle());
                describeMap.put(listKeyValue.getKey(), listKeyValue.getDescribe());
            }
        }
        screenWidth = My.Device.getScreenWidth();
        ViewGroup.LayoutParams layoutParams = progressBar.getLayoutParams();
        // The bar width is the screen width minus 120dp: a 1080px screen at density 3 gives 1080 -
        // 360 = 720px.
        layoutParams.width = (int) (screenWidth - My.Device.dpToPixels(120));
        progressBar.setLayoutParams(layoutParams);
    }

    public void initViews() {
        rateText = findViewById(R.id.tv_rate);

        textView = findViewById(R.id.tv_text);

        progressBar = findViewById(R.id.progress_bar);

        tipIcon = findViewById(R.id.ivTip);
        tipIcon.setOnClickListener(this);
    }

    public void bindRate(ChatRoomData.LiveHeatsBean.RateListBean rate, int colorIndex) {
        // The tip text is stored in the icon's tag until onClick reads it.
        tipIcon.setTag(describeMap.get(rate.getKey()) == null ? rate.getKey() : describeMap.get(rate.getKey()));
        textView.setText(titleMap.get(rate.getKey()) == null ? rate.getKey() : (CharSequence) titleMap.get(rate.getKey()));
        rateText.setText(rate.getDisplay());
        progressBar.setProgress(rate.getRate());
        // Indexes of 5 and above fall back to the first color rather than cycling: 7 gives 0, not
        // 2.
        if (colorIndex >= 5) {
            colorIndex = 0;
        }
        progressBar.setProgressColor(Color.parseColor(progressColors[colorIndex]));
        progressBar.setProgressBackgroundColor(Color.parseColor(backgroundColors[colorIndex]));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivTip) {
            Bundle bundle = new Bundle();
            bundle.putString("Message", String.valueOf(v.getTag()));
            bundle.putBoolean("IsCancel", true);
            TipDialog tipDialog = TipDialog.newInstance(bundle);
            tipDialog.setSureListener(tipDialog::dismiss);
            // The view's context must be an AppCompatActivity, since that activity's fragment
            // manager hosts the dialog.
            FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), tipDialog, "dialog_tip_sure");
        }
    }
}
