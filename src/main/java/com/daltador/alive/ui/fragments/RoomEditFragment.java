/*
 * Edits a room's settings held in a RoomInfoModule: name, announcement, topic tag, background, mic
 * permission, fee, cover, and the block and admin lists. setModule must be called before the view
 * is ready. initControls builds a RoomEditPresenter with the module, and onViewReady either fills
 * the summary rows through bindModule or, if no module was set, finishes the host activity. Row
 * clicks open editor activities, a fee dialog or bottom menus, and results of started activities
 * are forwarded to the presenter. Edits come back through updateEdit, showCover, the permission
 * menu and the dues callback.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.RoomInfoModule;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.RoomEditPresenter;
import com.daltador.alive.ui.activities.ActivityRoomAdminList;
import com.daltador.alive.ui.activities.ActivityRoomBg;
import com.daltador.alive.ui.activities.ActivityRoomBlockList;
import com.daltador.alive.ui.activities.ActivityRoomTagList;
import com.daltador.alive.ui.activities.ActivityTextEdit;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.RoomFeeEditDialog;
import com.daltador.alive.ui.personal_center.view.SubItemMenu;

import glidetargets.ImageViewTarget;

import errors.ActivityUtils;

import app.contract.ActivityResultView;
import app.contract.ProgressView;

import app.chat2.MenuAction;
import app.anim.ItemViewBinder;
import upload.ImageUploader;
import events.TagSelection;

/**
 * Edits the room held in module, a RoomInfoModule. Each edit changes the
 * info object in place, refreshes the matching summary row and then calls
 * presenter.updateRoomInfo().
 */
public class RoomEditFragment extends ViewFragmentBase implements ProgressView, View.OnClickListener {
    private ImageView coverImage;
    private SubItemMenu menuRoomName, menuRoomNotice, menuRoomTopic, menuRoomBg, menuPermission, menuFee, menuBlackList, menuAdminList;
    /**
     * Set only by setModule; every use casts it to RoomInfoModule, so any other BaseModule subtype
     * fails with a ClassCastException.
     */
    private BaseModule module;
    /**
     * Null until setPresenter or attachPresenter runs; every edit path and onActivityResult call
     * into it.
     */
    private ActivityResultView presenter;
    /**
     * Non-null only while the cover picker is showing; it is cleared on dismiss or when show
     * throws.
     */
    private BottomSheetMenuDialog menuDialog;

    /**
     * The arguments bundle is empty, so the room data must be supplied separately through
     * setModule.
     */
    public static RoomEditFragment newInstance() {
        Bundle arguments = new Bundle();
        RoomEditFragment result = new RoomEditFragment();
        result.setArguments(arguments);
        return result;
    }

    /**
     * Called from the fee dialog callback; the summary shows the raw integer, for example "50".
     */
    private void setDues(RoomInfoModule module, int dues) {
        module.getInfo().setDues(dues);
        menuFee.setTvSummary(String.valueOf(dues));
        presenter.updateRoomInfo();
    }

    private Intent createRoomBgIntent(Activity activity) {
        return ActivityRoomBg.createIntent(activity, ((RoomInfoModule) this.module).getInfo().getId());
    }

    /**
     * Static because it needs only the tag id, which the caller passes as 0 when no tag is chosen.
     */
    private static Intent createTagListIntent(int id, Activity activity) {
        return ActivityRoomTagList.createIntent(activity, id);
    }

    private Intent createBlockListIntent(@NonNull Activity activity) {
        return ActivityRoomBlockList.createIntent(activity, ((RoomInfoModule) module).getInfo().getId(), ((RoomInfoModule) module).getInfo().getRoomid());
    }

    private Intent createAdminListIntent(@NonNull Activity activity) {
        return ActivityRoomAdminList.createIntent(activity, ((RoomInfoModule) module).getInfo().getId(), ((RoomInfoModule) module).getInfo().getRoomid());
    }

    private Intent createRoomNameIntent(@NonNull Activity activity) {
        return ActivityTextEdit.createIntent(activity, ContextHelper.getString(R.string.room_name), ((RoomInfoModule) module).getInfo().getTitle(), 3, 18);
    }

    private Intent createNoticeIntent(@NonNull Activity activity) {
        return ActivityTextEdit.createIntent(activity, ContextHelper.getString(R.string.announcement), ((RoomInfoModule) module).getInfo().getBulletin(), 2, 120);
    }

    /**
     * The menu is hidden first for any click. item1 stores mic type 1, shown as "anyone", and
     * item2 stores type 2, shown as "members only". The summary is re-read from the info object.
     */
    private void onPermissionItemClick(View v) {
        hideMenu();
        if (v.getId() == R.id.item1) {
            RoomInfoModule module = (RoomInfoModule) this.module;
            module.getInfo().setMic_type(1);
            menuPermission.setTvSummary(ContextHelper.getString(module.getInfo().getMic_type() == 1 ? R.string.anyone : R.string.members_only));
            presenter.updateRoomInfo();
        } else if (v.getId() == R.id.item2) {
            RoomInfoModule module = (RoomInfoModule) this.module;
            module.getInfo().setMic_type(2);
            menuPermission.setTvSummary(ContextHelper.getString(module.getInfo().getMic_type() == 1 ? R.string.anyone : R.string.members_only));
            presenter.updateRoomInfo();
        }
    }

    /**
     * Both menu rows share one listener that tells them apart by view id.
     */
    public void showPermissionMenu() {
        View.OnClickListener onItemClick = (v) -> {
            onPermissionItemClick(v);
        };
        View popupView = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_room_seat_menu, null, false);
        ItemViewBinder.bindTextItem(popupView, R.id.item1, MenuAction.NONE, R.string.anyone, onItemClick);
        ItemViewBinder.bindTextItem(popupView, R.id.item2, MenuAction.NONE, R.string.members_only, onItemClick);
        showMenuDialog(popupView);
    }

    /**
     * Registering the presenter as a lifecycle observer lets it follow this fragment's lifecycle
     * events.
     */
    public void attachPresenter(@NonNull ActivityResultView p) {
        presenter = p;
        getLifecycle().addObserver(presenter);
    }

    @Override
    public void updateEdit(TagSelection selection) {
        // An empty label or a null tag is ignored, leaving the info object unchanged and sending
        // no update; indices other than 1, 2 and 3 are also ignored.
        switch (selection.getIndex()) {
            case 3: // room name
                if (!TextUtils.isEmpty(selection.getLabel())) {
                    ((RoomInfoModule) module).getInfo().setTitle(selection.getLabel());
                    menuRoomName.setTvSummary(((RoomInfoModule) module).getInfo().getTitle());
                    presenter.updateRoomInfo();
                }
                break;

            case 2: // announcement
                if (!TextUtils.isEmpty(selection.getLabel())) {
                    ((RoomInfoModule) module).getInfo().setBulletin(selection.getLabel());
                    menuRoomNotice.setTvSummary(((RoomInfoModule) module).getInfo().getBulletin());
                    presenter.updateRoomInfo();
                }
                break;

            case 1: // room topic tag
                if (selection.getTag() != null) {
                    ((RoomInfoModule) module).getInfo().setUser_party_tag(selection.getTag());
                    menuRoomTopic.setTvSummary(((RoomInfoModule) module).getInfo().getUser_party_tag().getName());
                    presenter.updateRoomInfo();
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void showCover(String path) {
        ((RoomInfoModule) module).getInfo().setCover(path);
        presenter.updateRoomInfo();
        Glide.with(this).asBitmap().load(path).into(new ImageViewTarget(coverImage));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_room_edit;
    }

    @Override
    protected void onViewReady() {
        // Without a module nothing can be shown, so the host activity is finished if it still
        // exists.
        if (module != null)
            bindModule(module);
        else if (this.getHostActivity() != null)
            ActivityUtils.finishActivity(getHostActivity());
    }

    public void bindModule(BaseModule module) {
        RoomInfoModule infoModule = (RoomInfoModule) module;
        menuRoomName.setTvSummary(infoModule.getInfo().getTitle());
        // A missing topic tag shows the "choose" prompt instead of a name.
        if (infoModule.getInfo().getUser_party_tag() != null)
            menuRoomTopic.setTvSummary(infoModule.getInfo().getUser_party_tag().getName());
        else menuRoomTopic.setTvSummary(ContextHelper.getString(R.string.choose));
        menuRoomNotice.setTvSummary(infoModule.getInfo().getBulletin());
        // Any mic type other than 1 is shown as "members only".
        menuPermission.setTvSummary(ContextHelper.getString(infoModule.getInfo().getMic_type() == 1 ? R.string.anyone : R.string.members_only));
        menuFee.setTvSummary(String.valueOf(infoModule.getInfo().getDues()));
        Glide.with(this).asBitmap().load(infoModule.getInfo().getCover())
                .placeholder(R.drawable.ic_live_placeholder)
                .error(R.drawable.ic_live_placeholder)
                .into(new ImageViewTarget(coverImage));
    }

    @Override
    protected void initControls(View parentView) {
        // Uploads are limited to one image and tied to this fragment and the account session.
        ImageUploader.UploadConfig config = ImageUploader.UploadConfig.builder()
                .profile(getAccountSession()).context(ContextHelper.getContext())
                .fragment(this).count(1).build();
        // The new presenter is not kept here; the presenter field is set only through setPresenter
        // or attachPresenter. The module passed may still be null if setModule was not called.
        new RoomEditPresenter(this, config, getAccount(), module);
        coverImage = parentView.findViewById(R.id.ivCover);
        menuRoomName = parentView.findViewById(R.id.viewRoomName);
        menuRoomNotice = parentView.findViewById(R.id.viewRoomNotice);
        menuRoomBg = parentView.findViewById(R.id.viewRoomBg);
        menuBlackList = parentView.findViewById(R.id.viewBlackList);
        menuAdminList = parentView.findViewById(R.id.viewAdminList);
        menuFee = parentView.findViewById(R.id.viewFee);
        menuPermission = parentView.findViewById(R.id.viewPermission);
        menuRoomTopic = parentView.findViewById(R.id.viewRoomTopic);
        menuFee.setOnClickListener(this);
        menuRoomBg.setOnClickListener(this);
        menuRoomTopic.setOnClickListener(this);
        menuBlackList.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        menuRoomName.setOnClickListener(this);
        menuRoomNotice.setOnClickListener(this);
        menuPermission.setOnClickListener(this);
        menuAdminList.setOnClickListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded after the superclass call, so the presenter must be attached
        // by then.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.viewFee) {
            RoomInfoModule module = (RoomInfoModule) this.module;
            // The fee dialog is bounded by the party dues range gold_from to gold_to and opens at
            // the current dues.
            RoomFeeEditDialog dialog = RoomFeeEditDialog.newInstance(module.getInfo().getParty_dues().getGold_from(),
                    module.getInfo().getParty_dues().getGold_to(), module.getInfo().getDues());
            // The lambda captures the already cast module, so setDues updates that same info
            // object.
            dialog.setCallback((dues) -> {
                setDues(module, dues);
            });
            FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), dialog, "room_fee_edit_dialog");
        } else if (v.getId() == R.id.viewRoomBg) {
            startActivityFromFunction((activity) -> {
                return createRoomBgIntent(activity);
            });
        } else if (v.getId() == R.id.viewRoomTopic) {
            // 0 stands for no topic tag when opening the tag list.
            int id = 0;
            if (((RoomInfoModule) this.module).getInfo().getUser_party_tag() != null)
                id = ((RoomInfoModule) this.module).getInfo().getUser_party_tag().getId();
            // The value is copied into an effectively final local so the lambda can capture it.
            int finalId = id;
            startActivityFromFunction((activity) -> {
                return createTagListIntent(finalId, activity);
            });
        } else if (v.getId() == R.id.viewBlackList) {
            startActivityFromFunction((activity) -> {
                return createBlockListIntent(activity);
            });
        } else if (v.getId() == R.id.viewAdminList) {
            startActivityFromFunction((activity) -> {
                return createAdminListIntent(activity);
            });
        } else if (v.getId() == R.id.ivCover) {
            showCoverPicker();
        } else if (v.getId() == R.id.viewPermission) {
            showPermissionMenu();
        } else if (v.getId() == R.id.viewRoomName) {
            startActivityFromFunction((activity) -> {
                return createRoomNameIntent(activity);
            });
        } else if (v.getId() == R.id.viewRoomNotice) {
            startActivityFromFunction((activity) -> {
                return createNoticeIntent(activity);
            });
        }
    }

    public void setModule(BaseModule module) {
        this.module = module;
    }

    public void showCoverPicker() {
        menuDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {
            @Override
            public void onItemSelected(int key) {
                // Keys 0 and 1 match the two addItem calls below; any other key does nothing.
                if (key == 0) {
                    presenter.openCamera();
                } else if (key == 1) {
                    presenter.openGallery();
                }
            }

            @Override
            public void onMenuDismissed() {
                menuDialog = null;
            }
        });
        menuDialog.addItem(0, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
        menuDialog.addItem(1, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
        // If show fails, the error is logged and the dialog reference is dropped, so the picker
        // can be opened again.
        try {
            menuDialog.show(getHostActivity());
        } catch (Exception ex) {
            menuDialog = null;
            LogWriter.logError(ex);
        }
    }

    @Override
    public void setPresenter(Object p) {
        // The cast fails unless the object is an ActivityResultView.
        attachPresenter((ActivityResultView) p);
    }

    @Override
    public void onTagSelected(TagSelection selected) {
        updateEdit(selected);
    }

    @Override
    public void onUser(String user) {
        // The received string is used directly as the new cover path.
        showCover(user);
    }
}
