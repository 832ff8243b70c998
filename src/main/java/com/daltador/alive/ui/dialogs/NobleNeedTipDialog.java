/*
 * Tells the user that a feature needs a noble rank and offers a way to the noble center.
 * newInstance stores a tip type and a noble id. initData reads the type to pick the title, message
 * and icon. The action button either opens the noble center for the stored id or, inside
 * ActivityLivePush, shows a toast instead, and both branches close the dialog.
 */
package com.daltador.alive.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.ui.activities.ActivityLivePush;
import com.daltador.alive.ui.activities.ActivityNobleCenter;

public class NobleNeedTipDialog extends BaseDialogFragment implements View.OnClickListener {

    private TextView actionButton;
    private TextView titleView;
    private ImageView iconView;
    private TextView messageView;

    /**
     * Reads the noble id that newInstance stored under "Extra". Fails if the dialog was created
     * without those arguments.
     */
    private Intent buildNobleCenterIntent(Activity activity) {
        return ActivityNobleCenter.newIntentWithId(activity, getArguments().getInt("Extra"));
    }

    /**
     * type 1 gives the gifts tip, 2 the danmu tip and 3 the region-wide broadcast tip. nobleId is
     * used only when the action button opens the noble center.
     */
    public static NobleNeedTipDialog newInstance(int type, int nobleId) {
        Bundle args = new Bundle();
        NobleNeedTipDialog fragment = new NobleNeedTipDialog();
        args.putInt("Type", type);
        args.putInt("Extra", nobleId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_noble_need_tip;
    }

    @Override
    protected void initData() {
        // Requires the arguments from newInstance, and views already bound by initControls.
        setTipType(getArguments().getInt("Type"));
    }

    public void setTipType(int type) {
        // Any type other than 1, 2 or 3 leaves the layout's own title, text and icon unchanged.
        if (type != 1) {
            if (type == 2) {
                this.titleView.setText(ContextHelper.getString(R.string.noble_danmu));
                // The format arguments are the required count followed by a rank name, both from
                // HPChatContextHelper. Their order must match the placeholders in noble_danmu_tip.
                this.messageView.setText(String.format(ContextHelper.getString(R.string.noble_danmu_tip), new Object[]{Integer.valueOf(HPChatContextHelper.getInstance().getNobleDanmu()), HPChatContextHelper.getInstance().getMarquisName()}));
                this.iconView.setImageResource(R.drawable.ic_need_noble_danmu);
            } else if (type == 3) {
                this.titleView.setText(ContextHelper.getString(R.string.regionwide_broadcast));
                // Same pattern as type 2, but using the overall count and the top noble name with
                // the broadcast string.
                this.messageView.setText(String.format(ContextHelper.getString(R.string.regionwide_broadcast_tip), new Object[]{Integer.valueOf(HPChatContextHelper.getInstance().getNobleOverall()), HPChatContextHelper.getInstance().getTopNobleName()}));
                this.iconView.setImageResource(R.drawable.ic_need_noble_broadcast);
            }
        } else {
            this.titleView.setText(ContextHelper.getString(R.string.noble_gifts));
            this.messageView.setText(ContextHelper.getString(R.string.noble_gifts_tip));
            this.iconView.setImageResource(R.drawable.ic_need_noble_gift);
        }

    }

    @Override
    protected void initControls(View contentView) {
        this.actionButton = contentView.findViewById(R.id.tvAction);
        this.messageView = contentView.findViewById(R.id.tvText);
        this.titleView = contentView.findViewById(R.id.tvTitle);
        this.iconView = contentView.findViewById(R.id.ivIcon);
        this.actionButton.setOnClickListener(this);
        // The close icon is not kept in a field. Both it and the action button go to onClick.
        contentView.findViewById(R.id.ivClose).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivClose) {
            dismiss();
        } else if (id == R.id.tvAction) {
            // When the host is ActivityLivePush, a toast replaces the navigation. The dialog is
            // dismissed in either case.
            if (getContext() instanceof ActivityLivePush) {
                ContextHelper.showToastFromResource(R.string.concentrate_live_stream, Toast.LENGTH_LONG);
            } else {
                // The base class passes the activity in, and the intent is built from it with the
                // stored noble id.
                startSharedElementActivity(activity -> buildNobleCenterIntent(activity));
            }
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // Centred at full width, the height wrapping the content. The
            // background is transparent and not dimmed.
            window.setGravity(Gravity.CENTER);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.dimAmount = 0.0f;
            window.setAttributes(layoutParams);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }
}
