/*
 * Shows the top three contributors of a rich point ranking and the total value, with a button that
 * opens a detailed ranking dialog. A LiveRankView presenter is attached through setPresenter or
 * attachPresenter, which also registers it as a lifecycle observer. initData builds a
 * ContributionItemPresenter and, if a presenter is then attached, asks it to load the list. The
 * presenter answers through showRankList, which relabels the current user's mysterious entry,
 * fills the three fixed slots and shows the formatted sum. type and liveUid come from setParams,
 * not from the arguments.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import app.contract.LiveRankView;
import app.contract.ModuleSingleView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.StringUtils;
import com.daltador.alive.mvp.presenter.ContributionItemPresenter;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.List;

public class RichPointRankDialog extends BaseDialogFragment implements ModuleSingleView, View.OnClickListener {
    private int type;
    private int liveUid;
    private View closeButton;
    private TextView richPointValueView;
    private TextView detailButton;


    private ImageView avatar1, avatar2, avatar3;
    private ImageWithTextView value1, value2, value3;
    private SpecialNicknameView nickname1, nickname2, nickname3;
    private View item1, item2, item3;
    private ImageView noble1, noble2, noble3;

    /**
     * Set only by attachPresenter; initData and the detail button both treat null as having no
     * presenter.
     */
    private LiveRankView presenter;

    /**
     * Slot k (1 to 3) is filled from list index k-1 when the list has at least k entries, and
     * shows the vacant state otherwise. For example, a list of two entries fills slots 1 and 2 and
     * leaves slot 3 vacant and not clickable. The list must be non-null.
     */
    private void updateRankItems(List<LiveRankListModule.ListBean> rankList) {
        if (rankList.size() >= 1) {
            LiveRankListModule.ListBean item = rankList.get(0);

            nickname1.setText(item.getNickname());
            nickname1.setSpecialName(item.isIs_exclusive_nickname());

            // A value of 0 hides the value view, although its text is still set.
            value1.setVisibility(item.getValue() == 0 ? View.GONE : View.VISIBLE);
            value1.setText(StringUtils.formatNumber(item.getValue(), 2));

            // The entry is stored as the slot's tag, and the slot becomes clickable.
            item1.setTag(item);
            if (!TextUtils.isEmpty(item.getNoble_ico())) {
                noble1.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getNoble_ico()).into(noble1);
            } else {
                noble1.setVisibility(View.GONE);
            }
            item1.setClickable(true);
            // The avatar load is skipped while the fragment has no context; the noble icon above
            // is loaded with Glide.with(this) instead.
            if (getContext() != null) {
                Glide.with(getContext()).load(item.getAvatar()).circleCrop().into(avatar1);
            }
        } else {
            item1.setClickable(false);
            // The vacant state: the vacant string, no special name styling, the avatar cleared
            // with resource 0, and the value and noble icon hidden.
            nickname1.setText(getResources().getString(R.string.vacant));
            nickname1.setSpecialName(false);
            avatar1.setImageResource(0);
            value1.setVisibility(View.GONE);
            noble1.setVisibility(View.GONE);
        }

        if (rankList.size() >= 2) {
            LiveRankListModule.ListBean item = rankList.get(1);

            nickname2.setText(item.getNickname());
            nickname2.setSpecialName(item.isIs_exclusive_nickname());

            value2.setVisibility(item.getValue() == 0 ? View.GONE : View.VISIBLE);
            value2.setText(StringUtils.formatNumber(item.getValue(), 2));
            item2.setTag(item);
            item2.setClickable(true);
            if (!TextUtils.isEmpty(item.getNoble_ico())) {
                noble2.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getNoble_ico()).into(noble2);
            } else {
                noble2.setVisibility(View.GONE);
            }
            if (getContext() != null)
                Glide.with(getContext()).load(item.getAvatar()).circleCrop().into(avatar2);
        } else {
            item2.setClickable(false);
            nickname2.setText(getResources().getString(R.string.vacant));
            nickname2.setSpecialName(false);
            avatar2.setImageResource(0);
            value2.setVisibility(View.GONE);
            noble2.setVisibility(View.GONE);
        }

        if (rankList.size() >= 3) {
            LiveRankListModule.ListBean item = rankList.get(2);

            nickname3.setText(item.getNickname());
            nickname3.setSpecialName(item.isIs_exclusive_nickname());

            value3.setVisibility(item.getValue() == 0 ? View.GONE : View.VISIBLE);
            value3.setText(StringUtils.formatNumber(item.getValue(), 2));

            item3.setTag(item);
            item3.setClickable(true);
            if (!TextUtils.isEmpty(item.getNoble_ico())) {
                noble3.setVisibility(View.VISIBLE);
                Glide.with(this).load(item.getNoble_ico()).into(noble3);
            } else {
                noble3.setVisibility(View.GONE);
            }
            if (getContext() != null)
                Glide.with(getContext()).load(item.getAvatar()).circleCrop().into(avatar3);
        } else {
            item3.setClickable(false);
            avatar3.setImageResource(0);
            nickname3.setText(getResources().getString(R.string.vacant));
            nickname3.setSpecialName(false);
            value3.setVisibility(View.GONE);
            noble3.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up the views of all three slots and makes each slot container forward its clicks to
     * onClick.
     */
    private void bindViews(View view) {
        nickname1 = view.findViewById(R.id.tvNickname1);
        nickname2 = view.findViewById(R.id.tvNickname2);
        nickname3 = view.findViewById(R.id.tvNickname3);
        avatar1 = view.findViewById(R.id.ivAvatar1);
        avatar2 = view.findViewById(R.id.ivAvatar2);
        avatar3 = view.findViewById(R.id.ivAvatar3);
        value1 = view.findViewById(R.id.imgTxt1);
        value2 = view.findViewById(R.id.imgTxt2);
        value3 = view.findViewById(R.id.imgTxt3);
        item1 = view.findViewById(R.id.viewItem1);
        item2 = view.findViewById(R.id.viewItem2);
        item3 = view.findViewById(R.id.viewItem3);
        noble1 = view.findViewById(R.id.ivNoble1);
        noble2 = view.findViewById(R.id.ivNoble2);
        noble3 = view.findViewById(R.id.ivNoble3);

        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
    }


    /**
     * The arguments hold "Type" and "LiveUid", but the code here takes type and liveUid from
     * setParams; initData only checks that arguments exist.
     */
    public static RichPointRankDialog newInstance(int type, int liveUid) {
        Bundle bundle = new Bundle();
        bundle.putInt("Type", type);
        bundle.putInt("LiveUid", liveUid);
        RichPointRankDialog dialog = new RichPointRankDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void showRankList(LiveRankListModule baseModule) {
        // Only a response that HttpStatusHelp.isSuccess accepts changes the views; otherwise the
        // previous content stays.
        if (HttpStatusHelp.isSuccess(baseModule)) {
            LiveRankListModule module = (LiveRankListModule) baseModule;
            // The nickname is replaced before updateRankItems runs, so the slot shows the
            // replacement text.
            maskOwnMysteriousNickname(module.getList());
            updateRankItems(module.getList());
            richPointValueView.setText(StringUtils.formatNumber(module.getSum(), 2));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_rank_rich_point;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver() {
        return presenter;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            // The new presenter is not stored by this line; the field changes only through
            // setPresenter or attachPresenter. If it is still null afterwards, the dialog
            // dismisses itself without saving state.
            new ContributionItemPresenter(this, liveUid, getAccount().getProfile().getUserId(), 4, 0);
            if (presenter == null) {
                dismissAllowingStateLoss();
            } else {
                presenter.loadRankList();
            }
        }
    }

    @Override
    protected boolean shouldLoadAccount() {
        return true;
    }

    /**
     * Walks the list in order. For the first entry that is marked mysterious and whose uid, as a
     * string, equals the current user's id, it replaces the nickname with the mysterious_myself
     * string and stops. For example, user id "42" matches an entry with uid 42. Other entries, and
     * mysterious entries of other users, are left unchanged.
     */
    public void maskOwnMysteriousNickname(List<LiveRankListModule.ListBean> tops) {
        for (LiveRankListModule.ListBean listBean : tops) {
            if (listBean.isIs_mysterious() && getAccount().getProfile().getUserId().equals(String.valueOf(listBean.getUid()))) {
                listBean.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                break;
            }
        }
    }

    public void setParams(int type, int liveUid){
        this.type = type;
        this.liveUid = liveUid;
    }

    public void attachPresenter(LiveRankView presenter) {
        this.presenter = presenter;
        // Registering with the lifecycle lets the presenter receive this dialog's lifecycle
        // events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        closeButton = view.findViewById(R.id.ivClose);
        richPointValueView = view.findViewById(R.id.tvRichPointValue);
        detailButton = view.findViewById(R.id.tvBtnDetail);

        closeButton.setOnClickListener(this);
        detailButton.setOnClickListener(this);

        bindViews(view);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            // dismissAllowingStateLoss lets the close button work even after the state has been
            // saved.
            dismissAllowingStateLoss();
        } else if (id == R.id.tvBtnDetail) {
            // Without a presenter the detail button does nothing.
            if (presenter != null) {
                RankRichPointDialog dialog = RankRichPointDialog.newInstance(type);
                // The detail dialog gets the presenter's current rank module and is added to the
                // host activity's fragment manager, so getContext() must be an AppCompatActivity.
                dialog.setRankList(presenter.getRankModule());
                FragmentAddUtils.addFragmentDialog(((AppCompatActivity) getContext()).getSupportFragmentManager(), dialog, "dialog_rank_rich_point_detail");
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Centered, full width and fitted in height to the content, on a transparent window
            // background.
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setLayout(width, height);
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts to LiveRankView, so an object of any other type throws a ClassCastException.
        attachPresenter((LiveRankView)presenter);
    }
}
