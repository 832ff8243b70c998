package com.daltador.alive.adapters;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.retrofit.module_interface.IChatRoomUser;

import java.util.ArrayList;
import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Round avatars of the users online in a party room, newest first. A user is listed once; a tap
 * on an avatar goes to the UserClickListener with the user and position.
 */
public class ChatRoomUserAdapter extends RecyclerView.Adapter<ChatRoomUserAdapter.UserHolder> {

    public interface UserClickListener {
        void onUserClick(IChatRoomUser user, int position);
    }

    private final List<IChatRoomUser> users = new ArrayList<>();
    private UserClickListener userClickListener;

    public void setUserClickListener(UserClickListener listener) {
        this.userClickListener = listener;
    }

    public List<IChatRoomUser> getUserList() {
        return users;
    }

    public void setUsers(List<? extends IChatRoomUser> list) {
        users.clear();
        if (list != null)
            users.addAll(list);
        notifyDataSetChanged();
    }

    /** Puts the user first; a user already listed moves to the front. */
    public void addUser(IChatRoomUser user) {
        if (user == null)
            return;
        int index = indexOf(user.getUid());
        if (index >= 0) {
            users.remove(index);
            notifyItemRemoved(index);
        }
        users.add(0, user);
        notifyItemInserted(0);
    }

    public void removeUser(IChatRoomUser user) {
        if (user == null)
            return;
        int index = indexOf(user.getUid());
        if (index >= 0) {
            users.remove(index);
            notifyItemRemoved(index);
        }
    }

    public void updateUser(int position, IChatRoomUser user) {
        if (position < 0 || position >= users.size())
            return;
        users.set(position, user);
        notifyItemChanged(position);
    }

    public void clear() {
        users.clear();
        notifyDataSetChanged();
    }

    private int indexOf(int uid) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getUid() == uid)
                return i;
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public UserHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = Math.round(32 * parent.getResources().getDisplayMetrics().density);
        int margin = Math.round(2 * parent.getResources().getDisplayMetrics().density);
        CircleImageView avatar = new CircleImageView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(margin, 0, margin, 0);
        avatar.setLayoutParams(params);
        return new UserHolder(avatar);
    }

    @Override
    public void onBindViewHolder(@NonNull UserHolder holder, int position) {
        IChatRoomUser user = users.get(position);
        Glide.with(holder.avatar)
                .load(user.getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(holder.avatar);
        holder.avatar.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (userClickListener != null && at != RecyclerView.NO_POSITION)
                userClickListener.onUserClick(users.get(at), at);
        });
    }

    static class UserHolder extends RecyclerView.ViewHolder {
        final CircleImageView avatar;

        UserHolder(CircleImageView avatar) {
            super(avatar);
            this.avatar = avatar;
        }
    }
}
