/*
 * Bottom sheet that lists contacts so the user can pick one. A pick posts an EventBus event
 * carrying the user ID as an int and the nickname cached by IMUserManager. initControls creates an
 * AtContactListPresenter with this view, and presenter must be set through setPresenter before
 * initData calls loadContacts. The loaded contacts come back through setContacts into the adapter.
 * contactType, read from the "Type" argument, picks which event class is posted and is passed on
 * to the ContactDialog opened from the list icon.
 */
package com.daltador.alive.ui.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.MessageListAdapter;
import com.daltador.alive.common.help_classes.IMUserManager;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.daltador.alive.mvp.presenter.AtContactListPresenter;
import com.tencent.imsdk.v2.V2TIMUserInfo;

import java.util.List;

import app.contract.ActionView;
import app.contract.GroupView;
import org.greenrobot.eventbus.EventBus;
import callbacks.ItemListener;
import events.IndexTextPair;
import events.TextIndexPair;

public class AtContactListDialog extends BaseDialogFragment implements GroupView, ItemListener<MessageListModel>, View.OnClickListener {
    private RecyclerView contactList;
    private MessageListAdapter contactAdapter;
    /**
     * Filled through setPresenter and bindPresenter, which also register it as an observer of this
     * fragment's lifecycle.
     */
    private ActionView presenter;
    /**
     * A value of 1 selects TextIndexPair events; any other value, including 0 when there are no
     * arguments, selects IndexTextPair.
     */
    private int contactType;

    public static AtContactListDialog newInstance(int type) {

        Bundle args = new Bundle();
        AtContactListDialog dialog = new AtContactListDialog();
        args.putInt("Type", type);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Looks for an existing child dialog under the "contact_dialog" tag first, so repeated taps do
     * not add a second copy.
     */
    private void showContactDialog() {
        ContactDialog dialog = (ContactDialog) FragmentAddUtils.findFragmentByTag(getChildFragmentManager(), "contact_dialog");
        if (dialog == null) {
            dialog = ContactDialog.newInstance(contactType);
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "contact_dialog");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_at_contact_list;
    }

    @Override
    public void setContacts(List contactList) {
        // Replaces the whole adapter list with the models that formatItem builds from the raw,
        // untyped list.
        this.contactAdapter.setNewDataAll(MessageListModel.formatItem(contactList, false));
    }

    @Override
    protected void initData() {
        if (getArguments() != null) {
            contactType = getArguments().getInt("Type");
        }
        // presenter must already be bound at this point, because loadContacts is called on it
        // directly.
        presenter.loadContacts();
    }

    @Override
    public void onItemSelected(View view, MessageListModel item) {
        onContactSelected(view, item);
    }

    public void onContactSelected(View view, MessageListModel selectModel) {
        // A contact whose user info IMUserManager does not return is ignored, so tapping it posts
        // nothing.
        V2TIMUserInfo userInfo = IMUserManager.getInstance().getUserInfo(selectModel.getContact().getUserID());
        if (userInfo != null) {
            if (contactType == 1) {
                // The user ID string is parsed as an int, so "1024" posts 1024, while a
                // non-numeric ID throws NumberFormatException.
                EventBus.getDefault().post(new TextIndexPair(Integer.parseInt(selectModel.getContact().getUserID()), userInfo.getNickName()));
            } else {
                EventBus.getDefault().post(new IndexTextPair(Integer.parseInt(selectModel.getContact().getUserID()), userInfo.getNickName()));
            }
        }
    }

    public void onContactLongPressed(View view, MessageListModel contact) {

    }

    public void bindPresenter(ActionView presenter) {
        this.presenter = presenter;
        // The presenter is added as a lifecycle observer, so it receives this fragment's lifecycle
        // callbacks from the moment it is bound.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void onItemAction(View view, MessageListModel item) {
        onContactLongPressed(view, item);
    }

    @Override
    protected void initControls(View view) {
        // The new presenter is not kept here; the presenter field is filled only through
        // setPresenter.
        new AtContactListPresenter(this);

        contactList = view.findViewById(R.id.recycler_view);
        contactList.setLayoutManager(new LinearLayoutManager(getContext()));
        contactAdapter = new MessageListAdapter();
        // Both item taps (onItemSelected) and item actions (onItemAction) from the adapter arrive
        // at this dialog.
        contactAdapter.setClickListener(this);
        contactList.setAdapter(contactAdapter);

        view.findViewById(R.id.ivContactList).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivContactList) {
            showContactDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            window.setAttributes(params);
            // The width fills the parent; the height is 0.75 times the value from
            // My.Device.getScreenHeight(), truncated to an int.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, (int) (My.Device.getScreenHeight() * 0.75f));
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        // Casts the argument to ActionView, so an object of any other type throws
        // ClassCastException.
        bindPresenter((ActionView) presenter);
    }
}
