/*
 * Single-row variant: the first of three layouts always shows and the other two are removed. The
 * first count images are made visible and returned, and the rest are GONE. setViews must come
 * before updateForCount.
 */
package app.ui.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class SimpleVisibilityController extends BaseVisibilityController {
    public static SimpleVisibilityController create(){
        return new SimpleVisibilityController();
    }

    private List<LinearLayout> layouts;
    private List<ImageView> images;

    private SimpleVisibilityController(){
    }

    private List<ImageView> limitVisibleImages(int limit){
        // A negative count makes this constructor throw IllegalArgumentException.
        List<ImageView> visibleList = new ArrayList<>(limit);
        for(int i = 0; i < images.size(); i++){
            ImageView imageview = images.get(i);
            if(i >= limit) {
                // GONE, unlike INVISIBLE in CountVisibilityController, frees the hidden images'
                // space, so the visible ones close up in the row.
                imageview.setVisibility(View.GONE);
            }else{
                imageview.setVisibility(View.VISIBLE);
                visibleList.add(imageview);
            }
        }

        return visibleList;
    }

    private void showFirstLayoutOnly(){
        layouts.get(0).setVisibility(View.VISIBLE);
        layouts.get(1).setVisibility(View.GONE);
        layouts.get(2).setVisibility(View.GONE);
    }

    @Override
    public void setViews(List<LinearLayout> layouts, List<ImageView> images){
        this.layouts = layouts;
        this.images = images;
    }

    @Override
    public List<ImageView> updateForCount(int count){
        // The rows are reset on every call whatever the count, so even a count above three keeps a
        // single row.
        showFirstLayoutOnly();
        return limitVisibleImages(count);
    }
}
