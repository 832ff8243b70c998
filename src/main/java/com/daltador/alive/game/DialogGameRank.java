/*
 * Shows the full ranking list in a centered, full-width dialog, using the entries handed to
 * newInstance. The list is kept in a field rather than in arguments, so a dialog recreated through
 * the empty constructor shows an empty list. When the dialog is destroyed it posts
 * GameRankCloseEvent, which DialogGameList uses to restore the panels it hid before opening this
 * dialog.
 */
package com.daltador.alive.game;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DialogGameRank extends DialogFragment  implements View.OnClickListener{
    public final static String TAG = "live_game_rank_dialog";
    public DialogGameRank() {
    }

    private RecyclerView mRecyclerViewRank;

    private AdapterRankList mAdapterRank;
    /**
     * This is the same list object the caller passed, not a copy. When it is null, the adapter
     * stays empty.
     */
    private List<LiveRankListModule.ListBean> dataList;

    public static DialogGameRank newInstance( List<LiveRankListModule.ListBean> dataList) {
        DialogGameRank mD =  new DialogGameRank();
        mD.setDataList(dataList);
        return mD;
    }

    public void setDataList(List<LiveRankListModule.ListBean> dataList) {
        this.dataList = dataList;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initControls(view);
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.dialog_game_rank_list, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Posted on every destruction, whether the dialog was closed through ivClose or any other
        // way.
        EventBus.getDefault().post(new GameRankCloseEvent());
    }

    @Override
    public void onStart() {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window != null) {
            // Centered with no window animation and no dimming. The width is the full screen and
            // the height follows the content.
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(0);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            window.setLayout(My.Device.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

    }

    protected void initControls(View view) {
        view.findViewById(R.id.ivClose).setOnClickListener(this);
        mRecyclerViewRank = view.findViewById(R.id.recycler_view_rank);
        mRecyclerViewRank.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty and receives the stored list only if setDataList ran before the
        // view was created. A later setDataList does not reach the adapter.
        mAdapterRank = new AdapterRankList(new ArrayList<>());
        mAdapterRank.bindToRecyclerView(mRecyclerViewRank);

        if(this.dataList!= null){
            mAdapterRank.setNewData(this.dataList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose: {
                DialogGameRank.this.dismiss();
                break;
            }
            default:
                break;
        }
    }

}
