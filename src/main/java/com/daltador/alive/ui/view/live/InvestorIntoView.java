/*
 * Shows the notice for a user entering a live room, inflated from a layout with title, avatar,
 * nickname, level and icon views. The constructor inflates the layout first, then wires the avatar
 * click. It then fills the vehicle and status name tables from string resources and hides the
 * view. Tapping the avatar posts a TextOptions event on the default EventBus that carries the
 * view's tag.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import events.TextOptions;

/**
 * 直播间用户进场视图
 */
public class InvestorIntoView extends FrameLayout {

    /**
     * Sent along with each avatar-click event.
     */
    private boolean clickEnabled;
    private TextView titleView; // 进场文字描述
    private ImageView avatarView; // 用户头像
    private TextView nicknameView; // 用户昵称
    private LiveLevelLayout levelLayout; // 等级标志
    private LiveIcoLayout icoLayout; // 图标布局
    private int screenWidth;
    /**
     * Maps an English key to a localized label loaded from string resources; vehicleNames below
     * works the same way.
     */
    private Map statusNames;
    private Map vehicleNames;

    public InvestorIntoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public InvestorIntoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Views must be inflated before setupListeners runs, because it dereferences avatarView.
        initViews();
        setupListeners();
        initData();
    }

    private void initData() {
        screenWidth = My.Device.getScreenWidth();
        statusNames = new HashMap();
        vehicleNames = new HashMap();
        vehicleNames.put("bicycle", ContextHelper.getString(R.string.bicycle));
        vehicleNames.put("motorcycle", ContextHelper.getString(R.string.motorcycle));
        vehicleNames.put("car", ContextHelper.getString(R.string.car));
        vehicleNames.put("yacht", ContextHelper.getString(R.string.yacht));
        vehicleNames.put("aircraft", ContextHelper.getString(R.string.aircraft));
        statusNames.put("Riding", ContextHelper.getString(R.string.riding));
        statusNames.put("Driving", ContextHelper.getString(R.string.driving));
        // The view starts hidden.
        setVisibility(GONE);
    }

    private void setupListeners() {
        avatarView.setOnClickListener(this::onAvatarClick);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_investor_into, this);
        titleView = findViewById(R.id.tv_text);
        nicknameView = findViewById(R.id.tv_nickname);
        avatarView = findViewById(R.id.iv_avatar);
        icoLayout = findViewById(R.id.viewIco);
        levelLayout = findViewById(R.id.viewLevel);
    }

    private void onAvatarClick(View view) {
        // The tag is converted with String.valueOf, so an untagged view posts the string "null".
        EventBus.getDefault().post(new TextOptions(String.valueOf(getTag()), clickEnabled));
    }
}
