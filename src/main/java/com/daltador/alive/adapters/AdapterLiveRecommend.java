/*
 * Binds recommended live-room entries to a single layout: online text, nickname, label icon, mic
 * or stand indicator, a lucky-bag badge and the cover. The label, mic and cover rules match
 * AdapterLiveMultiItem. showLuckyBag picks the badge drawable from the entry's lucky-bag list and
 * restarts a shake animation on every bind.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module_interface.LiveListData;

import com.daltador.alive.adapters.AvatarTarget;

import java.util.List;

public class AdapterLiveRecommend extends BaseQuickAdapter<LiveListData, BaseViewHolder> {
	public AdapterLiveRecommend( List data) {
		super( R.layout.layout_live_recommend_adapter_item, data);
	}

	@Override
	protected void convert(BaseViewHolder holder, LiveListData data) {
		// The online count comes from the preformatted getOnline__str string rather than from a
		// number.
		holder.setText( R.id.tvOnline, data.getOnline__str());

		StringHelper.setText((TextView) holder.getView( R.id.tvName), data.getUser().getNickname(),
				(int) My.Device.dpToPixels( 14));

		View containerLabel = holder.getView( R.id.containerLabel);
		ImageView ivLabel = (ImageView) holder.getView( R.id.ivLabel);
		if (!TextUtils.isEmpty(data.getLb_ico())) {
			containerLabel.setVisibility(View.VISIBLE);

			Glide.with(ivLabel.getContext())
					.load(data.getLb_ico())
					.into(ivLabel);
		} else {
			containerLabel.setVisibility(View.GONE);
		}

		// 麦克风类型
		ImageView ivStand = (ImageView) holder.getView( R.id.ivStand);
		View llMic = holder.getView( R.id.llMic);

		// 礼包
		ImageView ivLuckyBag = (ImageView) holder.getView( R.id.ivLuckyBag);
		// Runs on every bind so that a recycled holder's badge is hidden or replaced for the new
		// entry.
		showLuckyBag(ivLuckyBag, data.getUser_lucky_bag_list());

		// type 9 shows llMic and hides ivStand; otherwise ivStand appears only when lt_ico is
		// non-empty.
		if (data.getType() == 9) {
			// 麦克风
			llMic.setVisibility(View.VISIBLE);
			ivStand.setVisibility(View.GONE);
		} else {
			llMic.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(data.getLt_ico())) {
				ivStand.setVisibility(View.VISIBLE);
				Glide.with(ivStand.getContext())
						.load(data.getLt_ico())
						.into(ivStand);
			} else {
				ivStand.setVisibility(View.GONE);
			}
		}



		// 加载封面
		ImageView ivCover = (ImageView) holder.getView( R.id.ivCover);
		RequestBuilder glideRequest = Glide.with(ivCover.getContext())
				.asBitmap()
				.load(data.getCover())
				.placeholder( R.drawable.ic_live_placeholder)
				.error( R.drawable.ic_live_placeholder);
		glideRequest.into(new AvatarTarget(ivCover));

	}

	/**
	 * 显示用户礼包
	 */
	public void showLuckyBag(ImageView ivLuckyBag, List<LiveListData.LuckyBagSampleInfo> luckyBagList) {
		// A missing view makes this a no-op, and a null or empty list hides the badge before any
		// image or animation work.
		if (null == ivLuckyBag) {
			return;
		}

		if (null == luckyBagList || luckyBagList.size() <= 0) {
			ivLuckyBag.setVisibility(View.GONE);
			return;
		}

		ivLuckyBag.setVisibility(View.VISIBLE);

		boolean isLuckyBagForAll = false;
		// The loop stops at the first entry of type 2. For example, types [1, 2, 1] select the
		// receive-all drawable, while [1, 1] keep the plain receive drawable.
		for (LiveListData.LuckyBagSampleInfo luckyBagSampleInfo : luckyBagList) {
			if (luckyBagSampleInfo.getType() == 2) {
				isLuckyBagForAll = true;
				break;
			}
		}

		// 根据礼包类型区分显示标签
		if (isLuckyBagForAll) {
			Glide.with(ivLuckyBag).load(R.drawable.ic_lucky_bag_receive_all)
					.into(ivLuckyBag);
		} else {
			Glide.with(ivLuckyBag).load(R.drawable.ic_lucky_bag_receive)
					.into(ivLuckyBag);
		}

		//播放动画
		Animation shake = AnimationUtils.loadAnimation(ivLuckyBag.getContext(), R.anim.shake_left_right);
		ivLuckyBag.startAnimation(shake);
	}


}
