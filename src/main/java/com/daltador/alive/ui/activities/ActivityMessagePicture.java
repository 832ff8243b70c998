/*
 * Shows the picture carried by an instant-messaging V2TIMMessage passed as a serializable extra. A
 * GIF (mode 1) is drawn into a single ImageView by showImage. Anything else (mode 0) goes to a
 * ViewPager, which the presenter fills through showMessages. onLoadContent creates a
 * MessagePicturePresenter, which gets here through setPresenter/bindPresenter and is added as a
 * lifecycle observer. Without a message in the intent the activity closes at once.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.mvp.presenter.MessagePicturePresenter;
import com.tencent.imsdk.v2.V2TIMImageElem;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.File;
import java.util.List;

import pager.ProfileRequest;

import app.contract.IMMessageView;
import contract.MessagePictureView;
import image.util.ImageUtils;

public class ActivityMessagePicture extends HPLifecycleActivityBase implements View.OnClickListener, MessagePictureView {
    // intent extra key
    private static final String EXTRA_KEY = "Extra";

    // member objects
    private V2TIMMessage message;
    /**
     * Assigned only through setPresenter/bindPresenter. The mode 0 path in onLoadContent
     * dereferences it right after the MessagePicturePresenter constructor, so that constructor has
     * to have delivered it by then.
     */
    private IMMessageView presenter;
    // member view
    private ImageView imageView;
    private ViewPager viewPager;

    /**
     * 1 when the image's local path is a GIF according to ImageUtils.isGif, otherwise 0. It
     * chooses between the ImageView and the ViewPager.
     */
    private int mode;
    private boolean loaded = false;

    public static Intent newIntent(Context context, V2TIMMessage message) {
        Intent intent = new Intent(context, ActivityMessagePicture.class);
        intent.putExtra(EXTRA_KEY, message);
        return intent;
    }

    /**
     * The presenter is registered as a lifecycle observer, so it receives this activity's
     * lifecycle events from now on.
     */
    public void bindPresenter(IMMessageView presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void showMessages(List pictures) {
        // The ProfileRequest adapter receives the fragment manager and the picture list. Two pages
        // on each side stay loaded, and the pager opens at the index the presenter reports.
        ProfileRequest adapter = new
                ProfileRequest(this.getSupportFragmentManager(), pictures);
        this.viewPager.setAdapter(adapter);
        this.viewPager.setOffscreenPageLimit(2);
        this.viewPager.setCurrentItem(this.presenter.getPosition());
        this.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int idx) {

            }

            @Override
            public void onPageScrolled(int position, float off, int offPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int idx) {
            }
        });
    }

    @Override
    public void showError() {
        // Used when loading fails: the single ImageView falls back to the placeholder drawable.
        imageView.setImageResource(R.drawable.ic_placeholder);
    }

    @Override
    public void showImage(V2TIMMessage message) {
        // Messages that do not carry an image element are ignored.
        if (message.getElemType() != V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE)
            return;

        V2TIMImageElem image = message.getImageElem();
        // A non-empty local path is loaded directly with Glide and ends the method, so the server
        // image list is then not consulted and no download is requested.
        if (!TextUtils.isEmpty(image.getPath())) {
            Glide.with(this)
                    .asDrawable()
                    .load(new File(image.getPath()))


                    .into(this.imageView);
            return;
        }

        // Otherwise only list entries whose getType() is 1 are used. If a URL is present it is
        // handed to Glide, and for messages not sent by the current user the presenter is also
        // asked to download the images.
        for (V2TIMImageElem.V2TIMImage element : image.getImageList()) {
            if (element.getType() == 1) {

                final String uri = element.getUrl();
                if (!TextUtils.isEmpty(uri)) {
                        Glide.with(this)
                                .asDrawable()
                                .load(new File(uri))


                                .into(this.imageView);
                }
                if (!message.isSelf()) {
                    presenter.downloadImages(message);
                }
            }
        }
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext accountSession) {
        // content view
        this.setContentView(R.layout.activity_message_picture);

        // back control
        View back = this.findViewById(R.id.viewBack);
        back.setOnClickListener(this);

        // view binding
        this.imageView = this.findViewById(R.id.iv_simple);
        this.viewPager = this.findViewById(R.id.view_pager);

        // extract message from intent
        Intent intent = this.getIntent();
        // The extra is read back as a Serializable and cast, matching how newIntent stores it
        // under EXTRA_KEY.
        V2TIMMessage message = (V2TIMMessage) intent.getSerializableExtra(EXTRA_KEY);
        this.message = message;

        // nothing to show without a message
        if (null == this.message) {
            this.finish();
            return;
        }

        // create presenter
        this.mode = ImageUtils.isGif(message.getImageElem().getPath()) ? 1 : 0;
        new MessagePicturePresenter(this, message, this.mode);

        // showing modes
        if (this.mode == 1) {
            this.imageView.setVisibility(View.VISIBLE);
            this.viewPager.setVisibility(View.GONE);
        } else {
            this.viewPager.setVisibility(View.VISIBLE);
            this.imageView.setVisibility(View.GONE);
        }

        // load image
        if (this.mode == 0) {
            this.presenter.setMessage(this.message);
        } else if (this.mode == 1) {
            showImage(this.message);
        }
        StatusBarUtil.from(this)
                .setLightStatusBar(true)
                .setTransparentStatusbar(true)
                .process();
    }

    @Override
    public void onClick(View v) {
        // navigate back
        this.finishWithTransition();
    }

    @Override
    public void setPresenter(Object presenter) {
        this.bindPresenter((IMMessageView) presenter);
    }
}
