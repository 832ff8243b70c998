/*
 * Shows two avatars side by side for a LiveMikeInfo pairing and announces its own visibility on
 * the default EventBus. The constructor inflates the layout and caches both ImageViews.
 * updateAvatars then makes the view visible, which posts a SwitchHolder through the setVisibility
 * override, and fills one avatar from the sender user and the other from the receiver user.
 */
package com.daltador.alive.ui.view.room_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;

import events.SwitchHolder;

import org.greenrobot.eventbus.EventBus;

public class PKZoomView extends FrameLayout {

    private ImageView mainAvatar;
    private ImageView customerAvatar;


    /**
     * There is no Context-only constructor, so the view must come from a layout; both constructors
     * end in initViews.
     */
    public PKZoomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKZoomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Each side is handled on its own: a mysterious user gets the fixed drawable, and anyone else
     * gets their avatar URL through Glide, with the placeholder shown while loading and on
     * failure. Each call posts a visible SwitchHolder, even when the view is already shown.
     */
    public void updateAvatars(LiveMikeInfo info) {
        setVisibility(View.VISIBLE);
        if (info.getFrom_user().isIs_mysterious()) {
            mainAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            Glide.with(getContext())
                    .load(info.getFrom_user().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(mainAvatar);
        }

        if (info.getTo_user().isIs_mysterious()) {
            customerAvatar.setImageResource(R.drawable.ic_mysterious_avatar);
        } else {
            Glide.with(getContext())
                    .load(info.getTo_user().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(customerAvatar);

        }

    }

    /**
     * Inflates layout_pk_zoom as children of this view and sets both avatar fields, so it must
     * have run before updateAvatars.
     */
    public void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_pk_zoom, this);
        mainAvatar = findViewById(R.id.ivAvatarMain);
        customerAvatar = findViewById(R.id.ivAvatarCustomer);
    }


    @Override
    public void setVisibility(int visibility) {
        // The base call runs before the post, so listeners see the new state already applied;
        // INVISIBLE and GONE both send false.
        super.setVisibility(visibility);
        // tell listeners whether the zoom view is shown
        EventBus.getDefault().post(new SwitchHolder(visibility == android.view.View.VISIBLE));
    }
}
