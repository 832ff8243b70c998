/*
 * Shows the message list in a bottom sheet covering three quarters of the screen and opens the
 * conversation dialogs that list asks for. initControls adds a MessageListFragment to flContainer
 * unless one is already there. Each MessageListView callback builds a nested dialog in this
 * fragment's child manager, pairs it with a new presenter and passes on the type argument, with
 * the account from getAccount for chats. The MessageListPresenter comes through setPresenter and
 * is handed to the base class as the lifecycle observer.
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
import com.daltador.alive.mvp.presenter.ChatTeamMainPresenter;
import com.daltador.alive.mvp.presenter.LiveNoticePresenter;
import com.daltador.alive.mvp.presenter.NewContactMainPresenter;
import com.daltador.alive.ui.fragments.MessageListFragment;

import contract.MessageListPresenter;
import contract.MessageListView;

public class MessageListDialogFragment extends BaseDialogFragment implements MessageListView
{
    private MessageListPresenter presenter;
    /**
     * From the "Type" argument, 0 when absent; passed on to the list fragment and every nested
     * dialog.
     */
    private int type;

    public static MessageListDialogFragment newInstance(int type)
    {
        Bundle args = new Bundle();
        MessageListDialogFragment fragment = new MessageListDialogFragment();
        args.putInt("Type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout .dialog_message_list;
    }

    @Override
    protected LifecycleObserver createLifecycleObserver()
    {
        // Null if setPresenter has not been called.
        return presenter;
    }

    @Override
    protected void initData() {
    }

    public void setMessageListPresenter(MessageListPresenter presenter){
        this.presenter = presenter;
    }
    @Override
    protected boolean shouldLoadAccount() {
        // Returns true so the base class's account loading applies; the chat callbacks pass
        // getAccount() to their presenters.
        return true;
    }

    @Override
    public void showChatMessageDialog(String accId)
    {
        // A new dialog and presenter are made on each call and added under a fixed tag.
        UserChatDialog dialog = UserChatDialog.newInstance(accId,type);
        new ChatMessageMainPresenter(dialog, getAccount());
        FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialog, "chat_message_fragment");
    }

    @Override
    public void showChatTeamDialog(String accId)
    {
        // Reuses an open team dialog found by tag, but still attaches a new ChatTeamMainPresenter
        // for the given accId on each call.
        ChatTeamDialog dialog = (ChatTeamDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "chat_team_fragment");
        if(dialog == null) {
            dialog = ChatTeamDialog.newInstance(accId,type);
            FragmentAddUtils.addFragmentDialogUnCheck(getChildFragmentManager(), dialog, "chat_team_fragment");
        }
        new ChatTeamMainPresenter(dialog, getAccount(), accId);
    }

    @Override
    public void showNewContactDialog()
    {
        NewContactDialogFragment fragment = NewContactDialogFragment.newInstance(type);
        new NewContactMainPresenter(fragment);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), fragment, "message_list_dialog");
    }

    @Override
    public void showLiveNoticeDialog() {
        LiveNoticeDialog dialog = LiveNoticeDialog.newInstance(4,type);
        new LiveNoticePresenter(dialog);
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "live_notice_dialog");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogEditNothing);
    }

    @Override
    protected void initControls(View view)
    {
        // Read here rather than in initData because the list fragment below needs it.
        if (getArguments() != null) {
            type = getArguments().getInt("Type");
        }
        // Looked up by container id so a fragment restored after recreation is kept instead of
        // adding a second one.
        MessageListFragment fragment = (MessageListFragment) getChildFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null)
        {
            fragment = MessageListFragment.newInstanceWithType(type);
            FragmentAddUtils.addFragmentToActivity(getChildFragmentManager(), fragment, R.id.flContainer);
        }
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
        // Throws ClassCastException for anything that is not a MessageListPresenter.
        setMessageListPresenter( (MessageListPresenter) presenter);
    }
}
