/*
 * Renders the room user list with five row layouts keyed by view types 0 to 4, registered in the
 * constructor. Only type 0 rows carry user data: avatar frame, gender and age, grade, role and
 * noble icons, a noble-dependent background, avatar and nickname (masked for mysterious users) and
 * a gold value. Type 2 shows a text line, types 3 and 4 expose an action button to the child-click
 * listener, and type 1 binds nothing.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.module.LiveUserListModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.ImageWithTextView;
import com.daltador.alive.ui.view.live.LiveIcoLayout;
import com.daltador.alive.ui.view.live.LiveLevelLayout;
import com.daltador.alive.ui.view.live.SpecialNicknameView;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class AdapterRoomUserListItem extends BaseMultiItemQuickAdapter<LiveUserListModule.ListBean.ListSubBean, BaseViewHolder> {

    public AdapterRoomUserListItem(List<LiveUserListModule.ListBean.ListSubBean> data) {
        super(data);
        // These numbers must match the cases in convert and the item type each list entry reports.
        addItemType(0, R.layout.layout_room_user_list_item);
        addItemType(1, R.layout.layout_room_user_list_empty_item);
        addItemType(2, R.layout.layout_room_user_list_footer_item);
        addItemType(3, R.layout.layout_room_user_list_noble_item);
        addItemType(4, R.layout.layout_room_user_list_vip_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveUserListModule.ListBean.ListSubBean item) {

        switch (helper.getItemViewType()) {
            case 0:
                ImageView ivAvatarFrame = helper.getView(R.id.ivAvatarFrame);
                // The frame view is shown only when both the frame holder and its frame exist;
                // otherwise it is hidden so a recycled row does not keep an old frame.
                if (null != item.getUser_frame()
                        && null != item.getUser_frame().getFrame()) {
                    ivAvatarFrame.setVisibility(View.VISIBLE);
                    // A WebP URL is preferred; the same FitCenter is applied to static bitmaps
                    // and, through WebpDrawableTransformation, to animated WebP frames, so both
                    // scale alike. Without a WebP URL the plain image URL is loaded.
                    if (!TextUtils.isEmpty(item.getUser_frame().getFrame().getWebp())) {
                        FitCenter bitmapTransform = new FitCenter();
                        Glide.with(ivAvatarFrame)
                                .load(item.getUser_frame().getFrame().getWebp())
                                .optionalTransform(bitmapTransform)
                                .optionalTransform(com.bumptech.glide.integration.webp.decoder.WebpDrawable.class, new WebpDrawableTransformation(bitmapTransform))
                                .into(ivAvatarFrame);

                    } else {
                        Glide.with(ivAvatarFrame).load(item.getUser_frame().getFrame().getImage()).into(ivAvatarFrame);
                    }
                } else {
                    ivAvatarFrame.setVisibility(View.GONE);
                }

                GenderView genderView = helper.getView(R.id.genderView);
                genderView.setGenderAndAge(item.getGender(), item.getAge());

                LiveLevelLayout levelLayout = helper.getView(R.id.viewLevel);
                levelLayout.setGrade(item.getGrade());

                LiveIcoLayout icoLayout = helper.getView(R.id.viewIco);
                // Icons are collected in order, role icon first and then noble icon; an empty list
                // is passed when neither exists.
                List<String> icos = new ArrayList<>();
                if (null != item.getUser_role()
                        && null != item.getUser_role().getRole()
                        && !TextUtils.isEmpty(item.getUser_role().getRole().getIco())) {
                    icos.add(item.getUser_role().getRole().getIco());
                }
                if (null != item.getUser_noble()
                        && null != item.getUser_noble().getNoble()
                        && !TextUtils.isEmpty(item.getUser_noble().getNoble().getIco())) {
                    icos.add(item.getUser_noble().getNoble().getIco());
                    // Noble ids 1 to 3 share the third background, 4 takes the second and 5 the
                    // first; 0 and any other id clear the background.
                    switch (item.getUser_noble().getNoble().getId()) {
                        case 1:
                        case 2:
                        case 3:
                            helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_room_user_list_noble_bg3);
                            break;
                        case 4:
                            helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_room_user_list_noble_bg2);
                            break;
                        case 5:
                            helper.setBackgroundRes(R.id.viewRoot, R.drawable.skin_room_user_list_noble_bg1);
                            break;
                        case 0:
                        default:
                            helper.setBackgroundRes(R.id.viewRoot, 0);
                    }
                } else {
                    // Clearing here, as in the default case, stops recycled rows from keeping
                    // another user's noble background.
                    helper.setBackgroundRes(R.id.viewRoot, 0);
                }
                icoLayout.setIcons(icos);

                SpecialNicknameView tvNickname = helper.getView(R.id.tvNickname);

                ImageView ivAvatar = helper.getView(R.id.ivAvatar);
                // Mysterious users get a fixed avatar and a masked name; the current user sees a
                // distinct label on their own row.
                if (null != item.getSetting()
                        && item.getSetting().isIs_mysterious()) {
                    ivAvatar.setImageResource(R.drawable.ic_mysterious_avatar);

                    String myUid = CurrentSession.getInstance().getProfile().getUid();
                    // The item's numeric uid is turned into a string to compare with the session
                    // profile's string uid, so uid 1024 matches "1024".
                    if (myUid.equals(String.valueOf(item.getUid()))) {
                        tvNickname.setText(ContextHelper.getString(R.string.mysterious_myself));
                    } else {
                        tvNickname.setText(ContextHelper.getString(R.string.mysterious));
                    }
                } else {
                    // The same placeholder drawable is shown while loading and when the load
                    // fails.
                    Glide.with(ivAvatar)
                            .load(item.getAvatar())
                            .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                            .error(R.drawable.ic_head_portrait_placeholder_figure)
                            .into(ivAvatar);

                    tvNickname.setText(item.getNickname());
                }

                // Exclusive-name styling is applied after either text branch, so it holds for
                // masked names too.
                tvNickname.setSpecialName(item.isIs_exclusive_nickname());

                ImageWithTextView imgTxtGold = helper.getView(R.id.imgTxtGold);
                // The gold value is shown unformatted, exactly as String.valueOf gives it.
                imgTxtGold.setText(String.valueOf(item.getValue()));
                break;
            case 2:
                // Type 2 rows reuse the nickname field as their display text.
                helper.setText(R.id.tvText, item.getNickname());
                break;
            case 1:
                break;
            case 3:
            case 4:
                // Registering the child click lets the adapter's item-child-click listener receive
                // taps on the action button of both type 3 and type 4 rows.
                helper.addOnClickListener(R.id.tvAction);
                break;
        }
    }
}
