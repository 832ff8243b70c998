/*
 * Feeds a ViewPager with image pages, one LocalImageItem view per IModelImage in a list. Each add,
 * set or remove calls notifyDataSetChanged. Because getItemPosition reports every page as gone,
 * the pager then destroys and re-instantiates its pages.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.daltador.alive.models.IModelImage;

import java.util.ArrayList;
import java.util.List;

import app.ui.views.LocalImageItem;

public class ImagePagerAdapter extends PagerAdapter {
  private final List images;
  private final Context context;

  public ImagePagerAdapter(Context context) {
    this(context, new ArrayList());
  }

  public void removeImageAt(int pos) {
    // An index at or past the end is ignored but the pager is still notified; a negative index
    // throws.
    if (this.images.size() > pos) {
      this.images.remove(pos);
    }
    notifyDataSetChanged();
  }

  public void setImages(ArrayList<IModelImage> newImages) {
    this.images.clear();
    this.images.addAll(newImages);
    notifyDataSetChanged();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((View) object);
  }

  @Override
  public int getCount() {
    return this.images.size();
  }

  @Override
  public int getItemPosition(Object object) {
    // Equals PagerAdapter.POSITION_NONE.
    return -2;
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    LocalImageItem item = new LocalImageItem(this.context, (IModelImage) this.images.get(position));
    // The root view is tagged with its position and returned as the page key; isViewFromObject
    // matches that key by identity.
    item.getRootView().setTag(Integer.valueOf(position));
    container.addView(item.getRootView());
    return item.getRootView();
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return view == object;
  }

  public ImagePagerAdapter(Context context, List<IModelImage> initialImages) {
    this.context = context;
    // The given list is kept, not copied, so later adds and removes here also change the caller's
    // list.
    this.images = initialImages;
  }

  public void addImage(IModelImage image) {
    this.images.add(image);
    notifyDataSetChanged();
  }

  public void addImages(List<IModelImage> images) {
    this.images.addAll(images);
    notifyDataSetChanged();
  }
}
