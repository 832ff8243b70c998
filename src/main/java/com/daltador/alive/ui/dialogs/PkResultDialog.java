/*
 * Shows the result of a PK for one side. When the status is 0 it uses from_user and
 * from_value_list; for any other status it uses to_user and to_value_list. The dialog shows that
 * user's avatar and nickname plus up to three ranked entries from the matching list. The data
 * arrives only through setPkInfo, not through the argument bundle, so setPkInfo must be called
 * before initData first runs. Later calls redraw at once, because bound is then true. Before
 * display, maskMysteriousUsers rewrites every mysterious user in place inside the given
 * LiveMikeInfo, so the caller's object is changed too.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.entities.LiveMikeInfo;
import com.daltador.alive.common.retrofit.entities.PkUserInfo;
import com.daltador.alive.entities.profile.CurrentSession;

public class PkResultDialog extends BaseDialogFragment {

    /**
     * The bundle stays empty; all display data comes from setPkInfo.
     */
    public static PkResultDialog newInstance() {
        Bundle args = new Bundle();
        PkResultDialog fragment = new PkResultDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private ImageView avatarImage;
    private TextView nicknameText;
    /**
     * Slot 1 shows list entry 0, slot 2 entry 1 and slot 3 entry 2, for both the nickname views
     * and the avatar views.
     */
    private TextView rankNickname3;
    private TextView rankNickname2;
    private TextView rankNickname1;
    private ImageView rankAvatar3;
    private ImageView rankAvatar2;
    private ImageView rankAvatar1;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_room_pk_result;
    }

    /**
     * Set by setPkInfo and read by initData, which needs it to be non-null.
     */
    private LiveMikeInfo pkInfo;
    /**
     * False until initData first runs. setPkInfo uses it to decide whether to render immediately
     * or leave rendering to the normal view setup.
     */
    private boolean bound;

    @Override
    protected void initData() {
        // The flag is set before rendering, so any later setPkInfo call re-renders even if this
        // first pass stops partway.
        bound = true;
        // Status 0 selects the from side; every other value, including negative ones, selects the
        // to side.
        if (pkInfo.getStatus() == 0) {

            // Masking runs before any nickname or avatar is read, so the replacement texts and the
            // asset avatar are what gets shown. It masks both sides and both lists, not just the
            // side displayed.
            maskMysteriousUsers(pkInfo);

            nicknameText.setText(pkInfo.getFrom_user().getNickname());
            Glide.with(this).load(pkInfo.getFrom_user().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(avatarImage);
            // With a null list the rank views are left as they are: the layout's defaults on the
            // first pass, or the previous render's values after setPkInfo.
            if (pkInfo.getFrom_value_list() != null) {
                // The branches fill slots from the top and reset unused ones. For example, a list
                // of 5 fills all three slots and ignores entries 3 and 4, while a list of 2 fills
                // slots 1 and 2 and resets slot 3.
                if (pkInfo.getFrom_value_list().size() >= 3) {
                    rankNickname3.setText(pkInfo.getFrom_value_list().get(2).getNickname());
                    rankNickname2.setText(pkInfo.getFrom_value_list().get(1).getNickname());
                    rankNickname1.setText(pkInfo.getFrom_value_list().get(0).getNickname());

                    // Each nickname view's tag holds that entry's uid, and an empty string for an
                    // empty slot, so code reading the tag sees either form.
                    rankNickname3.setTag(pkInfo.getFrom_value_list().get(2).getUid());
                    rankNickname2.setTag(pkInfo.getFrom_value_list().get(1).getUid());
                    rankNickname1.setTag(pkInfo.getFrom_value_list().get(0).getUid());

                    // Rank avatars load as bitmaps into com.bumptech.glide.request.target.BitmapImageViewTarget targets with a placeholder but no
                    // error image, unlike the main avatar.
                    Glide.with(this).asBitmap().load(pkInfo.getFrom_value_list().get(2).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(rankAvatar3));
                    Glide.with(this).asBitmap().load(pkInfo.getFrom_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(rankAvatar2));
                    Glide.with(this).asBitmap().load(pkInfo.getFrom_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(rankAvatar1));
                } else if (pkInfo.getFrom_value_list().size() >= 2) {
                    rankNickname3.setText("");
                    rankNickname2.setText(pkInfo.getFrom_value_list().get(1).getNickname());
                    rankNickname1.setText(pkInfo.getFrom_value_list().get(0).getNickname());

                    rankNickname3.setTag("");
                    rankNickname2.setTag(pkInfo.getFrom_value_list().get(1).getUid());
                    rankNickname1.setTag(pkInfo.getFrom_value_list().get(0).getUid());

                    // The rank default image marks an empty slot. It is set directly, unlike the
                    // loading placeholder used for real avatars.
                    rankAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);

                    Glide.with(this).asBitmap().load(pkInfo.getFrom_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(rankAvatar2));
                    Glide.with(this).asBitmap().load(pkInfo.getFrom_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(rankAvatar1));
                } else if (pkInfo.getFrom_value_list().size() >= 1) {
                    rankNickname3.setText("");
                    rankNickname2.setText("");
                    rankNickname1.setText(pkInfo.getFrom_value_list().get(0).getNickname());

                    rankNickname3.setTag("");
                    rankNickname2.setTag("");
                    rankNickname1.setTag(pkInfo.getFrom_value_list().get(0).getUid());

                    rankAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                    rankAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);
                    Glide.with(this).asBitmap().load(pkInfo.getFrom_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(rankAvatar1));
                } else {
                    rankNickname3.setText("");
                    rankNickname2.setText("");
                    rankNickname1.setText("");

                    rankNickname3.setTag("");
                    rankNickname2.setTag("");
                    rankNickname1.setTag("");


                    rankAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                    rankAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);
                    rankAvatar1.setImageResource(R.drawable.ic_room_pk_rank_default);
                }
            }
        } else {

            maskMysteriousUsers(pkInfo);

            // Mirrors the from branch, using to_user and to_value_list with the same slot rules.
            nicknameText.setText(pkInfo.getTo_user().getNickname());
            Glide.with(this).load(pkInfo.getTo_user().getAvatar())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(avatarImage);
            // With a null to list, the rank views keep their current content, as on the from side.
            if (pkInfo.getTo_value_list() != null) {
                if (pkInfo.getTo_value_list().size() >= 3) {
                    rankNickname3.setText(pkInfo.getTo_value_list().get(2).getNickname());
                    rankNickname2.setText(pkInfo.getTo_value_list().get(1).getNickname());
                    rankNickname1.setText(pkInfo.getTo_value_list().get(0).getNickname());

                    rankNickname3.setTag(pkInfo.getTo_value_list().get(2).getUid());
                    rankNickname2.setTag(pkInfo.getTo_value_list().get(1).getUid());
                    rankNickname1.setTag(pkInfo.getTo_value_list().get(0).getUid());

                    Glide.with(this).asBitmap().load(pkInfo.getTo_value_list().get(2).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(rankAvatar3));
                    Glide.with(this).asBitmap().load(pkInfo.getTo_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(rankAvatar2));
                    Glide.with(this).asBitmap().load(pkInfo.getTo_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(rankAvatar1));
                } else if (pkInfo.getTo_value_list().size() >= 2) {
                    rankNickname3.setText("");
                    rankNickname2.setText(pkInfo.getTo_value_list().get(1).getNickname());
                    rankNickname1.setText(pkInfo.getTo_value_list().get(0).getNickname());

                    rankNickname3.setTag("");
                    rankNickname2.setTag(pkInfo.getTo_value_list().get(1).getUid());
                    rankNickname1.setTag(pkInfo.getTo_value_list().get(0).getUid());

                    rankAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);

                    Glide.with(this).asBitmap().load(pkInfo.getTo_value_list().get(1).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(rankAvatar2));
                    Glide.with(this).asBitmap().load(pkInfo.getTo_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(rankAvatar1));
                } else if (pkInfo.getTo_value_list().size() >= 1) {
                    rankNickname3.setText("");
                    rankNickname2.setText("");
                    rankNickname1.setText(pkInfo.getTo_value_list().get(0).getNickname());

                    rankNickname3.setTag("");
                    rankNickname2.setTag("");
                    rankNickname1.setTag(pkInfo.getTo_value_list().get(0).getUid());

                    rankAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                    rankAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);
                    Glide.with(this).asBitmap().load(pkInfo.getTo_value_list().get(0).getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(new com.bumptech.glide.request.target.BitmapImageViewTarget(rankAvatar1));
                } else {
                    rankNickname3.setText("");
                    rankNickname2.setText("");
                    rankNickname1.setText("");

                    rankNickname3.setTag("");
                    rankNickname2.setTag("");
                    rankNickname1.setTag("");


                    rankAvatar3.setImageResource(R.drawable.ic_room_pk_rank_default);
                    rankAvatar2.setImageResource(R.drawable.ic_room_pk_rank_default);
                    rankAvatar1.setImageResource(R.drawable.ic_room_pk_rank_default);
                }
            }
        }
    }

    /**
     * For from_user, to_user and each entry of both value lists that is flagged mysterious, this
     * replaces the nickname and avatar on the object itself. The nickname becomes the
     * "mysterious_myself" string when the entry's uid, turned into a string, equals the current
     * profile's user id, for example uid 1024 against id "1024". Otherwise it becomes the
     * "mysterious" string. Running it again on the same object sets the same values, so
     * re-rendering is harmless.
     */
    private void maskMysteriousUsers(LiveMikeInfo info) {
        if (info.getFrom_user().isIs_mysterious()) {
            if (CurrentSession
                    .getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(info.getFrom_user().getUid()))) {
                info.getFrom_user().setNickname(ContextHelper.getString(R.string.mysterious_myself));
            } else {
                info.getFrom_user().setNickname(ContextHelper.getString(R.string.mysterious));
            }
            info.getFrom_user().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
        }
        if (info.getTo_user().isIs_mysterious()) {
            if (CurrentSession
                    .getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(info.getTo_user().getUid()))) {
                info.getTo_user().setNickname(ContextHelper.getString(R.string.mysterious_myself));
            } else {
                info.getTo_user().setNickname(ContextHelper.getString(R.string.mysterious));
            }
            info.getTo_user().setAvatar("file:///android_asset/ic_mysterious_avatar.png");
        }
        // Null lists are skipped here, matching the null checks in initData.
        if (info.getFrom_value_list() != null) {
            for (PkUserInfo pkUserInfo : info.getFrom_value_list()) {
                if (pkUserInfo.isIs_mysterious()) {
                    if (CurrentSession
                            .getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(pkUserInfo.getUid()))) {
                        pkUserInfo.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        pkUserInfo.setNickname(ContextHelper.getString(R.string.mysterious));
                    }
                    pkUserInfo.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }
        if (info.getTo_value_list() != null) {
            for (PkUserInfo pkUserInfo : info.getTo_value_list()) {
                if (pkUserInfo.isIs_mysterious()) {
                    if (CurrentSession
                            .getCurrentSessionHolder().getProfile().getUserId().equals(String.valueOf(pkUserInfo.getUid()))) {
                        pkUserInfo.setNickname(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        pkUserInfo.setNickname(ContextHelper.getString(R.string.mysterious));
                    }
                    pkUserInfo.setAvatar("file:///android_asset/ic_mysterious_avatar.png");
                }
            }
        }
    }

    /**
     * Stores the data and, once initData has run, redraws straight away with the new result.
     */
    public void setPkInfo(LiveMikeInfo pkInfo) {
        this.pkInfo = pkInfo;
        if (bound) {
            initData();
        }
    }

    @Override
    protected void initControls(View view) {
        // Slot numbers in the view ids match the field names: 1 is the top entry and 3 the third.
        avatarImage = view.findViewById(R.id.ivAvatar);
        rankAvatar1 = view.findViewById(R.id.imgAva1);
        rankAvatar2 = view.findViewById(R.id.imgAva2);
        rankAvatar3 = view.findViewById(R.id.imgAva3);
        nicknameText = view.findViewById(R.id.tvNickname);
        rankNickname1 = view.findViewById(R.id.tvNickname1);
        rankNickname2 = view.findViewById(R.id.tvNickname2);
        rankNickname3 = view.findViewById(R.id.tvNickname3);
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {

            final Window window = getDialog().getWindow();

            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            final WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            window.setAttributes(wlp);
            // Unlike the gift tip dialog, the window wraps its content in both width and height.
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
