/*
 * Shows a confirmation dialog for a charm exchange and sends the request when the user confirms.
 * newInstance stores two ids in the arguments. initControls binds the views, creates both view
 * models and starts observing the exchange result, and initData then reads the ids back and
 * displays them. Confirming disables the OK button and calls exchangeCredits. The observed result
 * re-enables the button and either reports success through ExchangeCallback or shows an error
 * toast.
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
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.ExchangeAddModule;
import com.daltador.alive.mvvm.CharmExchangeViewModel;
import com.daltador.alive.mvvm.MainViewModel;

public class CharmExchangeDialog2 extends BaseDialogFragment implements View.OnClickListener {
    private long eventId;
    private long tagId;

    private ImageView closeButton;
    private TextView cancelButton;
    private TextView okButton;

    private TextView creditsView;
    private TextView coinView;

    /**
     * Optional listener. When it is null, a successful exchange still shows its message, but the
     * dialog stays open and the wealth reload is skipped.
     */
    private ExchangeCallback callback;
    private CharmExchangeViewModel charmViewModel;
    private MainViewModel mainViewModel;

    private void observeExchangeResult() {
        charmViewModel.exchangeAddResult.observe(this, module -> handleExchangeResult((ExchangeAddModule) module));
    }

    private void handleExchangeResult(ExchangeAddModule module) {
        // Re-enabled before any checks, so a null result or a failed exchange leaves the button
        // usable for another attempt.
        okButton.setClickable(true);

        if (module != null) {
            // A ret of 0 is the only success case; any other value goes to the error branch.
            if (module.getRet() == 0) {
                if (!TextUtils.isEmpty(module.getMsg())) {
                    ContextHelper.showToast(module.getMsg(),Toast.LENGTH_SHORT);
                }
                if (callback != null) {
                    mainViewModel.loadUserWealth();
                    callback.onExchangeSuccess();
                    dismiss();
                }
            } else {
                // A failure shows the server message when there is one and the generic failure
                // string otherwise; a null module shows nothing.
                if(!TextUtils.isEmpty(module.getMsg()))
                    ContextHelper.showToast(module.getMsg(), Toast.LENGTH_SHORT);
                else
                    ContextHelper.showToast(getString(R.string.sorry_operation_failed),Toast.LENGTH_SHORT);
            }
        }
    }

    public static CharmExchangeDialog2 newInstance(long eventId, long tagId) {
        Bundle bundle = new Bundle();
        CharmExchangeDialog2 dialog = new CharmExchangeDialog2();
        // The keys "Event" and "Tag" must match the ones read in initData.
        bundle.putLong("Event", eventId);
        bundle.putLong("Tag", tagId);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_charm_exchange_confirm;
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            // Missing keys fall back to 0. eventId is shown in the credits view and tagId in the
            // coin view, as plain decimal text.
            eventId = bundle.getLong("Event", 0L);
            tagId = bundle.getLong("Tag", 0L);
            creditsView.setText(eventId+"");
            coinView.setText(tagId+"");
            okButton.setClickable(true);
        }
    }

    public void setCallback(ExchangeCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initControls(View view) {
        closeButton = view.findViewById(R.id.ivClose);
        cancelButton = view.findViewById(R.id.btnCancel);
        okButton = view.findViewById(R.id.btnOk);
        creditsView = view.findViewById(R.id.tvCredits);
        coinView = view.findViewById(R.id.tvCoin);

        cancelButton.setOnClickListener(this);
        okButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);

        // Both view models come from a provider scoped to this dialog fragment, so they belong to
        // it rather than to the host activity.
        charmViewModel = new ViewModelProvider(this).get(CharmExchangeViewModel.class);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        observeExchangeResult();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.ivClose || id == R.id.btnCancel) {
            dismiss();
        } else if (id == R.id.btnOk) {
            // Stays disabled until handleExchangeResult runs, so repeated taps cannot send a
            // second request while one is pending; only eventId is sent.
            okButton.setClickable(false);
            charmViewModel.exchangeCredits(eventId);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();

            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.CENTER);
            // The transparent background leaves only the layout's own drawing visible. The window
            // is centered and stretched to full width, with its height fitted to the content.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setLayout(width, height);
        }
    }

    public interface ExchangeCallback {
        void onExchangeSuccess();
    }
}
