/*
 * Lets the user type an id, looks up the matching user one second after the input settles, shows
 * the nickname and passes the found uid to a callback on confirm. Each text change or checkbox
 * click cancels any pending lookup, clears uid and starts a new timer. When the timer fires, the
 * view model searches, and its user-info LiveData fills uid and the nickname. Confirm succeeds
 * only while uid holds a lookup result.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.UserInfoModule;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.mvvm.UserInfoViewModel;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class InputDialog extends DialogFragment implements View.OnClickListener {

    public interface InputCallback {
        void onConfirm(String uid);
    }

    private TextView messageView;
    private TextView confirmView;
    private TextView nicknameView;
    private EditText inputView;
    private CheckBox uidCheckBox;
    private View inputContainer;
    private InputCallback callback;
    /**
     * Uid text from the latest lookup result; it is emptied whenever a new lookup is scheduled,
     * which blocks confirm until a result arrives.
     */
    private String uid;

    /**
     * Pending one-second timer; it is replaced on every new query so only the latest input gets
     * searched.
     */
    private Disposable disposable;
    private UserInfoViewModel viewModel;

    public static InputDialog newInstance(Bundle args) {
        InputDialog inputDialog = new InputDialog();
        inputDialog.setArguments(args);

        return inputDialog;
    }

    public void setCallback(InputCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if(id == R.id.viewSure) {
            // An empty uid means no result has arrived for the current input, so the dialog stays
            // open and shows a toast.
            if (!TextUtils.isEmpty(uid)) {
                // Dismisses first, then reports the uid; with no callback set, confirm just closes
                // the dialog.
                dismiss();
                if (callback != null)
                    callback.onConfirm(uid);
            }
            else {
                ContextHelper.showToastFromResource(R.string.plz_enter_correct_id, Toast.LENGTH_LONG);
            }
        }
        else if(id == R.id.cbUidx) {
            scheduleUidQuery();
        }
    }

    private void scheduleUidQuery() {
        // Cancelling the earlier timer turns a burst of keystrokes into one search. For example,
        // typing "12" and then "123" within a second searches only "123".
        if(disposable != null && !disposable.isDisposed())
            disposable.dispose();
        uid = "";
        // The timer result is delivered on the main thread because queryUid reads views and calls
        // the view model.
        disposable = Flowable.timer(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(this::queryUid, LogHelper::error);
    }

    private void queryUid(Long aLong) {
        uid = "";
        // The text is trimmed, so leading or trailing spaces don't change the search.
        viewModel.searchUser(uidCheckBox.isChecked(), inputView.getText().toString().trim());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_convert_to_input, container, false);
        messageView = v.findViewById(R.id.tvMsg);
        confirmView = v.findViewById(R.id.viewSure);
        nicknameView = v.findViewById(R.id.tvNickname);
        inputView = v.findViewById(R.id.edInput);
        uidCheckBox = v.findViewById(R.id.cbUidx);
        inputContainer = v.findViewById(R.id.viewInputContainer);

        if (getArguments() != null) {
            String message = getArguments().getString("Message");
            if (!TextUtils.isEmpty(message))
                messageView.setText(message);
        }
        confirmView.setOnClickListener(this);
        uidCheckBox.setOnClickListener(this);
        // A tap anywhere in the input container makes the edit field focusable and moves focus to
        // it.
        inputContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                inputView.setFocusable(true);
                inputView.setFocusableInTouchMode(true);
                inputView.requestFocus();
            }
        });

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clears the old nickname at once so it isn't shown next to new text while the
                // lookup waits.
                nicknameView.setText("");
                scheduleUidQuery();
            }
        });

        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the view model and its LiveData share the dialog's lifetime.
        viewModel = new ViewModelProvider(this).get(UserInfoViewModel.class);
        viewModel.getUserInfo().observe(this, object -> onUserInfoLoaded(object));
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null)
            return;

        Window window = getDialog().getWindow();
        if (window == null)
            return;

        // Centred, full width and wrap-content height, on a transparent window background so only
        // the layout's own background shows.
        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    private void onUserInfoLoaded(UserInfoModule userInfoModule) {
        // Stored as text because that is what onConfirm receives.
        uid = String.valueOf(userInfoModule.getInfo().getUid());
        nicknameView.setText(userInfoModule.getInfo().getNickname());
    }

}
