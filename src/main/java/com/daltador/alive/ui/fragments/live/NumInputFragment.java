/*
 * Number pad for entering a send amount. The adapter shows the presenter's key items in a
 * three-column grid. Key clicks edit the amount through the presenter and show the result after
 * the send_amount label. The send view posts the entered number and a gift_panel title on
 * EventBus. A "Type" argument of 2 selects a chat layout and is also passed to the adapter.
 */
package com.daltador.alive.ui.fragments.live;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterNumInput;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import events.TabIndexHolder;
import events.TitleHolder;

import app.contract.DataCallback;
import app.contract.NumInputView;

public class NumInputFragment extends ViewFragmentBase implements NumInputView, BaseQuickAdapter.OnItemClickListener, View.OnClickListener {
    private RecyclerView amountList;
    private DataCallback presenter;
    private TextView amountText;

    private int type;
    private View sendButton;

    /**
     * Without a "Type" argument the type defaults to 1 and the standard layout is used.
     */
    public static NumInputFragment newInstance() {
        Bundle bundle = new Bundle();
        NumInputFragment fragment = new NumInputFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static NumInputFragment newInstanceWithType(int type) {
        Bundle bundle = new Bundle();
        NumInputFragment fragment = new NumInputFragment();
        bundle.putInt("Type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        // Also stores type for onViewReady, so it must run before it. A fragment with null
        // arguments keeps type at 0, which still picks the standard layout.
        if(getArguments() != null) type = getArguments().getInt("Type", 1);
        if (type == 2) {
            return R.layout.fragment_chat_gift_num_input;
        }
        return R.layout.fragment_num_input;
    }

    @Override
    public void onViewReady() {
        amountText.setText(getResources().getString(R.string.send_amount));
        // presenter must already be bound here, since its data backs the adapter.
        BaseQuickAdapter<AdapterNumInput.NumInputItem, BaseViewHolder> adapter = new AdapterNumInput(presenter.getData(), type);
        adapter.setOnItemClickListener(this);
        adapter.bindToRecyclerView(amountList);
    }

    public void bindPresenter(DataCallback presenter) {
        this.presenter = presenter;
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void initControls(View rootView) {
        amountText = rootView.findViewById(R.id.tvNum);
        amountList = rootView.findViewById(R.id.recycler_view);
        sendButton = rootView.findViewById(R.id.viewSend);
        sendButton.setOnClickListener(this);
        amountList.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.viewSend) {
            // Posts the current input number first, then the gift_panel title.
            org.greenrobot.eventbus.EventBus.getDefault().post(new TabIndexHolder(presenter.getInputNumber()));
            org.greenrobot.eventbus.EventBus.getDefault().post(new TitleHolder("gift_panel"));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    /**
     * The local type shadows the field of the same name, which holds the layout type, and view
     * types other than the three listed are ignored. Each branch shows the send_amount label
     * followed by the string the presenter returns, and clearing also posts the gift_panel title.
     */
    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // View types: -2 delete key, -1 clear key, 1 number key
        int type = baseQuickAdapter.getItemViewType(i);
        if (type == -2) {
            amountText.setText(getResources().getString(R.string.send_amount) + presenter.delete());
        } else if (type == -1) {
            presenter.clear();
            amountText.setText(getResources().getString(R.string.send_amount));
            org.greenrobot.eventbus.EventBus.getDefault().post(new TitleHolder("gift_panel"));
        } else if (type == 1) {
            // Appends the digit of the clicked item, read from the adapter's data at the same
            // position.
            amountText.setText(getResources().getString(R.string.send_amount)
                    + presenter.appendDigit(((AdapterNumInput) baseQuickAdapter).getData().get(i).getNum()));
        }
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((DataCallback)presenter);
    }
}
