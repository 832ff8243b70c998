/*
 * A text view that opens a screen-filling popup holding a selectable list when tapped. init builds
 * the popup once. setItems puts a RecyclerView backed by FilterSelectAdapter into the popup's
 * frame. Choosing a row marks it selected, copies its string into this view, closes the popup and
 * then passes the click on to the caller's listener. The mode field picks whether the popup drops
 * below anchorView or below this view.
 */
package com.daltador.alive.ui.view.live;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.adapters.FilterSelectAdapter;

import java.util.Arrays;

public class DropTextView extends AppCompatTextView implements View.OnClickListener, PopupWindow.OnDismissListener {

    private AdjustHeightPopupWindow popupWindow;
    private Context context;
    private LinearLayout linearLayout;
    private ViewGroup popupView;
    private FrameLayout frameLayout;

    private FilterSelectAdapter adapter;
    private int selectIndex;
    private int sourceIndex;

    private int mode = 0;
    private View anchorView = null;

    public DropTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context ctx) {
        this.context = ctx;
        setOnClickListener(this);
        setFocusable(true);
        popupView = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.layout_popupwindow_droptext, null);
        linearLayout = popupView.findViewById(R.id.linearlayout);
        linearLayout.setOnClickListener(this);
        frameLayout = popupView.findViewById(R.id.framelayout);
        // The popup matches its parent in both dimensions and is focusable with a transparent
        // background. Tapping its outer LinearLayout reaches onClick, which closes the popup.
        popupWindow = new AdjustHeightPopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setOnDismissListener(this);
    }

    /**
     * Selection state and text are updated, and the popup is closed, before the caller's listener
     * runs, so the listener can already read the new getSelectIndex.
     */
    private void onItemSelected(String[] items, BaseQuickAdapter.OnItemClickListener onItemClickListener, BaseQuickAdapter adapter, View view, int position) {
        this.adapter.setSelectedPosition(position);
        setSelectIndex(position);
        setText(items[position]);
        dismissPopup();
        onItemClickListener.onItemClick(adapter, view, position);
    }

    public void dismissPopup() {
        if (this.popupWindow.isShowing() && this.popupWindow != null) {
            this.popupWindow.dismiss();
        }
    }

    /**
     * Returns a 1-based value, so list position 0 gives 1.
     */
    public int getSelectIndex() {
        return selectIndex + 1;
    }

    public int getSourceIndex() {
        return sourceIndex;
    }

    /**
     * A null context does nothing. Each call appends a new list to the frame, and views added
     * earlier remain.
     */
    public void setItems(Context context, String[] items, BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (context == null) return;
        adapter = new FilterSelectAdapter(Arrays.asList(items));
        View lMenuView = LayoutInflater.from(context).inflate(R.layout.layout_droptext_item_list, null);
        RecyclerView listView = lMenuView.findViewById(R.id.recycler_view);
        listView.setLayoutManager(new LinearLayoutManager(context));
        listView.setAdapter(adapter);
        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onItemSelected(items, onItemClickListener, baseQuickAdapter, view, i));
        setFrameLayoutView(lMenuView);
    }

    @Override
    public void onClick(View view) {
        // In mode 1 the popup is placed under anchorView and opens only when one is set. A tap on
        // the outer layout closes it without animation.
        if (mode == 1) {
            if (view == this) {
                if (popupWindow.isShowing() && popupWindow != null) {
                    popupWindow.dismiss();
                } else {
                    if (anchorView != null)
                        popupWindow.showAsDropDown(anchorView);
                }
            }
            if (view.getId() == R.id.linearlayout) {
                popupWindow.dismiss();
            }
            return;
        }


        if (view == this) {
            if (popupWindow.isShowing()) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                } else {
                    popupWindow.showAsDropDown(this);
                }
            } else {
                popupWindow.showAsDropDown(this);
            }
        }
        if (view.getId() == R.id.linearlayout) {
            // In the default mode, the frame plays the scale_out animation as the popup is
            // dismissed.
            frameLayout.startAnimation(AnimationUtils.loadAnimation(context, R.anim.scale_out));
            popupWindow.dismiss();
        }
    }

    public void setDropClickListener(DropClickListener dropClickListener) {

    }

    public void setFrameBackground(int frameBackground) {
        frameLayout.setBackgroundResource(frameBackground);
    }

    public void setFrameLayoutView(View v) {
        frameLayout.addView(v);
    }

    @Override
    public void onDismiss() {

    }

    public void setPopView(View pop){
        setFrameLayoutView(pop);
    }

    /**
     * Takes a 0-based position and needs setItems to have run first, since it uses the adapter
     * created there.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
        adapter.setSelectedPosition(selectIndex);
    }

    public void setSourceIndex(int sourceIndex) {
        this.sourceIndex = sourceIndex;
    }

    public interface DropClickListener {

    }

}
