/*
 * Runs the page where the user sends a lucky bag. The user picks a coin amount from up to four
 * tiles, a recipient count from up to four chips, and either immediate or delayed sending. Every
 * choice is stored in the presenter, which onViewReady seeds with the config defaults. Taps go
 * through onClick to the select methods, which update the presenter and redraw the highlight. The
 * send button runs several checks and then opens a confirmation dialog whose confirm calls
 * presenter.sendLuckyBag. onLuckyBagSent and the balance check both close the parent fragment,
 * which must be a DialogFragment.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.retrofit.entities.LuckyBagConfigInfoWithType;
import com.daltador.alive.common.retrofit.module.LuckyBagSendModule;
import com.daltador.alive.databinding.FragmentLuckyBagSendBinding;
import com.daltador.alive.databinding.LayoutLuckyBagSendCoinItemBinding;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.LiveLuckyBagSendPagePresenter;
import com.daltador.alive.mvp.presenter.LiveLuckyBagSendPresenter;
import com.daltador.alive.ui.activities.PresenterFragmentBase;
import com.daltador.alive.ui.dialogs.LuckyBagTipsDialog;

import org.greenrobot.eventbus.EventBus;

import events.InsufficientBalanceEvent;

import app.contract.LuckyBagCallback;

public class LuckyBagSendFragment extends PresenterFragmentBase<FragmentLuckyBagSendBinding, LiveLuckyBagSendPagePresenter> implements LuckyBagCallback, View.OnClickListener {

    /**
     * Stores type in the arguments under the key "Tag", so any reader of the arguments must use
     * that exact key.
     */
    public static LuckyBagSendFragment newInstance(int type) {

        Bundle args = new Bundle();
        LuckyBagSendFragment fragment = new LuckyBagSendFragment();
        args.putInt("Tag", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing is prepared here; all listeners and content are set in onViewReady.
     */
    @Override
    protected void setupViews() {
    }

    @Override
    protected void onViewReady() {

        binding.tvSend.setOnClickListener(this);
        binding.tvSendNow.setOnClickListener(this);
        binding.tvSendAfter.setOnClickListener(this);

        // The three arrays are parallel, so slot i of each is the same on-screen position. The
        // loop runs over these four slots, so config list entries past index 3 are never shown.
        LayoutLuckyBagSendCoinItemBinding[] luckyBags = new LayoutLuckyBagSendCoinItemBinding[]{binding.luckyBag1, binding.luckyBag2, binding.luckyBag3, binding.luckyBag4};
        TextView[] textViews = new TextView[]{binding.tvCount1, binding.tvCount2, binding.tvCount3, binding.tvCount4};
        int[] icons = new int[]{R.drawable.ic_lucky_bag_1, R.drawable.ic_lucky_bag_2, R.drawable.ic_lucky_bag_3, R.drawable.ic_lucky_bag_4};

        // selectLuckyBag and selectCount call createConfigInfo again and index into its lists. The
        // tile and chip positions stay correct only while it returns the lists in the same order.
        LuckyBagConfigInfoWithType info = presenter.createConfigInfo();

        // Seeds the totals from the defaults, so pressing send without touching any tile still
        // uses valid values.
        presenter.setCoinTotal(info.getCoinDefault());
        presenter.setCountTotal(info.getCountDefault());

        for (int i = 0; i < luckyBags.length; i++) {

            LayoutLuckyBagSendCoinItemBinding itemBinding = luckyBags[i];
            // Type 1 gets the red gradient, every other type the orange one
            itemBinding.llLuckyBag.setBackgroundResource(presenter.getType() == 1 ? R.drawable.shape_corner_t9_gradient_ffee6b84_ffc13838 : R.drawable.shape_corner_t9_gradient_fff9ac27_ffd35416);
            // Slots past the list size are made INVISIBLE, which keeps their space so the row does
            // not shift. Their listener is removed, so a hidden slot can never pass an
            // out-of-range index to selectLuckyBag. For example, a three-entry coin list hides
            // slot 3.
            if (i >= info.getCoinList().size()) {
                itemBinding.getRoot().setVisibility(View.INVISIBLE);
                itemBinding.getRoot().setOnClickListener(null);
            } else {
                itemBinding.getRoot().setVisibility(View.VISIBLE);
                itemBinding.getRoot().setOnClickListener(this);

                long value = info.getCoinList().get(i);
                itemBinding.tvNum.setText(String.valueOf(value));
                itemBinding.ivCoin.setBackgroundResource(icons[i]);
                // The check mark goes on every tile whose value equals the default. If no entry
                // matches, no tile starts marked.
                itemBinding.ivChoice.setVisibility(value == info.getCoinDefault() ? View.VISIBLE : View.INVISIBLE);
            }

            TextView textView = textViews[i];
            if (i >= info.getCountList().size()) {
                textView.setVisibility(View.INVISIBLE);
                textView.setOnClickListener(null);
            } else {
                textView.setVisibility(View.VISIBLE);
                textView.setOnClickListener(this);

                long value = info.getCountList().get(i);
                textView.setText(String.valueOf(value));
                // The chip matching the default count gets the bordered background and the red
                // text. The other chips get the plain background and the muted text, the same pair
                // that selectCount uses.
                textView.setBackgroundResource(value == info.getCountDefault() ? R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2 : R.drawable.shape_corner_8_solid_fffae9cd);
                textView.setTextColor(value == info.getCountDefault() ? 0xffdb361b : 0xffcf9a7b);
            }
        }
    }

    /**
     * Reads the coin list at index, which onClick only passes for visible tiles, so the index is
     * within the list. All four marks are cleared first, so exactly one tile shows the mark
     * afterwards.
     */
    public void selectLuckyBag(int index) {

        presenter.setCoinTotal(presenter.createConfigInfo().getCoinList().get(index));

        binding.luckyBag1.ivChoice.setVisibility(View.INVISIBLE);
        binding.luckyBag2.ivChoice.setVisibility(View.INVISIBLE);
        binding.luckyBag3.ivChoice.setVisibility(View.INVISIBLE);
        binding.luckyBag4.ivChoice.setVisibility(View.INVISIBLE);

        switch (index) {
            case 0:
                binding.luckyBag1.ivChoice.setVisibility(View.VISIBLE);
                break;
            case 1:
                binding.luckyBag2.ivChoice.setVisibility(View.VISIBLE);
                break;
            case 2:
                binding.luckyBag3.ivChoice.setVisibility(View.VISIBLE);
                break;
            case 3:
                binding.luckyBag4.ivChoice.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Works like selectLuckyBag: it stores the count at index, resets all four chips to the plain
     * style, then restyles only the chosen chip.
     */
    public void selectCount(int index) {

        presenter.setCountTotal(presenter.createConfigInfo().getCountList().get(index));

        binding.tvCount1.setBackgroundResource(R.drawable.shape_corner_8_solid_fffae9cd);
        binding.tvCount2.setBackgroundResource(R.drawable.shape_corner_8_solid_fffae9cd);
        binding.tvCount3.setBackgroundResource(R.drawable.shape_corner_8_solid_fffae9cd);
        binding.tvCount4.setBackgroundResource(R.drawable.shape_corner_8_solid_fffae9cd);

        binding.tvCount1.setTextColor(0xffcf9a7b);
        binding.tvCount2.setTextColor(0xffcf9a7b);
        binding.tvCount3.setTextColor(0xffcf9a7b);
        binding.tvCount4.setTextColor(0xffcf9a7b);

        switch (index) {
            case 0:
                binding.tvCount1.setBackgroundResource(R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2);
                binding.tvCount1.setTextColor(0xffdb361b);
                break;
            case 1:
                binding.tvCount2.setBackgroundResource(R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2);
                binding.tvCount2.setTextColor(0xffdb361b);
                break;
            case 2:
                binding.tvCount3.setBackgroundResource(R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2);
                binding.tvCount3.setTextColor(0xffdb361b);
                break;
            case 3:
                binding.tvCount4.setBackgroundResource(R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2);
                binding.tvCount4.setTextColor(0xffdb361b);
                break;
        }

    }

    /**
     * Passes index straight to setSendSeconds: 0 for the now button and 1 for the after button.
     * Any other value is stored but leaves both buttons unchanged.
     */
    public void selectSendTime(int index) {

        presenter.setSendSeconds(index);

        if (index == 0) {

            binding.tvSendNow.setBackgroundResource(R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2);
            binding.tvSendNow.setTextColor(0xffdb361b);

            binding.tvSendAfter.setBackgroundResource(R.drawable.shape_corner_8_solid_fffae9cd);
            binding.tvSendAfter.setTextColor(0xffcf9a7b);

        } else if (index == 1) {

            binding.tvSendNow.setBackgroundResource(R.drawable.shape_corner_8_solid_fffae9cd);
            binding.tvSendNow.setTextColor(0xffcf9a7b);

            binding.tvSendAfter.setBackgroundResource(R.drawable.layer_border2_shape_corner_8_solid_fffae9cd_2);
            binding.tvSendAfter.setTextColor(0xffdb361b);
        }

    }

    @Override
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.tv_send) {
            // While the ads flag is set, sending is refused with a toast and none of the later
            // checks run.
            if (HPChatContextHelper.getInstance().isAdsEnabled()) {
                ContextHelper.showToastFromResource(R.string.official_invisible, Toast.LENGTH_LONG);
                return;
            }

            // A second tap on send within 1000 ms is ignored, so one gesture cannot open two
            // confirmation dialogs.
            if (CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.id.tv_send, 1000))
                return;

            // Only the coin total is compared with the static gold balance. For example, a total
            // of 500 against a gold balance of 300 shows the toast, posts InsufficientBalanceEvent
            // and closes the parent.
            if (presenter.getCoinTotal() > LiveLuckyBagSendPresenter.gold) {
                ContextHelper.showToast(ContextHelper.getString(R.string.insufficient_balance), Toast.LENGTH_LONG);
                EventBus.getDefault().post(new InsufficientBalanceEvent());
                // The cast throws ClassCastException if the parent is not a DialogFragment.
                FragmentAddUtils.dismissDialog((DialogFragment) getParentFragment());
                return;
            }

            // The confirmation dialog gets the totals as they are at this moment; later taps do
            // not change what it shows.
            LuckyBagTipsDialog dialog = LuckyBagTipsDialog.newInstance(presenter.getCoinTotal(), presenter.getCountTotal(), presenter.getType());
            dialog.setListener(new LuckyBagTipsDialog.OnLuckyBagActionListener() {
                @Override
                public void onCancel(DialogFragment dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onConfirm(DialogFragment dialog) {
                    // Sends using the logged-in user's id. Closing this page after a successful
                    // send is left to onLuckyBagSent.
                    presenter.sendLuckyBag(getAccount().getProfile().getUserId());
                    dialog.dismiss();
                }
            });

            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "DialogLuckyBagTips");

        } else if (id == R.id.lucky_bag_1) {
            selectLuckyBag(0);
        } else if (id == R.id.lucky_bag_2) {
            selectLuckyBag(1);
        } else if (id == R.id.lucky_bag_3) {
            selectLuckyBag(2);
        } else if (id == R.id.lucky_bag_4) {
            selectLuckyBag(3);
        } else if (id == R.id.tv_count_1) {
            selectCount(0);
        } else if (id == R.id.tv_count_2) {
            selectCount(1);
        } else if (id == R.id.tv_count_3) {
            selectCount(2);
        } else if (id == R.id.tv_count_4) {
            selectCount(3);
        } else if (id == R.id.tv_send_now) {
            selectSendTime(0);
        } else if (id == R.id.tv_send_after) {
            selectSendTime(1);
        }
    }

    /**
     * Closes the enclosing dialog after the send completes, with the same DialogFragment cast as
     * the balance check.
     */
    @Override
    public void onLuckyBagSent(LuckyBagSendModule data) {
        FragmentAddUtils.dismissDialog((DialogFragment) getParentFragment());
    }

}
