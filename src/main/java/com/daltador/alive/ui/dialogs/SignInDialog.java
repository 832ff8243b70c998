/*
 * Shows the sign-in days from a SignModule in a four-column grid, with a check-in button whose
 * look depends on the sign-in status. Closing and checking in each notify the optional
 * SignInCallback, post a SignIsShowEvent on the default EventBus and dismiss the dialog. onStart
 * makes the dialog non-cancelable and full-screen, so the user leaves it only through those two
 * buttons.
 */
package com.daltador.alive.ui.dialogs;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterSignIn;
import com.daltador.alive.common.entities.event.SignIsShowEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.SignModule;
import com.daltador.alive.common.utils.AdjustUtils;

import java.util.ArrayList;

/**
 * Sign-in grid dialog. signData is set only through newInstance and is held only in a field, so a
 * dialog the system recreates has none and closes at once; a given one's getData() must be
 * non-null before initData runs.
 */
public class SignInDialog extends AbstractPresenterDialog implements View.OnClickListener {
    private ImageView closeButton;
    private RecyclerView signRecycler;
    private TextView checkInButton;
    private SignModule signData;
    private AdapterSignIn signAdapter;
    private SignInCallback callback;

    public interface SignInCallback{
        void onClose();
        void onCheckIn();
    }

    public static SignInDialog newInstance(SignModule signData) {
        SignInDialog dialog=new SignInDialog();
        dialog.signData=signData;
        return dialog;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sign;
    }

    @Override
    protected void initData() {
        // A missing module closes the dialog before any view setup, so nothing below runs with
        // null data.
        if (signData == null) {
            dismiss();
            return;
        }
        // The open event is tracked each time the dialog is set up with data.
        AdjustUtils.trackEvent(AdjustUtils.signinSevenOpen);
        signRecycler.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager= new GridLayoutManager(getContext(),4);
        signRecycler.setLayoutManager(gridLayoutManager);
        // The adapter starts with an empty list and gets the day list right after it is bound.
        signAdapter = new AdapterSignIn(new ArrayList<>());
        signAdapter.bindToRecyclerView(signRecycler);
        signAdapter.setNewData(signData.getData().getSignInDetailList());
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 6 spans two columns: with seven days, positions 0 to 3 fill the first
                // row, and 4, 5 and the double-width 6 fill the second, 1 + 1 + 2 = 4 spans.
                return position==6?2:1;
            }
        });
        // Status 1 shows the signed label and disables the button; setOnClickListener makes a view
        // clickable again, so this holds only if initData runs after initControls. Any other
        // status shows the sign-in label.
        if (signData.getData().getSignInStatus()==1){
            checkInButton.setText(ContextHelper.getString( R.string.task_center_signed));
            checkInButton.setBackgroundResource(R.drawable.shape_btn_bg_normal_gray);
            checkInButton.setClickable(false);
        }else {
            checkInButton.setText(ContextHelper.getString( R.string.sign_in));
            checkInButton.setBackgroundResource(R.drawable.skin_guardian_action_bg);
        }
    }

    public void setCallback(SignInCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void initControls(View rootView) {
        closeButton = rootView.findViewById(R.id.ivClose);
        signRecycler = rootView.findViewById(R.id.rvSignData);
        checkInButton = rootView.findViewById(R.id.tvCheckIn);
        closeButton.setOnClickListener(this);
        checkInButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.ivClose) {
            // Event 1 is posted only while the status is 0, and the callback runs before the
            // dialog is dismissed.
            if (signData.getData().getSignInStatus()==0){
                org.greenrobot.eventbus.EventBus.getDefault().post(new SignIsShowEvent(1));
            }
            if (callback!=null){
                callback.onClose();
            }
            dismiss();
        }else if (id==R.id.tvCheckIn){
            if (callback!=null){
                callback.onCheckIn();
            }
            // Check-in posts event 2 whatever the status, after the callback.
            org.greenrobot.eventbus.EventBus.getDefault().post(new SignIsShowEvent(2));
            dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null) {
            // A non-cancelable dialog ignores both the back key and touches outside it.
            getDialog().setCancelable(false);
            getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // swallow the first back press so the dialog cannot be dismissed with it
                    if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {

                        return true;
                    }
                    return false;
                }
            });
            Window window = getDialog().getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                window.setAttributes(params);
                // Unlike the centered tip dialog, this window fills the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            }
        }


    }
}
