/*
 * Draggable grid of audit images plus an add slot. An item with an empty or null title is the add
 * slot. Otherwise the title is a local file path shown as a rounded image with a delete button,
 * and a progress bar appears when the item's count is 1.
 */
package com.daltador.alive.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltador.alive.R;
import com.github.siyamed.shapeimageview.RoundedImageView;

import app.content.ItemInfo;

public class AdapterAuditImageAdd extends BaseItemDraggableAdapter<ItemInfo, BaseViewHolder> {

	@Override
	public int getItemViewType(int position) {
		if(getItem(position)==null){
			return 2;
		}
		if(TextUtils.isEmpty(getItem(position).getTitle())){
			return 2;
		}else {
			return 1;
		}

	}

	@Override
	protected void convert(BaseViewHolder holder, ItemInfo item) {
		if(TextUtils.isEmpty(item.getTitle())){
			holder.setGone(R.id.picturesUpload,true);
			holder.setGone(R.id.ivImage,false);
			holder.setVisible(R.id.ivDelete, false);
		}else {
			holder.setGone(R.id.picturesUpload,false);
			holder.setGone(R.id.ivImage,true);
			Glide.with(mContext).load("file://"+item.getTitle()).centerCrop().into((RoundedImageView) holder.getView(R.id.ivImage));
			holder.setVisible(R.id.ivDelete, true);
		}


		// Progress is the rating times 100, truncated to an int, so a rating of 0.426 shows 42.
		if(item.getCount()==1){
			holder.setGone(R.id.videoProgress,true);
			((ProgressBar)holder.getView(R.id.videoProgress)).setProgress((int) (item.getRating()*100));
		}else {
			holder.setGone(R.id.videoProgress,false);
		}

		holder.getView(R.id.ivDelete).setOnClickListener(view -> onDeleteClick(holder,item,view));
	}

	protected AdapterAuditImageAdd() {
		super(null);
	}

	private void onDeleteClick(BaseViewHolder holder,ItemInfo data,View view){

	}
}
