/*
 * Shows the new-contact list in a bottom sheet covering three quarters of the screen, reusing the
 * message list layout. initControls adds a NewContactListFragment to flContainer unless one is
 * already there, and creates a NewContactPresenter for it. showText opens a nested chat dialog for
 * the chosen account, and close dismisses the sheet. The main presenter comes through setPresenter
 * and is handed to the base class as the lifecycle observer.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleObserver;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.ChatMessageMainPresenter;
import com.daltador.alive.mvp.presenter.NewContactPresenter;
import com.daltador.alive.ui.fragments.NewContactListFragment;

import app.contract.NewContactMainView;
import app.contract.NewContactMainPresenterContract;

public class NewContactDialogFragment extends BaseDialogFragment implements NewContactMainView {
    /**
     * From the "Type" argument, 0 when absent; passed to the list fragment and to chat dialogs.
     */
    private int type;
    private NewContactMainPresenterContract presenter;
    public NewContactDialogFragment() {
    }

    public static NewContactDialogFragment newInstance(int type) {
        Bundle args = new Bundle();
        NewContactDialogFragment fragment = new NewContactDialogFragment();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        // Shares the message list layout, which provides the flContainer slot.
        return R.layout .dialog_message_list;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver()
    {
        return presenter;
    }

    @Override
    protected void initData() {
    }

    public void setNewContactPresenter(NewContactMainPresenterContract presenter){
        this.presenter = presenter;
    }

    @Override
    protected boolean shouldLoadAccount() {
        // Returns true so the base class's account loading applies; showText passes getAccount()
        // to the chat presenter.
        return true;
    }

    @Override
    public void showText(String otherAccount)
    {
        // A new chat dialog and presenter are made on each call and nested in this dialog's child
        // fragments.
        UserChatDialog dialog = UserChatDialog.newInstance(otherAccount,type);
        new ChatMessageMainPresenter(dialog, getAccount());
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "chat_message_fragment");
    }

    @Override
    public void close() {
        dismiss();
    }

    @Override
    protected void initControls(View view)
    {
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        // Looked up by container id so a fragment restored after recreation is kept rather than
        // duplicated.
        NewContactListFragment fragment = (NewContactListFragment) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null)
        {
            fragment = NewContactListFragment.newInstanceWithType(type);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), fragment, R.id.flContainer);
        }
        // Runs each time initControls does, even when the fragment was reused.
        new NewContactPresenter(fragment);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    @Override
    public void onStart()
    {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null)
        {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams attr = window.getAttributes();
            attr.dimAmount = 0.0f;
            window.setAttributes(attr);
            // Three quarters of the screen height, truncated: 1920 px gives 1440 px.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, (int)(My.Device.getScreenHeight() * 0.75f));
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Anything other than an NewContactMainPresenterContract throws ClassCastException.
        setNewContactPresenter( (NewContactMainPresenterContract) presenter);
    }
}
