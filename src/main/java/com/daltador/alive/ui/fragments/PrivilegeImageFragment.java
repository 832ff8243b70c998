/*
 * Shows one privilege image taken from the fragment arguments, either as an SVGA animation or as a
 * plain image. onViewReady reads the bean stored by newInstance and checks its image path: a path
 * containing ".svga" goes to loadSvga, which parses it from its URL and plays it in the SVGA view,
 * and any other path is loaded by Glide into the plain image view. The two views swap visibility
 * so only the one in use shows. Both paths use the views that initControls looks up.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module.PreloadModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.opensource.svgaplayer.SVGAImageView;

import java.net.URL;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

public class PrivilegeImageFragment extends ViewFragmentBase {

    public static PrivilegeImageFragment newInstance(PreloadModule.Role2Bean.RolePrivilegeListBean bean){

        Bundle bundle = new Bundle();
        // The bean is stored under "Extra", the same key onViewReady reads back.
        bundle.putParcelable("Extra",bean);
        PrivilegeImageFragment fragment = new PrivilegeImageFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private ImageView nobleTip;
    private SVGAImageView wingView;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_vip_power;
    }

    @Override
    protected void onViewReady() {

        PreloadModule.Role2Bean.RolePrivilegeListBean bean = null;
        if(getArguments() != null){

            bean =  getArguments().getParcelable("Extra");
        }
        // With no arguments or no bean, both views keep the visibility set by the layout.
        if(bean == null)
            return;
        String startSvga = bean.getImage();
        // This is a substring match, so a path such as "a.svga?x=1" also takes the animation
        // branch.
        if(startSvga.contains(".svga")){
            nobleTip.setVisibility(View.GONE);
            loadSvga(bean.getImage());
        }
        else{
            nobleTip.setVisibility(View.VISIBLE);
            wingView.setVisibility(View.GONE);
            Glide.with(this).load(startSvga).into(nobleTip);
        }
    }

    /**
     * The view is made visible before decoding starts. Parsing reports back later: onComplete
     * wraps the decoded entity in a drawable and starts playback, and onError hides the view.
     */
    public void loadSvga(String wingUrl){
        if (TextUtils.isEmpty(wingUrl)){
            wingView.setVisibility(View.GONE);
        }

        // new URL throws MalformedURLException for text without a valid protocol, and the catch
        // below then hides the animation view.
        try {
            wingView.setVisibility(View.VISIBLE);
            SVGAParser parser = new SVGAParser(getContext());
            parser.decodeFromURL(new URL(wingUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADrawable drawable = new SVGADrawable(videoItem);

                    wingView.setImageDrawable(drawable);
                    wingView.startAnimation();
                }

                @Override
                public void onError() {
                    wingView.setVisibility(View.GONE);
                }
            });

            // Every method of this callback has an empty body, so frame, finish and repeat events
            // cause no action.
            wingView.setCallback(new SVGACallback() {
                @Override
                public void onStep(int frame, double percentage) {

                }

                @Override
                public void onFinished() {

                }

                @Override
                public void onRepeat(){}
            });

        }
        catch (Exception e){
            wingView.setVisibility(View.GONE);
        }

    }

    @Override
    protected void initControls(View view) {

        // These ids come from the fragment_vip_power layout returned by getLayoutResId.
        nobleTip = view.findViewById(R.id.ivNobleTip);
        wingView = view.findViewById(R.id.svgaWing);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
