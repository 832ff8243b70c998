/*
 * Feeds a ViewPager with banner images and fakes endless scrolling. With two or more images, the
 * page count is the image count times loopMultiplier, and each page maps back to an image by
 * modulo. middlePosition gives a start page far from both ends, so swiping either way lasts long.
 * Each page gets a new RemoteImageHolder view, which destroyItem later removes.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.ui.views.RemoteImageHolder;

import com.daltador.alive.models.IModelImage;

import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private final List images;
    private final Context context;
    private final int loopMultiplier = 100000; // 循环次数
    private final int totalCount;  // 总数
    public final int middlePosition; // 初始中间点


    public BannerPagerAdapter(Context context, List images) {
        this.context = context;
        this.images = images;

        // For example, 3 images give totalCount 300000 and middlePosition 150000, which
        // toRealPosition maps to image 0. A single image gets one page, so it cannot scroll.
        if (images.size() > 1) {
            totalCount = images.size() * loopMultiplier;
            middlePosition = totalCount / 2;
        } else if (images.size() == 1) {
            totalCount = 1;
            middlePosition = 0;
        } else {
            totalCount = 0; // 没有正常的imageSize
            middlePosition = 0;
        }
    }

    // 覆写销毁的条目方法, 注意一般要先remove
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
    }

    @Override
    public int getCount() {
        return totalCount;
    }

    // 覆写初始化条目方法
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // 计算出真正的position
        position = toRealPosition(position);
        RemoteImageHolder holder = new RemoteImageHolder(context, (IModelImage) images.get(position));

        // The tag holds the real image index, not the pager position.
        holder.getView().setTag(position);

        container.addView(holder.getView());

        return holder.getView();
    }

    //判断出去的view是否等于进来的view
    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are matched by identity because instantiateItem returns the page view itself.
        return view == object;
    }

    // 将position转换为真实的center banner的位置下标
    public int toRealPosition(int position) {
        return position % images.size();
    }

    // 获得无限循环前的真实数量
    public int getRealCount() {
        return images.size();
    }
}
