/*
 * Fills a live-room card from the model's single-item data. bindFull sets every part: online
 * count, nickname, label icon, mic or stand badge, lucky bag, anchor info and square cover. A null
 * single item leaves everything except the base overlay untouched. bindPartial treats payload 0 as
 * a full bind and otherwise redraws only the parts whose flags model.needUpdate reports, so the
 * lucky bag and anchor info change only on full binds.
 */
package app.sort.holder;

import android.text.TextUtils;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.retrofit.module.HomeSingleModule;
import com.daltador.alive.models.sort_model.LiveListModel;

import glidetargets.ImageViewTarget;

public class SingleLiveHolder extends LiveSpecialHolder {

    public SingleLiveHolder(View root) {
        super(root);
    }

    @Override
    public void bind(Object model, Object payload) {
        bindPartial(((LiveListModel) model), payload);
    }

    @Override
    public void bindModel(Object model) {
        bindFull(((LiveListModel) model));
    }

    @Override
    public void bindFull(LiveListModel model) {
        super.bindFull(model);
        HomeSingleModule.LiveSingleList singleItem = model.getSingleItem();
        if (singleItem != null) {
            // The data, user and nickname are dereferenced without checks, so a single item must
            // carry all of them.
            online.setText(String.valueOf(singleItem.getData().getOnline()));

            StringHelper.setText(name, singleItem.getData().getUser().getNickname(),
                    ((int) My.Device.dpToPixels(14)));

            // animate label
            if (!TextUtils.isEmpty(singleItem.getData().getLb_ico())) {
                labelContainer.setVisibility(View.VISIBLE);
                Glide.with(label.getContext())
                        .load(singleItem.getData().getLb_ico())
                        .into(label);
            } else {
                labelContainer.setVisibility(View.GONE);
            }

            // The cast requires cardRoot's layout params to be ConstraintLayout params. The square
            // 1:1 ratio is written to them further down, just before the cover load.
            ConstraintLayout.LayoutParams params = ((ConstraintLayout.LayoutParams)  cardRoot.getLayoutParams());
            updateLuckyBag(singleItem.getData().getUser_lucky_bag_list());

            // Type 9 shows the mic view and hides the stand. Any other type hides the mic and
            // shows the stand only when an lt_ico URL is present.
            if (singleItem.getData().getType() == 9) {
                // normal
                micView.setVisibility(View.VISIBLE);
                stand.setVisibility(View.GONE);
            } else {
                micView.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(singleItem.getData().getLt_ico())) {
                    stand.setVisibility(View.VISIBLE);
                    Glide.with(stand.getContext()).load(singleItem.getData().getLt_ico()).into(stand);
                } else {
                    stand.setVisibility(View.GONE);
                }

            }
            if (anchorInfo != null) {
                // Anchor info appears only while HPChatContextHelper reports its dialog as shown,
                // and only when this layout has the view.
                if (HPChatContextHelper.getInstance().isDialogShown()) {
                    anchorInfo.setVisibility(View.VISIBLE);
                    String anchorInfoStr = "";
                    // The text starts with the letter mapped from the anchor level, or is empty
                    // when the level has no entry. A cycle type of 1 or 2 then appends a comma and
                    // the week or day rank title, so a level with no entry yields text that starts
                    // with a comma. rankText shows only for cycle type 1 without the
                    // responsibility flag.
                    if (GlobalDef.letterByCode.containsKey(singleItem.getData().getAnchorLevel())) {
                        anchorInfoStr = (String) GlobalDef.letterByCode.get(singleItem.getData().getAnchorLevel());
                    }
                    if (singleItem.getData().getCycleType() == 1) { // 周榜
                        anchorInfoStr = anchorInfoStr + "," + ContextHelper.getString(R.string.live_rank_title_week);
                        if (singleItem.getData().isResponsibility()) {
                            rankText.setVisibility(View.GONE);
                        } else {
                            rankText.setVisibility(View.VISIBLE);
                        }
                    } else if (singleItem.getData().getCycleType() == 2) { // 日榜
                        anchorInfoStr = anchorInfoStr + "," + ContextHelper.getString(R.string.live_rank_title_day);
                        rankText.setVisibility(View.GONE);
                    } else {
                        rankText.setVisibility(View.GONE);
                    }
                    anchorInfoText.setText(anchorInfoStr);
                } else {
                    anchorInfo.setVisibility(View.GONE);
                }
            }

            params.dimensionRatio = "1:1";
            // The placeholder is shown both while loading and on error, and the bitmap is
            // delivered through ImageViewTarget.
            Glide.with(cover.getContext())
                    .asBitmap()
                    .load(singleItem.getData().getCover())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(new ImageViewTarget(cover));
        }
    }

    @Override
    public void bindPartial(LiveListModel model, Object payload) {
        super.bindPartial(model, payload);
        // Non-Integer payloads change nothing beyond the overlay refresh done by
        // super.bindPartial.
        if (payload instanceof Integer) {
            if ((Integer) payload == 0) {
                // Returning skips the per-flag sections, which bindFull already covers.
                bindFull(model);
                return;
            }
            HomeSingleModule.LiveSingleList singleItem = model.getSingleItem();
            if (singleItem == null) {
                return;
            }
            // Each flag is checked on its own, so one payload can redraw several parts: 4 is the
            // cover, 1 the online count, 8 the nickname, 1024 the mic or stand, and 512 the label.
            if (model.needUpdate((Integer) payload, 4)) {
                Glide.with(cover.getContext())
                        .asBitmap()
                        .load(singleItem.getData().getCover())
                        .placeholder(R.drawable.ic_live_placeholder)
                        .error(R.drawable.ic_live_placeholder)
                        .into(new ImageViewTarget(cover));
            }
            if (model.needUpdate((Integer) payload, 1)) {
                online.setText(String.valueOf(singleItem.getData().getOnline()));
            }
            if (model.needUpdate((Integer) payload, 8)) {
                StringHelper.setText(name, singleItem.getData().getUser().getNickname(),
                        ((int) My.Device.dpToPixels(14)));
            }
            if (model.needUpdate((Integer) payload, 1024)) {
                if (singleItem.getData().getType() == 9) {
                    // normal
                    micView.setVisibility(View.VISIBLE);
                    stand.setVisibility(View.GONE);
                } else {
                    micView.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(singleItem.getData().getLt_ico())) {
                        stand.setVisibility(View.VISIBLE);
                        Glide.with(stand.getContext()).load(singleItem.getData().getLt_ico()).into(stand);
                    } else {
                        stand.setVisibility(View.GONE);
                    }
                }
            }
            if (model.needUpdate((Integer) payload, 512)) {
                // animate label
                if (!TextUtils.isEmpty(singleItem.getData().getLb_ico())) {
                    labelContainer.setVisibility(View.VISIBLE);
                    Glide.with(label.getContext())
                            .load(singleItem.getData().getLb_ico())
                            .into(label);
                } else {
                    labelContainer.setVisibility(View.GONE);
                }
            }
        }
    }
}
