package com.daltador.alive.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.b_2;
import com.daltador.alive.R;

import p1.a_2;

public abstract class GlideUtils {

    /**
     * Both circle loaders use the same head portrait placeholder drawable in two calls. They
     * differ only in taking a View or a Fragment.
     */
    public static void loadCircleImageView(View view,String url,ImageView imageView){
        b_2.w(view).m(url).a(e2.h_2.p0())
                .Y(R.drawable.ic_head_portrait_placeholder_circle)
                .j(R.drawable.ic_head_portrait_placeholder_circle)
                .z0(imageView);
    }
    public static void loadCircleImageFragment(Fragment view,String url,ImageView imageView){
        b_2.x(view).m(url).a(e2.h_2.p0())
                .Y(R.drawable.ic_head_portrait_placeholder_circle)
                .j(R.drawable.ic_head_portrait_placeholder_circle)
                .z0(imageView);
    }

    public static void preloadResource(Context context, Integer resId) {
        b_2.v(context).l(resId).g(a_2.d).K0();
    }

    public static void preloadResources(Context context, int[] resIds) {
        // Each int is boxed to Integer so the same call as in preloadResource applies. An empty
        // array does nothing.
        for (Integer resId : resIds) {
            b_2.v(context).l(resId).g(a_2.d).K0();
        }
    }
}
