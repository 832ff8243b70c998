/*
 * A bottom-sheet dialog that shows an anchor's fan-club card and a join button, and lets the user
 * join by sending a gift. The creator passes price, gift image URL, name, anchor uid, gift id and
 * the user's gold through arguments, and initControls reads them back into fields. initData then
 * loads the club info through a fragment-scoped view model, which fills in the avatar, name and
 * member count when it arrives. Tapping join either asks for a recharge or opens a gift-tips
 * dialog. An EventBus subscription closes the dialog once the user becomes a fan of this anchor.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import app.apollo.ApolloConfig;
import app.ui.span.CenteredImageSpan;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.apollo.entities.ClientConfig;
import com.daltador.alive.common.entities.event.RoomPopupRechargeEvent;
import com.daltador.alive.common.entities.event.RoomUserBecomeFanEvent;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.module.FansClubInfoModule;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.FansClubViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.request.transition.Transition;

import glidetargets.BitmapTarget;
import glidetargets.CircleImageTarget;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

public class FansClubMemberInfoDialog2 extends
        BaseDialogFragment implements View.OnClickListener {
    /**
     * Cost of joining, formatted into the title and compared with myGold before joining.
     */
    private long price;
    /**
     * Image URL shown inline in the title and handed on to the gift-tips dialog.
     */
    private String url;
    private String name;
    /**
     * Filled from the "LiveUid" argument and used both to load club info and to match fan events.
     */
    private int anchorId;
    private int giftId;
    /**
     * The user's balance as known at creation time; it is not refreshed while the dialog is open.
     */
    private long myGold;
    private CircleImageView avatarView;
    private TextView memberCountText;
    private TextView nameText;
    private ImageView helpIcon;
    private TextView joinText;
    private FansClubViewModel viewModel;

    /**
     * A null module is ignored, so the views keep their layout defaults; module.getData() is
     * expected to be non-null whenever the module is.
     */
    private void showFansClubInfo(FansClubInfoModule module) {
        if (module != null) {
            Glide.with(avatarView.getContext())
                    .load(module.getData().getAnchorAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(new CircleImageTarget(avatarView));
            nameText.setText(String.format(ContextHelper.getString(R.string.fans_club_name),
                    module.getData().getAnchorName()));
            // The member count is built by string concatenation, e.g. label "Members" and a count
            // of 12 give "Members:12".
            memberCountText.setText(
                    ContextHelper.getString(R.string.fans_club_member)
                            + ":"
                            + module.getData().getTotalFansCount());
        }
    }

    /**
     * The uid parameter is stored under "LiveUid" and read back into anchorId; the keys here must
     * match those read in initControls.
     */
    public static FansClubMemberInfoDialog2 newInstance(long price, String url, String name,
                                                        int uid, int giftId, long myGold) {
        Bundle args = new Bundle();
        FansClubMemberInfoDialog2 fragment = new FansClubMemberInfoDialog2();
        args.putLong("Count", price);
        args.putString("url", url);
        args.putString("Name", name);
        args.putInt("LiveUid", uid);
        args.putInt("GiftId", giftId);
        args.putLong("MyGold", myGold);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Needs price, name and url to be set already, so it runs at the end of initControls after the
     * arguments are read.
     */
    private void setupTitle() {
        String title = String.format(ContextHelper.getString(R.string.fans_club_send_title),
                price, name);
        // The "icon" placeholder in the title is replaced by the loaded image.
        int start = title.indexOf("icon");
        // 4 is the length of "icon", so the span covers exactly that word; e.g. "Send 100 icon to
        // Ann" gives start 9 and end 13.
        int end = start + 4;
        final SpannableStringBuilder spannable = new SpannableStringBuilder(title);
        Glide.with(this)
                .asBitmap()
                .load(url)
                .into(
                        new BitmapTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                // The image may arrive after the fragment is detached; in that
                                // case getContext() is null and the result is dropped.
                                final Context context = getContext();

                                if (context == null) {
                                    return;
                                }

                                // Scales the bitmap to a 50dp square so the inline icon has a
                                // fixed size whatever the source size is.
                                resource =
                                        Bitmap.createScaledBitmap(
                                                resource,
                                                My.Device.dpToPixelsInt(50.0F),
                                                My.Device.dpToPixelsInt(50.0F),
                                                /* filter= */ true);
                                final CenteredImageSpan imageSpan =
                                        new CenteredImageSpan(context, resource);
                                spannable.setSpan(imageSpan, start,
                                        end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // joinText receives the formatted title only here, so until the
                                // image is ready it keeps the layout's own text.
                                joinText.setText(spannable);
                            }

                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {
                                // Ignore.
                            }
                        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fans_club_member_info_not_join;
    }

    @Override
    protected void initData() {
        // The view model is scoped to this dialog, and the observer is tied to the dialog's
        // lifecycle so updates stop after it is destroyed.
        viewModel = new ViewModelProvider(this)
                .get(
                        FansClubViewModel.class);
        viewModel.infoForUser.observe(this,
                fansClubInfoModule -> showFansClubInfo(fansClubInfoModule));
        // anchorId must already hold the argument value, which initControls sets.
        viewModel.loadInfoForUser(anchorId);
    }

    /**
     * The url parameter shadows the field url; the gift image URL is not used here. Empty or null
     * input opens nothing.
     */
    public void showHelpWebDialog(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Looks for a help dialog that is already attached under the same tag and reuses it; a new
        // one is made only when none is found.
        WebViewDialog2 newFragment =
                (WebViewDialog2)
                        FragmentAddUtils.findFragmentByTag(
                                getChildFragmentManager(),
                                "webview_dialog_new");

        if (newFragment == null) {
            newFragment = WebViewDialog2.newInstance(url);
        }

        FragmentAddUtils.addFragmentDialog(
                getChildFragmentManager(),
                newFragment,
                "webview_dialog_new");
    }

    @Override
    protected void initControls(View view) {
        // Missing arguments leave the defaults: zero for the numbers and an empty string for url
        // and name.
        if (getArguments() != null) {
            price = getArguments().getLong("Count", 0L);
            url = getArguments().getString("url", "");
            name = getArguments().getString("Name", "");
            anchorId = getArguments().getInt("LiveUid", 0);
            giftId = getArguments().getInt("GiftId", 0);
            myGold = getArguments().getLong("MyGold", 0L);
        }

        avatarView = view.findViewById(R.id.ivAvatar);
        nameText = view.findViewById(R.id.tvName);
        helpIcon = view.findViewById(R.id.ivHelp);
        memberCountText = view.findViewById(R.id.tvMemberCount);
        joinText = view.findViewById(R.id.tvJoin);
        helpIcon.setOnClickListener(this);
        memberCountText.setOnClickListener(this);
        joinText.setOnClickListener(this);
        // Runs last because the title needs the argument fields and joinText.
        setupTitle();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivHelp) {
            ClientConfig clientConfig =
                    (ClientConfig) ApolloConfig.getInstance().getConfig(ClientConfig.class);
            // The help URL comes from the remote client config at tap time, not at creation.
            showHelpWebDialog(clientConfig.getFans_club_help_url());
        } else if (v.getId() == R.id.tvMemberCount) {
        } else if (v.getId() == R.id.tvJoin) {
            // Equal gold is enough; e.g. myGold 50 with price 100 posts a recharge popup request
            // and does not open the gift dialog.
            if (myGold < price) {
                EventBus.getDefault().post(
                        new RoomPopupRechargeEvent(true, -1));
                return;
            }

            // As with the help dialog, an attached instance under this tag is reused before a new
            // one is created.
            FansClubGiftTipsDialog newFragment =
                    (FansClubGiftTipsDialog)
                            FragmentAddUtils.findFragmentByTag(
                                    getChildFragmentManager(),
                                    "dialog_send_fans_club_gift_tips");

            if (newFragment == null) {
                newFragment =
                        FansClubGiftTipsDialog.newInstance(price, url, name, anchorId, giftId);
            }

            FragmentAddUtils.addFragmentDialog(
                    getChildFragmentManager(),
                    newFragment,
                    "dialog_send_fans_club_gift_tips");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate and unregistering in onDestroy keeps the fan-event subscription
        // for the whole life of the fragment; the @Subscribe method needs this registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so dismiss() is called from the UI thread. Events for other
     * anchors are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveModifyName(RoomUserBecomeFanEvent event) {
        if (event.getAnchorId() == anchorId) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Styles the window on each start: pinned to the bottom with the sheet animation,
        // transparent background, no dimming behind it, and full width with content height.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams attr = window.getAttributes();
            attr.dimAmount = 0.f;
            window.setAttributes(attr);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
