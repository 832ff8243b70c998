/*
 * Shows a popup under an anchor for picking up to maxCount languages: all languages appear as
 * tags, and the chosen ones appear in a horizontal list. Tapping a tag adds it unless it is
 * already chosen or the cap is reached; tapping a chosen item removes it unless it is the last
 * one. Each change is saved as JSON through SaveGlobalHelper. bindLanguages must run with a
 * non-empty list before show, since show uses the adapters it creates. Confirm dismisses the popup
 * and passes the chosen list to the callback.
 */
package com.daltador.alive.ui.view.live;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterLiveLanguageFilter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.help_classes.SaveGlobalHelper;
import com.daltador.alive.common.retrofit.module.LiveTagSubModule;
import com.google.gson.Gson;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class LanguageFilterPopup {

    private RecyclerView recyclerView;

    private TagFlowLayout tagLayout;

    private View confirmView;

    private View contentView;

    private View anchorView;

    private PopupWindow popup;

    /**
     * Cap on the number of chosen languages; it also appears in the hint text and in the limit
     * toast.
     */
    private int maxCount;

    private AdapterLiveLanguageFilter selectedAdapter;

    private TagAdapter tagAdapter;

    private TextView chooseText;

    private List<LiveTagSubModule.ListBean> languages;

    private FilterCallback callback;

    /**
     * Builds the views only; the adapters wait for bindLanguages and the PopupWindow waits for the
     * first show.
     */
    public LanguageFilterPopup(View anchorView, int maxCount) {
        this.anchorView = anchorView;
        this.maxCount = maxCount;
        contentView = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.dialog_live_language_filter, null);
        recyclerView = contentView.findViewById(R.id.recyclerViewFilter);
        tagLayout = contentView.findViewById(R.id.viewTag);
        confirmView = contentView.findViewById(R.id.tvAction);
        chooseText = contentView.findViewById(R.id.tvChoose);
        chooseText.setText(String.format(ContextHelper.getString(R.string.max_choose_language_format), maxCount));
        recyclerView.setLayoutManager(new LinearLayoutManager(this.anchorView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        confirmView.setOnClickListener(this::onConfirmClick);
    }

    /**
     * The callback gets the adapter's current list after the popup has closed.
     */
    private void onConfirmClick(View v) {
        popup.dismiss();
        if (callback != null) {
            callback.onConfirm(selectedAdapter.getData());
        }
    }

    /**
     * Removal is refused with a toast when only one language is chosen.
     */
    private void onSelectedItemClick(BaseQuickAdapter a, View v, int pos) {
        if (selectedAdapter.getItemCount() > 1) {
            selectedAdapter.remove(pos);
            // Saved after every removal, so the stored choice matches the list even if the popup
            // is closed without confirming.
            SaveGlobalHelper.getInstance().setLiveCenterTag(new Gson().toJson(selectedAdapter.getData()));
        } else {
            ContextHelper.showToastFromResource(R.string.must_filter_least_one_language, Toast.LENGTH_SHORT);
        }
    }

    private boolean onTagClick(View view, int position, FlowLayout parent) {
        // The cap is checked before duplicates: with maxCount 3 and three chosen, tapping any tag,
        // even a chosen one, shows the limit toast.
        if (selectedAdapter.getItemCount() < maxCount) {
            for (LiveTagSubModule.ListBean it : selectedAdapter.getData()) {
                // Languages are matched by getId(), so two beans with the same id count as the
                // same language.
                if (it.getId() == ((LiveTagSubModule.ListBean) tagAdapter.getItem(position)).getId()) {
                    ContextHelper.showToastFromResource(R.string.already_filtering_language, Toast.LENGTH_SHORT);
                    return false;
                }
            }
            selectedAdapter.addData((LiveTagSubModule.ListBean) tagAdapter.getItem(position));
            SaveGlobalHelper.getInstance().setLiveCenterTag(new Gson().toJson(selectedAdapter.getData()));
        } else {
            ContextHelper.showToast(String.format(ContextHelper.getString(R.string.only_filter_language_format), maxCount), Toast.LENGTH_SHORT);
        }
        return false;
    }

    public List<LiveTagSubModule.ListBean> getLanguages() {
        return languages;
    }

    /**
     * Stores the list first, even when it is null or empty, and then returns before any adapter
     * exists.
     */
    public void bindLanguages(List<LiveTagSubModule.ListBean> languages) {
        this.languages = languages;
        if (languages == null || languages.isEmpty()) {
            return;
        }
        // Starts empty; show fills it with the caller's chosen list.
        selectedAdapter = new AdapterLiveLanguageFilter(new ArrayList<>());
        selectedAdapter.bindToRecyclerView(recyclerView);
        selectedAdapter.setOnItemClickListener(this::onSelectedItemClick);
        tagAdapter = new TagAdapter<LiveTagSubModule.ListBean>(this.languages) {
            @Override
            public View getView(FlowLayout parent, int position, LiveTagSubModule.ListBean bean) {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_language_all_item, parent, false);
                TextView text = view.findViewById(R.id.tvText);
                // The label is the name plus the live count; for example, a bean named English
                // with 12 gives English(12).
                text.setText(bean.getName() + "(" + bean.getSum_live() + ")");
                ImageView countryView = view.findViewById(R.id.ivCountry);
                if (!TextUtils.isEmpty(bean.getIco())) {
                    countryView.setVisibility(View.VISIBLE);
                    Glide.with(countryView)
                            .load(bean.getIco())
                            .into(countryView);
                } else {
                    countryView.setVisibility(View.GONE);
                }
                // Every tag gets the same background and text color, whether or not it is chosen.
                view.findViewById(R.id.viewRoot).setBackgroundResource(R.drawable.skin_live_language_all_item_normal_bg);
                text.setTextColor(ContextHelper.getColor(R.color.lrp_black11));
                return view;
            }
        };
        tagLayout.setOnTagClickListener(this::onTagClick);
        tagLayout.setAdapter(tagAdapter);
    }

    public void setCallback(FilterCallback callback) {
        this.callback = callback;
    }

    public void show(List<LiveTagSubModule.ListBean> selected) {
        // The caller's chosen list replaces the adapter's data, and the tags are redrawn on every
        // call.
        selectedAdapter.setNewData(selected);
        tagAdapter.notifyDataChanged();
        // Created once and then reused: it is not focusable, it can be dismissed by touching
        // outside it, and its background is transparent.
        if (popup == null) {
            popup = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popup.setOutsideTouchable(true);
            popup.setFocusable(false);
            popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // Works as a toggle: a call made while the popup is showing dismisses it instead, and a
        // show places it 6dp below the anchor.
        if (!popup.isShowing()) {
            popup.showAsDropDown(anchorView, 0, (int) My.Device.dpToPixels(6));
        } else {
            popup.dismiss();
        }
    }

    public interface FilterCallback {
        void onConfirm(List<LiveTagSubModule.ListBean> selected);
    }

}
