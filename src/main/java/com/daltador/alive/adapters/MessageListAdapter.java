package com.daltador.alive.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.databinding.LayoutChatListItemBinding;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.tencent.imsdk.v2.V2TIMConversation;

import java.util.List;

import callbacks.ItemListener;
import sortlist.ItemBinder;
import sortlist.ItemViewFactory;
import sortlist.ListItem;

/**
 * Contacts and conversations as a sorted list: one row per contact with the avatar and the name.
 * A tap on a row goes to the click listener as a selection, a long press as an action.
 */
public class MessageListAdapter extends EmailAttachTask {
    private ItemListener clickListener;

    public MessageListAdapter() {
        super(MessageListModel.class);
    }

    public void setClickListener(ItemListener listener) {
        this.clickListener = listener;
    }

    @Override
    ItemViewFactory createBinder() {
        return (parent, viewType) -> new ContactRow(parent);
    }

    @Override
    protected void onBindItem(ItemBinder binder, ListItem item) {
        View row = binder.getView();
        row.setOnClickListener(v -> {
            if (clickListener != null)
                clickListener.onItemSelected(v, item);
        });
        row.setOnLongClickListener(v -> {
            if (clickListener == null)
                return false;
            clickListener.onItemAction(v, item);
            return true;
        });
    }

    /** One contact row. */
    static class ContactRow implements ItemBinder {
        private final LayoutChatListItemBinding binding;

        ContactRow(ViewGroup parent) {
            binding = LayoutChatListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        }

        @Override
        public void bind(ListItem item) {
            V2TIMConversation contact = ((MessageListModel) item).getContact();
            if (contact == null) {
                binding.txtName.setText(null);
                binding.imgAva.setImageResource(R.drawable.ic_head_portrait_placeholder_figure);
                return;
            }
            binding.txtName.setText(contact.getShowName());
            Glide.with(binding.imgAva)
                    .load(contact.getFaceUrl())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure)
                    .into(binding.imgAva);
        }

        @Override
        public void bindItemPayloads(List payloads, ListItem item) {
            bind(item);
        }

        @Override
        public View getView() {
            return binding.getRoot();
        }
    }
}
