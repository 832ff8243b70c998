/*
 * Binds a regular room entry: online text, title, cover, bulletin, an optional party tag and an
 * optional country flag. A full bind sets every field. A partial bind with a non-zero Integer
 * payload refreshes only the fields for which needUpdate reports a change, and a payload of 0
 * triggers a full bind instead.
 */
package ui.roomlist;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.models.sort_model.RoomListModel;

import glidetargets.CoverTarget;

public class RoomInfoHolder extends RoomHolder {

    private TextView tagText;
    private TextView bulletinText;
    private ImageView flagImage;

    /**
     * Looks up the three views this holder adds; the shared ones come from RoomHolder.
     */
    public RoomInfoHolder(View view) {
        super(view);
        bulletinText = view.findViewById(R.id.tvText);
        tagText = view.findViewById(R.id.tvLabel);
        flagImage = view.findViewById(R.id.ivCountry);
    }

    @Override
    public void bindRoom(RoomListModel roomListModel) {
        super.bindRoom(roomListModel);

        onlineText.setText(roomListModel.getRoom().getOnline__str());
        nameText.setText(roomListModel.getRoom().getTitle());

        // Without a tag the view is hidden rather than emptied, so a reused row never keeps a
        // label from the room it showed before.
        if (roomListModel.getRoom().getUser_party_tag() != null) {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(roomListModel.getRoom().getUser_party_tag().getName());
        } else {
            tagText.setVisibility(View.GONE);
        }

        // A null or empty flag URL hides the image instead of loading it; otherwise the view is
        // made visible before Glide loads the flag.
        if (!TextUtils.isEmpty(roomListModel.getRoom().getFlag_circle())) {
            flagImage.setVisibility(View.VISIBLE);
            Glide.with(flagImage.getContext())
                    .load(roomListModel.getRoom().getFlag_circle())
                    .into(flagImage);
        } else {
            flagImage.setVisibility(View.GONE);
        }

        Glide.with(coverImage.getContext())
                .asBitmap().load(roomListModel.getRoom().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new CoverTarget(coverImage));

        // A null or empty bulletin is shown as an empty string, which also clears text left in a
        // reused row.
        bulletinText.setText(TextUtils.isEmpty(roomListModel.getRoom().getBulletin()) ? "" : roomListModel.getRoom().getBulletin());
    }

    @Override
    public void bindPartial(RoomListModel roomListModel, Object payload) {
        super.bindPartial(roomListModel, payload);

        // Non-Integer payloads leave the row unchanged. Values checked with needUpdate: 4 cover, 1
        // online text, 8 title, 16 bulletin, 64 flag, 32 tag. Each repeats the matching step of
        // bindRoom, and one payload may refresh several.
        if (payload instanceof Integer) {
            if (((Integer) payload) == 0) {
                bindRoom(roomListModel);
            } else {
                if (roomListModel.needUpdate((Integer) payload, 4)) {
                    Glide.with(coverImage.getContext())
                            .asBitmap().load(roomListModel.getRoom().getCover())
                            .placeholder(R.drawable.ic_live_placeholder)
                            .error(R.drawable.ic_live_placeholder)
                            .into(new CoverTarget(coverImage));
                }

                if (roomListModel.needUpdate((Integer) payload, 1)) {
                    onlineText.setText(roomListModel.getRoom().getOnline__str());
                }

                if (roomListModel.needUpdate((Integer) payload, 8)) {
                    nameText.setText(roomListModel.getRoom().getTitle());
                }

                if (roomListModel.needUpdate((Integer) payload, 16)) {
                    bulletinText.setText(TextUtils.isEmpty(roomListModel.getRoom().getBulletin()) ? "" : roomListModel.getRoom().getBulletin());
                }

                if (roomListModel.needUpdate((Integer) payload, 64)) {
                    if (!TextUtils.isEmpty(roomListModel.getRoom().getFlag_circle())) {
                        flagImage.setVisibility(View.VISIBLE);
                        Glide.with(flagImage.getContext())
                                .load(roomListModel.getRoom().getFlag_circle())
                                .into(flagImage);
                    } else {
                        flagImage.setVisibility(View.GONE);
                    }
                }

                if (roomListModel.needUpdate((Integer) payload, 32)) {
                    if (roomListModel.getRoom().getUser_party_tag() != null) {
                        tagText.setVisibility(View.VISIBLE);
                        tagText.setText(roomListModel.getRoom().getUser_party_tag().getName());
                    } else {
                        tagText.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
