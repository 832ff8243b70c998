/*
 * Lets the user enter a new fan club name in a bottom sheet and submits it in three stages. A tap
 * on the confirm view first sends the text to CheckContentHelper for a content check. If the check
 * passes, a shared confirm dialog is shown, and only its sure button calls
 * FansClubViewModel.modifyName. The request callback closes the sheet and posts a
 * FansClubModifyName event on the default EventBus. The view model and the views are fields of the
 * outer class, and the nested listener classes reach them too.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.entities.event.FansClubModifyName;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.retrofit.CheckContentHelper;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.FansClubViewModel;
import com.daltador.alive.ui.view.live.LiveFansCardLayout;

public class FansClubModifyCardDialog extends BaseDialogFragment implements View.OnClickListener {
    private TextView sureView;
    private ImageView backView;
    private LiveFansCardLayout cardLayout;
    private EditText nameInput;
    private FansClubViewModel viewModel;

    /**
     * Builds the dialog with an empty argument bundle; nothing is read back from it here.
     */
    public static FansClubModifyCardDialog newInstance() {
        Bundle bundle = new Bundle();
        FansClubModifyCardDialog fragment = new FansClubModifyCardDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club_modify_card;
    }

    @Override
    protected void initData() {
        // This uses cardLayout, so initControls must already have bound the views before initData
        // runs.
        cardLayout.setCardData(1, 1, "ABCDEFGHI");
        // The view model is scoped to this fragment, so it and its composite disposable live as
        // long as the dialog does.
        viewModel = new ViewModelProvider(this).get(FansClubViewModel.class);
    }

    @Override
    protected void initControls(View view) {
        sureView = view.findViewById(R.id.tvSure);
        backView = view.findViewById(R.id.ivBack);
        nameInput = view.findViewById(R.id.etName);
        cardLayout = view.findViewById(R.id.liveFansCardLayout);
        backView.setOnClickListener(this);
        sureView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivBack) {
            this.dismiss();
        } else if (v.getId() == R.id.tvSure) {
            // The name is captured at tap time and the listener keeps this copy, so edits made
            // after the tap do not change what is submitted.
            String name = nameInput.getText().toString();
            // The check's subscription is held in the view model's composite disposable, which
            // ties it to the view model's lifetime.
            CheckContentHelper.checkChatText(name, new ModifyNameCheckListener(this, name), viewModel.getCompositeDisposable());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Before the dialog has a window there is nothing to style, so the sheet settings are
        // skipped.
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = this.getDialog().getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams layoutParam = window.getAttributes();
        // A dimAmount of 0 leaves the content behind the sheet undimmed.
        layoutParam.dimAmount = 0.0f;
        window.setAttributes(layoutParam);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    /**
     * A non-static inner class: it keeps the checked name and the dialog, and it also reaches the
     * outer viewModel directly in submitName.
     */
    class ModifyNameCheckListener implements CheckContentHelper.ICheckTextListener {
        final FansClubModifyCardDialog dialog;
        final String name;

        ModifyNameCheckListener(FansClubModifyCardDialog dialog, String name) {
            this.dialog = dialog;
            this.name = name;
        }

        @Override
        public void onError(String err) {
            // Every check error shows the same sensitive-content toast; the err text itself is
            // never shown.
            ContextHelper.showToastFromResource(R.string.text_content_sensitive, Toast.LENGTH_SHORT);
        }

        @Override
        public void onSuccess() {
            // Ask for confirmation before submitting the new name
            TipSureCancelDialog confirmDialog = (TipSureCancelDialog) FragmentAddUtils.findFragmentByTag(dialog.getChildFragmentManager(), "dialog_tip_sure_cancel");
            // A confirm dialog already registered under this tag is reused, so repeated taps do
            // not stack new ones; its sure listener is replaced each time.
            if (confirmDialog == null) {
                confirmDialog = TipSureCancelDialog.newInstance(ContextHelper.getString(R.string.fans_club_modify_sure_tip));
            }
            ModifyNameCheckListener self = this;
            confirmDialog.setSureListener(() -> {
                self.submitName(name);
            });
            FragmentAddUtils.addFragmentDialog(dialog.getChildFragmentManager(), confirmDialog, "dialog_tip_sure_cancel");
        }

        private void submitName(String name) {
            FansClubViewModel fansClubViewModel = FansClubModifyCardDialog.this.viewModel;
            String str = name;
            // modifyName reports back through ModifyNameCallback, which keeps this listener so it
            // can reach the dialog.
            fansClubViewModel.modifyName(str, new ModifyNameCallback(this));
        }

        class ModifyNameCallback implements RequestCallback {
            final ModifyNameCheckListener checkListener;

            ModifyNameCallback(ModifyNameCheckListener checkListener) {
                this.checkListener = checkListener;
            }

            @Override
            public void onErrorCode(int errorCode) {
                // Only error code 11011 closes the sheet; any other code leaves it open.
                if (errorCode == 11011) {
                    checkListener.dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Object error) {
                // Failures are handed to RequestHelper together with this callback.
                RequestHelper.requestData(this, error);
            }

            @Override
            public void onMessage(String message) {
                ContextHelper.showToast(message, Toast.LENGTH_SHORT);
            }

            @Override
            public void onSuccess(Object data) {
                // On success the sheet closes first, and then FansClubModifyName is posted to any
                // EventBus subscribers.
                checkListener.dialog.dismiss();
                org.greenrobot.eventbus.EventBus.getDefault().post(new FansClubModifyName());
            }
        }
    }
}
