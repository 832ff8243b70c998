/*
 * Backs the profile avatar grid: each ImageItem passed to setItems is wrapped in an AvatarItem,
 * and while editable a single SYSTEM_ADD tile is appended after them. getView creates a new
 * ImageHolder per position, which inflates the cell, binds the item and loads the avatar through
 * the profile's portrait loader, receiving the result through its FileImageListener callbacks.
 * Taps and long taps on a cell come back to the adapter, which either reports to the
 * AvatarActionListener, repaints the selection by walking the sibling views' tags, or asks to
 * confirm a removal. selectedUrl is the shared selection state and is re-applied on every getView
 * by URL comparison. The count checks against 2 rely on the add tile being present in edit mode,
 * so two entries means one avatar left.
 */
package com.daltador.alive.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.servers.central.FileImageListener;
import com.daltador.alive.common.servers.central.remote_files.RemoteFileArgs;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.AvatarItem;
import com.daltador.alive.help_classes.ContactItem;
import com.daltador.alive.help_classes.ImageItem;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.ResourceDefaults;
import com.daltador.alive.help_classes.SystemAddItem;

import app.core2.AppConfig;
import gallery.MediaItem;

import java.util.ArrayList;
import java.util.List;

public class AdapterProfileImages extends BaseAdapter
{
    /**
     * Raw list of AvatarItem entries followed, in edit mode, by one SystemAddItem; setItems and
     * setEditable(true) both append the add tile at the end, so index 0 is always an avatar when
     * any avatar exists.
     */
    private List items = new ArrayList();
    private final Context context;
    private final UserSessionContext profile;

    private boolean editable;

    private AvatarActionListener listener;

    /**
     * URL of the highlighted avatar, matched by exact string equality; null means no highlight.
     */
    private String selectedUrl;

    /**
     * When set and developer mode is off, avatars show the banned placeholder instead of loading,
     * and view-mode taps and long taps do not report onSelect.
     */
    private boolean restricted;

    public AdapterProfileImages(Context context, UserSessionContext profile)
    {
        this.context = context;
        this.profile = profile;
    }

    /**
     * One cell: stored as its view's tag so handleClick can recover the holders of sibling cells,
     * and registered as the download callback for its own avatar.
     */
    private class ImageHolder extends FileImageListener implements View.OnClickListener
    {
        private final Context context;
        private View itemView;

        private ImageView profileImage;
        private ImageView actionImage;
        private ImageView selectionImage;

        private ContactItem item;
        /**
         * Set from getView before setItem; bindData overwrites it with -1 for the add tile so it
         * never equals a child index during selection repaint.
         */
        private int        position;

        private void bindListeners()
        {
            itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    handleClick(ImageHolder.this);
                }
            });

            // Long-press selection is wired only if edit mode is on when the cell is inflated;
            // since getView builds a new holder each call, a mode change followed by
            // notifyDataSetChanged picks it up.
            if (editable)
                itemView.setOnLongClickListener(new View.OnLongClickListener()
                {
                    @Override
                    public boolean onLongClick(View v)
                    {
                        notifySelect(ImageHolder.this);
                        return true;
                    }
                });
        }

        private void bindViews()
        {
            profileImage = itemView.findViewById(R.id.imgProfile);
            actionImage = itemView.findViewById(R.id.imgAction);
            selectionImage = itemView.findViewById(R.id.imgSelection);
        }

        private void bindData()
        {
            if (item.getType() == ContactItem.ItemType.SYSTEM_ADD)
            {
                position = -1;
                profileImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                ImageLoader.showResource(profileImage, R.drawable.ic_plus_gray);
                actionImage.setVisibility(View.GONE);
            }
            else
            {
                profileImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                if (restricted && !AppConfig.getInstance().getLocalStore().isDeveloperMode())
                    ImageLoader.showResource(profileImage, R.drawable.ic_user_avatar_banned);
                else
                {
                    // The cast holds because every non-add entry is an AvatarItem built in
                    // setItems; the bitmap or a fallback arrives later in onDownloaded or
                    // onShowDefault on this holder.
                    profile.getPortraitHelper().getLoader().loadImage(((AvatarItem) item).getAvatar().getUrl(), this);
                }
                if (editable)
                {
                    actionImage.setVisibility(View.VISIBLE);
                    actionImage.setOnClickListener(this);
                    // In edit mode the add tile is always counted, so 2 means one avatar: badge
                    // shows edit. With avatars A and B plus the add tile, count is 3 and the badge
                    // shows delete.
                    if(getCount()==2)//只剩最后一张头像时只能编辑，不能删除
                        ImageLoader.showResource(actionImage, R.drawable.btn_edit_angle_normal);
                    else
                        ImageLoader.showResource(actionImage, R.drawable.btn_delete_angle_normal);
                }
                else
                {
                    actionImage.setVisibility(View.GONE);
                    actionImage.setOnClickListener(null);
                }
            }
        }

        public ContactItem getItem()
        {
            return item;
        }

        public View getView()
        {
            if (itemView == null)
            {
                // Inflated without a parent; the tag is set before listeners so any later click
                // can map this view back to its holder.
                itemView = LayoutInflater.from(context).inflate(R.layout.layout_settings_profile_image, null);
                itemView.setTag(this);
                bindViews();
                bindListeners();
            }
            return itemView;
        }

        public void setItem(ContactItem item)
        {
            this.item = item;
            bindData();
        }

        public void setPosition(int position)
        {
            this.position = position;
        }

        public void setSelected(boolean value)
        {
            getView().setBackgroundColor(ContextHelper.getColor(value ? R.color.lrp_green4 : R.color.lrp_gray7));
            if (value)
                selectionImage.setVisibility(View.VISIBLE);
            else
                selectionImage.setVisibility(View.GONE);
        }

        @Override
        public void onClick(View v)
        {
            // Same threshold as the badge in bindData: more than 2 entries asks to delete,
            // otherwise asks to edit the last avatar.
            if (v.getId() == actionImage.getId() && editable)
            {
                if(getCount() > 2)//总数大于2个的时候可以删除不然就是编辑
                    confirmRemove(this);
                else
                    notifyEdit(this);
            }
        }

        @Override
        public void onDownloaded(RemoteFileArgs args)
        {
            super.onDownloaded(args);
            // A download without a file falls back to the default head placeholder.
            if (args.hasFile())
                ImageLoader.displayFile(args.getFile(), profileImage);
            else
                onShowDefault();
        }

        @Override
        public void onShowDefault()
        {
            super.onShowDefault();
            ImageLoader.showResource(profileImage, ResourceDefaults.Drawables.HeadPlaceholder);
        }

        private ImageHolder(Context context)
        {
            this.context = context;
        }
    }

    /**
     * Add tile always goes to onAddClicked; in view mode an avatar tap reports onSelect, and in
     * edit mode it only changes the local highlight when the listener allows selection.
     */
    private void handleClick(ImageHolder holder)
    {
        if (holder.getItem().getType() == ContactItem.ItemType.SYSTEM_ADD)
        {
            if (listener == null)
                return;
            listener.onAddClicked();
        }
        else
        {
            if (!editable)
            {
                if (listener == null)
                    return;
                if (AppConfig.getInstance().getLocalStore().isDeveloperMode() || !restricted)
                    listener.onSelect(((AvatarItem) holder.getItem()).getAvatar().getUrl(), holder.position);
            }
            else if (listener != null && listener.canSelect())
            {
                selectedUrl = ((AvatarItem) holder.getItem()).getAvatar().getUrl();
                // Repaints without notifyDataSetChanged: each child of the container whose tag is
                // a holder is highlighted only if its child index equals the tapped holder's
                // position.
                ViewParent rootView = holder.getView().getParent();
                // Cell not attached yet; selectedUrl is already stored and will be applied by the
                // next getView.
                if (rootView == null)
                    return;
                ViewGroup root = (ViewGroup) rootView;
                for (int i = 0; i < root.getChildCount(); i++)
                {
                    View itemView = root.getChildAt(i);
                    Object itemRawHolder = itemView.getTag();
                    if (itemRawHolder instanceof ImageHolder)
                    {
                        ImageHolder itemHolder = (ImageHolder) itemRawHolder;
                        itemHolder.setSelected(i == holder.position);
                    }
                }
            }
        }
    }

    private void confirmRemove(final ImageHolder holder)
    {
        if(!editable)
            return;
        // Two entries means one avatar plus the add tile, so the last avatar cannot be removed and
        // only a toast is shown.
        if(items.size() == 2)
        {
            ContextHelper.makeToast(context, ContextHelper.getString(R.string.you_cant_remove_last_item), Toast.LENGTH_SHORT).show();
        }
        else if (items.size() > 2)
        {
            // The confirmation dialog needs a current Activity; without one nothing is removed.
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            if (activity == null)
                return;
            Dialogs.createMessageDialog(activity, null, ContextHelper.getString(R.string.delete_avatar_confirmation), ContextHelper.getString(R.string.yes), new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // If the removed avatar was highlighted, the highlight moves to index 0, which
                    // is an avatar because more than 2 entries meant at least two avatars before
                    // removal.
                    if (!TextUtils.isEmpty(selectedUrl) && selectedUrl.compareTo(((AvatarItem) holder.getItem()).getAvatar().getUrl()) == 0)
                    {
                        //选中的是当前需要删除的图片
                        items.remove(holder.getItem());
                        selectedUrl = ((AvatarItem) items.get(0)).getAvatar().getUrl();//删除的是选中的图片，默认选第一条
                    }
                    else
                        items.remove(holder.getItem());//删除的是这条数据
                    notifyDataSetChanged();
                }
            }, ContextHelper.getString(R.string.no), null, null, null);
        }
    }

    //只剩最后一张头像时通知进入编辑头像界面
    private void notifyEdit(final ImageHolder holder)
    {
        if(!editable)
            return;
        // Edit is only reported when a single avatar remains, matching the edit badge shown in
        // that state.
        if(items.size() == 2)
        {
            if(listener != null) {
                listener.onEdit(((AvatarItem)holder.getItem()).getAvatar().getUrl());
            }
        }
    }

    private void notifySelect(ImageHolder holder)
    {
        // Long press reports only for avatar cells in edit mode, and is ignored for restricted
        // profiles unless developer mode is on.
        if (!editable || listener == null || holder.getItem().getType() != ContactItem.ItemType.AVATAR)
            return;
        if (AppConfig.getInstance().getLocalStore().isDeveloperMode() || !restricted)
            listener.onSelect(((AvatarItem) holder.getItem()).getAvatar().getUrl(), holder.position);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public ContactItem getItem(int position)
    {
        return items.size() > position ? (ContactItem) items.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ContactItem item = getItem(position);
        // A new holder and layout are created on every call; convertView is not reused, so every
        // bind inflates a fresh cell.
        ImageHolder holder = new ImageHolder(context);
        convertView = holder.getView();

        holder.setPosition(position);
        holder.setItem(item);

        // The add tile and a null selection are always unhighlighted; an avatar is highlighted
        // when its URL equals selectedUrl exactly.
        if (selectedUrl == null || item.getType() != ContactItem.ItemType.AVATAR)
            holder.setSelected(false);
        else
            holder.setSelected(((AvatarItem) item).getAvatar().getUrl().compareTo(selectedUrl) == 0);

        return convertView;
    }

    public List getAvatarUrls()
    {
        List result = new ArrayList();
        for (Object rawItem : items)
        {
            ContactItem item = (ContactItem) rawItem;
            if (item.getType() == ContactItem.ItemType.AVATAR)
            {
                ImageItem image = ((AvatarItem) item).getAvatar();

                // Each avatar becomes a MediaItem; an avatar is one stored file, so its original
                // and thumbnail are the same resolved URL (as PortraitLoader loads it). The add
                // tile is skipped.
                result.add(MediaItem.createImage(profile.getUrlProvider().resolveUrl(image.getUrl()), profile.getUrlProvider().resolveUrl(image.getUrl())));

                // Logging only: the resolved and raw URLs are written to the log and do not affect
                // the returned list.
                String urly = profile.getUrlProvider().resolveUrl(image.getUrl());
                TagCont.TagLog.debug(" ",AdapterProfileImages.class,"url:yuan"+ urly);
                String urlx = profile.getUrlProvider().resolveUrl(image.getUrl());
                TagCont.TagLog.debug(" ",AdapterProfileImages.class,"url:xiao"+ urlx);
                String url = image.getUrl();
                TagCont.TagLog.verbose(" ",AdapterProfileImages.class,"url："+url);
            }
        }
        return result;
    }

    /**
     * Returns the underlying ImageItems in display order, leaving out the add tile.
     */
    public List getAvatarImages()
    {
        List result = new ArrayList();
        for (Object rawItem : items)
        {
            ContactItem item = (ContactItem) rawItem;
            if (item.getType() == ContactItem.ItemType.AVATAR)
                result.add(((AvatarItem) item).getAvatar());
        }
        return result;
    }

    public String getSelectedUrl()
    {
        return selectedUrl;
    }

    /**
     * No-op when the mode is unchanged; leaving edit mode removes the first add tile found,
     * entering it appends one, and both refresh the list.
     */
    public void setEditable(boolean value)
    {
        if (value == editable)
            return;
        editable = value;
        if (!editable)
        {
            for (int i = 0; i < items.size(); i++)
            {
                if (((ContactItem) items.get(i)).getType() == ContactItem.ItemType.SYSTEM_ADD)
                {
                    items.remove(i);
                    break;
                }
            }
            notifyDataSetChanged();
        }
        else
        {
            items.add(new SystemAddItem());
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all entries; every element of value must be an ImageItem or the cast throws.
     * selectedUrl is left as is, so a URL no longer present simply highlights nothing.
     */
    public void setItems(List value)
    {
        items.clear();
        for (Object imageItem : value)
            items.add(new AvatarItem((ImageItem) imageItem));
        if (editable)
            items.add(new SystemAddItem());
        notifyDataSetChanged();
    }

    /**
     * Counts avatars only, unlike getCount, which also counts the add tile.
     */
    public int getAvatarCount()
    {
        int result = 0;
        for (Object rawItem : items)
            if (((ContactItem) rawItem).getType() == ContactItem.ItemType.AVATAR)
                result++;
        return result;
    }

    public void setListener(AvatarActionListener listener)
    {
        this.listener = listener;
    }

    public void setSelectedUrl(String value)
    {
        selectedUrl = value;
        notifyDataSetChanged();
    }

    /**
     * Does not refresh the list; the new value applies at the next getView, for example after
     * setItems or setSelectedUrl.
     */
    public void setRestricted(boolean value)
    {
        restricted = value;
    }


    /**
     * Callbacks for the owning screen: canSelect gates edit-mode highlight taps, onSelect receives
     * the avatar URL and its adapter position, onAddClicked comes from the add tile.
     */
    public static interface AvatarActionListener
    {
        boolean canSelect();

        void onSelect(String value, int position);

        void onAddClicked();

        //进入编辑头像界面（当前条目的图片路径）
        void onEdit(String url);
    }
}
