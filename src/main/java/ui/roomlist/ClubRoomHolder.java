/*
 * Binds a club entry of the room list: member count, formatted club name, cover image, and a
 * horizontal strip of at most five members. An action icon shows when the club has more than five
 * members. A full bind sets everything. A partial bind refreshes only the parts named by an
 * Integer payload, and a payload of 0 triggers a full rebind. Clicks on the root or on any member
 * in the strip select the whole room model.
 */
package ui.roomlist;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterRoomClubUser;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.models.sort_model.RoomListModel;

import java.util.ArrayList;

import callbacks.ItemListener;
import glidetargets.CoverTarget;

public class ClubRoomHolder extends RoomHolder {

        private RecyclerView userRecycler;
        private AdapterRoomClubUser userAdapter;
        private ImageView actionIcon;

        /**
         * The strip's adapter starts with an empty list and is attached once here; later binds
         * only swap its data.
         */
        public ClubRoomHolder(View view) {
            super(view);
            actionIcon = view.findViewById(R.id.ivAction);
            userRecycler = view.findViewById(R.id.recyclerView);
            userRecycler.setLayoutManager(new LinearLayoutManager(userRecycler.getContext(), RecyclerView.HORIZONTAL, false));
            userAdapter = new AdapterRoomClubUser(new ArrayList<>());
            userAdapter.bindToRecyclerView(userRecycler);
        }

        @Override
        public void bindRoom(RoomListModel roomListModel) {
            super.bindRoom(roomListModel);

            onlineText.setText(String.valueOf(roomListModel.getFamily().getSum_party()));
            nameText.setText(String.format(ContextHelper.getString(R.string.club_format), roomListModel.getFamily().getName()));

            // CoverTarget receives the bitmap; the placeholder shows while loading and also on
            // failure.
            Glide.with(coverImage.getContext())
                    .asBitmap().load(roomListModel.getFamily().getCover())
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(new CoverTarget(coverImage));

            // Only the first five members are shown; the action icon hints at more
            actionIcon.setVisibility(roomListModel.getFamily().getUser_party_list().size() > 5 ? View.VISIBLE : View.GONE);
            // Example: 8 members give limit 5, the first five entries and a visible icon; 3
            // members give all three and a hidden icon.
            int limit = Math.min(5, roomListModel.getFamily().getUser_party_list().size());

            // subList hands the adapter a view backed by the model's own list.
            userAdapter.setNewData(roomListModel.getFamily().getUser_party_list().subList(0, limit));
        }

        @Override
        public void bindPartial(RoomListModel roomListModel, Object payload) {
            super.bindPartial(roomListModel, payload);

            // Payloads other than Integer, null included, change nothing here. Each needUpdate
            // call checks the payload against one value: 4 cover, 1 count, 128 name, 2 member
            // strip. Several may apply to one payload.
            if (payload instanceof Integer) {
                if (((Integer) payload) == 0) {
                    bindRoom(roomListModel);
                } else {
                    if (roomListModel.needUpdate((Integer) payload, 4)) {
                        Glide.with(coverImage.getContext())
                                .asBitmap().load(roomListModel.getFamily().getCover())
                                .placeholder(R.drawable.ic_live_placeholder)
                                .error(R.drawable.ic_live_placeholder)
                                .into(new CoverTarget(coverImage));
                    }

                    if (roomListModel.needUpdate((Integer) payload, 1)) {
                        onlineText.setText(String.valueOf(roomListModel.getFamily().getSum_party()));
                    }


                    if (roomListModel.needUpdate((Integer) payload, 128)) {
                        nameText.setText(roomListModel.getFamily().getName());
                    }

                    if (roomListModel.needUpdate((Integer) payload, 2)) {
                        int limit = Math.min(5, roomListModel.getFamily().getUser_party_list().size());
                        userAdapter.setNewData(roomListModel.getFamily().getUser_party_list().subList(0, limit));
                        actionIcon.setVisibility(roomListModel.getFamily().getUser_party_list().size() > 5 ? View.VISIBLE : View.GONE);
                    }

                }
            }
        }

        @Override
        public void setClickListener(RoomListModel roomListModel, ItemListener itemListener) {
            super.setClickListener(roomListModel, itemListener);

            // Member taps report the whole room model, not the tapped member, and a null listener
            // makes them do nothing.
            if (userAdapter != null) {
                userAdapter.setOnItemClickListener((adapter, view, position) -> {
                    if (itemListener != null) {
                        itemListener.onItemSelected(view, roomListModel);
                    }
                });
            }
        }
    }
