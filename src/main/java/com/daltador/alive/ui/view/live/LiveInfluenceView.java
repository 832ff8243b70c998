/*
 * Shows three live-room counters (a heat rank, a credit total and a rich-point total), and opens a
 * matching dialog when each one is tapped. Credit and rich point are kept in fields, so addCredit
 * and addRichPoint add to the last value set and redraw. The heat row stays hidden until
 * bindLiveHeats receives data. The credit and rich-point taps do nothing until setLiveModule has
 * been called, and the heat tap does nothing until bindLiveHeats has stored data. dismissDialogs
 * closes whichever of the three dialogs have been created.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.daltador.alive.R;
import com.daltador.alive.apollo.entities.ClientSwitch;
import com.daltador.alive.common.entities.ChatRoomData;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.retrofit.module.LiveModule;
import com.daltador.alive.common.retrofit.module.UserLoginInfoModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.LiveRankPresenter;
import com.daltador.alive.mvvm.MainViewModel;
import com.daltador.alive.mvvm.ViewModelHelper;
import com.daltador.alive.ui.dialogs.ContributionDialogFragment;
import com.daltador.alive.ui.dialogs.LiveActiveValueDialogFragment;
import com.daltador.alive.ui.dialogs.RichPointRankDialog;

import app.apollo.ApolloConfig;

public class LiveInfluenceView extends LinearLayout implements View.OnClickListener {

    
    private TextView activeView;
    
    private TextView creditView;
    
    private TextView richPointView;

    private View activeLayout;
    private View creditLayout;
    private View richPointLayout;
    private ImageView activeImage;

    /**
     * Set through setType and passed to both rank dialogs when they are created or refreshed.
     */
    private int type;
    /**
     * Running total. setCredit overwrites it and addCredit adds to it, so the two can be mixed in
     * any order.
     */
    private long credit;
    /**
     * Kept as a double so fractions carry over between additions, even though the text shows only
     * the whole part.
     */
    private double richPoint;

    /**
     * Held so dismissDialogs can close them. Each stays null until its row is first tapped.
     */
    private LiveActiveValueDialogFragment activeDialog;
    private ContributionDialogFragment contributionDialog;
    private RichPointRankDialog richPointDialog;

    private LiveModule liveModule;
    private LiveRankPresenter rankPresenter;

    /**
     * liveHeats and the three fields after it are stored by bindLiveHeats and handed to the heat
     * dialog on each tap.
     */
    private ChatRoomData.LiveHeatsBean liveHeats;

    private String activeSource;
    private String activeSourceExtra;
    private int activePosition;


    public LiveInfluenceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveInfluenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }


    /**
     * Example: with credit 100, addCredit(25) calls setCredit(125), which stores 125 and redraws
     * the text.
     */
    public void addCredit(long addNumber) {
        credit += addNumber;
        setCredit(credit);
    }

    /**
     * Example: 1.6 plus 0.6 stores 2.2, but the text shows 2 because setRichPoint truncates to a
     * long.
     */
    public void addRichPoint(double richPoint) {
        this.richPoint += richPoint;
        setRichPoint(this.richPoint);
    }


    /**
     * Dialogs that were never opened are still null and are passed to dismissDialog as they are.
     */
    public void dismissDialogs(){
        FragmentAddUtils.dismissDialog(activeDialog);
        FragmentAddUtils.dismissDialog(contributionDialog);
        FragmentAddUtils.dismissDialog(richPointDialog);
    }


    public void initView() {
        // Inflating with this view as the root attaches the layout's children directly to this
        // LinearLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_live_influence, this);
        activeView = findViewById(R.id.tvActive);
        creditView = findViewById(R.id.tvCredit);
        richPointView = findViewById(R.id.tvRichPoint);

        activeLayout = findViewById(R.id.viewActiveValue);
        creditLayout = findViewById(R.id.viewCreditValue);
        richPointLayout = findViewById(R.id.viewRichPoint);

        activeImage=findViewById(R.id.ivActiveValue);

        activeLayout.setOnClickListener(this);
        creditLayout.setOnClickListener(this);
        richPointLayout.setOnClickListener(this);
        // The heat row starts hidden and becomes visible only when bindLiveHeats gets non-null
        // data.
        activeLayout.setVisibility(GONE);
    }


    /**
     * The rich-point row is shown only when the rp_open switch is on, login info is present and
     * the login count is above 0. Every other path sets it to GONE.
     */
    public void updateRichPointVisibility() {
        ClientSwitch clientSwitch = (ClientSwitch) ApolloConfig.getInstance()
                .getConfig(ClientSwitch.class);
        if(clientSwitch.isRp_open()) {
            MainViewModel mainViewModel = ViewModelHelper.getInstance().get(MainViewModel.class);
            UserLoginInfoModule userInfoModule = mainViewModel.userLoginInfoData.getValue();
            if (userInfoModule != null) {
                if (userInfoModule.getData().getLoginCount() > 0) {
                    richPointLayout.setVisibility(VISIBLE);
                } else {
                    richPointLayout.setVisibility(GONE);
                }
            } else {
                richPointLayout.setVisibility(GONE);
            }
        }else {
            richPointLayout.setVisibility(GONE);
        }
    }

    public void hideActiveLayout() {
        activeLayout.setVisibility(GONE);
    }

    /**
     * A null liveHeats returns early, leaving the visibility and the stored data from the last
     * call in place.
     */
    public void bindLiveHeats(ChatRoomData.LiveHeatsBean liveHeats, String source, String sourceExtra, int position) {
        if (liveHeats == null) {
            return;
        }

        if(activeLayout.getVisibility()==GONE){
            activeLayout.setVisibility(VISIBLE);
        }

        this.liveHeats = liveHeats;
        this.activeSource = source;
        this.activeSourceExtra = sourceExtra;
        this.activePosition = position;
        setActive(liveHeats.getNumber());
    }


    @Override
    public void onClick(View v) {
        // A second tap on the same view id within 1000 ms is ignored.
        if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(v.getId(), 1000)) {
            return;
        }

        int id = v.getId();
        if (id == R.id.viewActiveValue) {
            if (liveHeats == null) return;

            // The view's context must be an AppCompatActivity, or this cast throws.
            AppCompatActivity activity = (AppCompatActivity) getContext();
            // A dialog already held by the fragment manager under this tag is reused, so repeated
            // taps do not add a second one. Fresh heat data is then pushed into it either way.
            activeDialog = (LiveActiveValueDialogFragment) FragmentAddUtils.findFragmentByTag(activity.getSupportFragmentManager(), "dialog_live_active_value");
            if (activeDialog == null) {
                activeDialog = LiveActiveValueDialogFragment.newInstance();
                FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), activeDialog, "dialog_live_active_value");
            }
            activeDialog.setLiveHeatsData(liveHeats, activeSource, activeSourceExtra, activePosition);

        } else if (id == R.id.viewCreditValue) {
            if (liveModule == null) {
                return;
            }
            // The first tap creates the dialog and a presenter bound to it. Later taps only give
            // the presenter the current live module, so the type passed at creation stays in the
            // dialog.
            if (contributionDialog == null) {
                contributionDialog = ContributionDialogFragment.newInstance(type, 1);
                rankPresenter = new LiveRankPresenter(contributionDialog, liveModule);
            } else {
                rankPresenter.setLiveModule(liveModule);
            }

            FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), contributionDialog, "dialog_contribution");

        } else if (id == R.id.viewRichPoint) {
            if (liveModule == null) {
                return;
            }
            if (richPointDialog == null) {
                // The uid comes from the module's live object, so that object must be set by this
                // point.
                richPointDialog = RichPointRankDialog.newInstance(type, liveModule.getLive().getUid());
            }
            // Runs on every tap, so a reused dialog gets the current type and uid.
            richPointDialog.setParams(type, liveModule.getLive().getUid());
            FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), richPointDialog, "dialog_rank_rich_point");
        }
    }

    
    public void setActive(long active) {
        // Only ranks 1 to 3 use the top style. For example, 3 gets the top background and icon,
        // while 4 or 0 gets the normal ones.
        if(active <= 3 && active > 0){
            activeLayout.setBackgroundResource(R.drawable.bg_live_rank_top);
            activeImage.setImageResource(R.drawable.ic_active_rank_top);
        } else {
            activeLayout.setBackgroundResource(R.drawable.bg_live_rank);
            activeImage.setImageResource(R.drawable.ic_active_rank_normal);
        }
        activeView.setText(String.valueOf(active));
    }

    
    public void setCredit(long credit) {
        this.credit = credit;
        creditView.setText(StringUtils.formatNumber(credit, 2));
    }

    public void setLiveModule(LiveModule liveModule) {
        this.liveModule = liveModule;
    }

    
    public void setRichPoint(double count) {
        this.richPoint = count;
        // The cast truncates toward zero, so 12.9 is formatted as 12.
        richPointView.setText(StringUtils.formatNumber((long) count, 2));
    }

    
    public void setType(int type) {
        this.type = type;
    }
}
