/*
 * Shows a bottom-sheet wheel of settlement date ranges and reports the one the user confirms.
 * initData reads the preselected index from the arguments and asks the presenter for the list. The
 * presenter answers through onSettleDateLoaded, which fills the wheel and keeps the raw entries in
 * dateList, so wheel indexes and list indexes match. Confirming hands the chosen entry's from and
 * to values, the shown text and the index to the listener, then closes.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import com.daltador.alive.help_classes.TimeFormatter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveSettleDateModule;
import com.daltador.alive.mvp.presenter.LiveDateChoosePresenter;
import com.daltador.alive.ui.view.live.WheelView;

import java.util.ArrayList;
import java.util.List;

import contract.DateChooseView;
import app.contract.LiveDateChoosePresenterContract;

public class LiveDateChooseDialog extends BaseDialogFragment implements View.OnClickListener, DateChooseView {

    private OnDateSelectedListener listener;

    private LiveDateChoosePresenterContract presenter;

    private WheelView wheelView;

    /**
     * Kept in the same order as the wheel items, so a wheel index picks the matching bean; null
     * until the first load arrives.
     */
    private List<LiveSettleDateModule.ListBean> dateList;
    private int position;

    public static LiveDateChooseDialog newInstance(int position) {
        Bundle args = new Bundle();
        LiveDateChooseDialog fragment = new LiveDateChooseDialog();
        // Stored under "Position" and read back under the same key in initData.
        args.putInt("Position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_live_date_choose;
    }

    @Override
    protected void initData() {
        // presenter is only assigned through setPresenter and bindPresenter, and it has to be set
        // by the time requestDateList runs a few lines down.
        new LiveDateChoosePresenter(this);
        position = 0;
        if (getArguments() != null) {
            // Without arguments the wheel starts at index 0.
            position = getArguments().getInt("Position");
        }
        presenter.requestDateList();
    }

    public void setListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }
    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((LiveDateChoosePresenterContract) presenter);
    }

    public void bindPresenter(LiveDateChoosePresenterContract presenter) {
        this.presenter = presenter;
        // Registering the presenter on this fragment's lifecycle lets it follow the dialog's
        // lifecycle events, so the contract type must be a lifecycle observer.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected void initControls(View view) {
        wheelView = view.findViewById(R.id.wheelView);
        view.findViewById(R.id.tvCancel).setOnClickListener(this);
        view.findViewById(R.id.tvSure).setOnClickListener(this);
    }

    @Override
    public void onSettleDateLoaded(LiveSettleDateModule dateModuleList) {
        List<String> list = new ArrayList<>();
        // Each entry becomes one wheel label, built from its start and end values through the
        // from_to_format string.
        for (LiveSettleDateModule.ListBean bean : dateModuleList.getList()) {
            list.add(String.format(ContextHelper.getString(R.string.from_to_format), TimeFormatter.addMinuteFormat(bean.getDateline_from()), TimeFormatter.addMinuteFormat(bean.getDateline_to())));
        }
        dateList = dateModuleList.getList();
        wheelView.setItems(list);
        // Applies the index passed to newInstance once the items exist.
        wheelView.setSelection(position);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvCancel) {
            dismiss();
        } else if (id == R.id.tvSure) {
            // The range check covers an empty list, a tap before data arrived, or an index outside
            // dateList. In those cases nothing is reported, but the dialog still closes.
            if (listener != null && dateList != null && wheelView.getSelectedIndex() >= 0 && wheelView.getSelectedIndex() < dateList.size()) {
                listener.onDateSelected(dateList.get(wheelView.getSelectedIndex()).getDateline_from(), dateList.get(wheelView.getSelectedIndex()).getDateline_to()
                        , wheelView.getSelection(), wheelView.getSelectedIndex());
            }
            dismiss();
        }
    }

    public interface OnDateSelectedListener {
        void onDateSelected(String startTime, String endTime, String content, int position);
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window != null) {
            // Bottom gravity, a transparent background, no dimming, full width and wrapped height
            // make the window sit as a sheet along the screen's lower edge.
            window.setGravity(Gravity.BOTTOM);

            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.dimAmount = 0.0f;
            window.setAttributes(windowParams);
            window.setLayout(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        }
    }
}
