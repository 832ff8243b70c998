/*
 * Shows up to nine images across three LinearLayout rows. setViews must come first and supply at
 * least three layouts. updateForCount then picks how many rows show, makes the first count images
 * visible and returns them in order. Images past the count become INVISIBLE and keep their space,
 * while unused rows are GONE.
 */
package app.ui.effects;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class CountVisibilityController extends BaseVisibilityController {
    public static CountVisibilityController create(){
        return new CountVisibilityController();
    }

    private List<LinearLayout> layouts;
    private List<ImageView> images;

    private CountVisibilityController(){
    }

    private List<ImageView> limitVisibleImages(int limit){
        // A negative limit makes this constructor throw IllegalArgumentException, so count must
        // not be negative.
        List<ImageView> visibleList = new ArrayList<>(limit);
        for(int i = 0; i < images.size(); i++){
            ImageView imageview = images.get(i);
            // With nine images and limit 5, indices 0–4 are shown and returned, and 5–8 are
            // hidden.
            if(i >= limit) {
                imageview.setVisibility(View.INVISIBLE);
            }else{
                imageview.setVisibility(View.VISIBLE);
                visibleList.add(imageview);
            }
        }

        return visibleList;
    }

    private void setLayoutsVisibility(boolean showSecond, boolean showThird){
        // The first row is shown in every layout case.
        layouts.get(0).setVisibility(View.VISIBLE);
        layouts.get(1).setVisibility(showSecond ? View.VISIBLE : View.GONE);
        layouts.get(2).setVisibility(showThird ? View.VISIBLE : View.GONE);
    }

    private void showAllLayouts(){
        setLayoutsVisibility(true, true);
    }

    private void hideOptionalLayouts(){
        setLayoutsVisibility(false, false);
    }

    private void showPartialLayouts(){
        setLayoutsVisibility(true, false);
    }

    @Override
    public void setViews(List<LinearLayout> layouts, List<ImageView> images){
        this.layouts = layouts;
        this.images = images;
    }

    // One row for up to three images, two rows for up to six, three rows for up to nine.
    @Override
    public List<ImageView> updateForCount(int count){
        // Count 5 takes the middle branch: rows one and two show, row three is GONE. Count 0 or
        // above 9 matches no branch, so the rows keep their previous visibility and only the
        // images change.
        if(count > 0 && count <= 3){
            hideOptionalLayouts();
        }else if(count >= 4 && count <= 6){
            showPartialLayouts();
        }else if(count >= 7 && count <= 9){
            showAllLayouts();
        }
        return limitVisibleImages(count);
    }
}
