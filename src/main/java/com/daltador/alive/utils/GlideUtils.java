/*
 * Glide helpers that load avatar URLs as circle-cropped images with one shared circular
 * placeholder, and that warm Glide's disk cache with drawable resources.
 */
package com.daltador.alive.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public abstract class GlideUtils {

    /**
     * Binding the request to a View, or in the next method to a Fragment, ties the load to that
     * owner's lifecycle. The same circular drawable shows while loading and when loading fails.
     */
    public static void loadCircleImageView(View view,String url,ImageView imageView){
        Glide.with(view).load(url).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                .error(R.drawable.ic_head_portrait_placeholder_circle)
                .into(imageView);
    }
    public static void loadCircleImageFragment(Fragment view,String url,ImageView imageView){
        Glide.with(view).load(url).apply(com.bumptech.glide.request.RequestOptions.circleCropTransform())
                .placeholder(R.drawable.ic_head_portrait_placeholder_circle)
                .error(R.drawable.ic_head_portrait_placeholder_circle)
                .into(imageView);
    }

    /**
     * submit() starts a background load with no target, so the decoded resource is written to the
     * disk cache under the RESOURCE strategy for later displays. The returned future is discarded.
     */
    public static void preloadResource(Context context, Integer resId) {
        Glide.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.RESOURCE).submit();
    }

    public static void preloadResources(Context context, int[] resIds) {
        // Each int is boxed to Integer, so the same load(Integer) resource overload as
        // preloadResource is used.
        for (Integer resId : resIds) {
            Glide.with(context).load(resId).diskCacheStrategy(DiskCacheStrategy.RESOURCE).submit();
        }
    }
}
