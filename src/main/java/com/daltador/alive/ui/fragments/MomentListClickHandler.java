/*
 * Handles taps on the moment card that MomentInfoFragment puts at the top of its list. It reaches
 * the fragment's presenter, keyboard detector, input and card through the fragment's static
 * accessors, and opens other screens with startActivityFromFunction. The card's action menu
 * chooses its items by whether the current user owns the moment. A chosen item leads to a
 * presenter call, a report screen or a delete confirmation handled by DeleteMomentConfirmListener.
 * Long presses do nothing.
 */
package com.daltador.alive.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.retrofit.module.MomentInfoModule;
import com.daltador.alive.common.retrofit.module.UserProfileModule;
import com.daltador.alive.common.ui.controls.ControlKeyboardDetector;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.activities.ActivityChatMessage;
import com.daltador.alive.ui.activities.ActivityImageGallery;
import com.daltador.alive.ui.activities.ActivityLivePlay;
import com.daltador.alive.ui.activities.ActivityMomentGiftHistory;
import com.daltador.alive.ui.activities.ActivityUserReport;
import com.daltador.alive.utils.ProfileNavigator;

import app.anim.ItemViewBinder;
import app.chat2.MenuAction;
import app.intents.BrowserIntent;
import callbacks.ItemListener;

import gallery.Media;
import gallery.MediaItem;

import java.util.ArrayList;
import java.util.List;

class MomentListClickHandler implements ItemListener {

    final MomentInfoFragment fragment;
    /**
     * Loaded moment info, used for the owner check on the action menu and the id of the report
     * screen.
     */
    final MomentInfoModule module;

    MomentListClickHandler(MomentInfoFragment fragment, MomentInfoModule module) {
        this.fragment = fragment;
        this.module = module;
    }

    @Override
    public void onItemSelected(View view, Object value) {
        // value is cast to MomentListModel; any other type throws ClassCastException.
        onMomentChildClick(view, (MomentListModel) value);
    }

    @Override
    public void onItemAction(View v, Object o) {
        onMomentChildLongClick(v, (MomentListModel) o);
    }

    public void onMomentChildClick(View v, MomentListModel item) {
        int id = v.getId();
        if (id == R.id.ivAvatar) {
            fragment.startActivityFromFunction(a -> createProfileIntent(item, a));
        } else if (id == R.id.ivImage) {
            // The image opens the model's extra intent only when one is attached.
            if (item.getExtra() != null) {
                fragment.startActivityFromFunction(a -> createExtraIntent(item, a));
            }
        } else if (id == R.id.ivLike) {
            // Passes the current praise state, and the fragment updates the card through
            // onPraiseChanged.
            MomentInfoFragment.getPresenter(fragment).togglePraise(item.getMoment().isIs_praise());
        } else if (id == R.id.ivComment || id == R.id.tvComment) {
            // Focuses the input and raises the keyboard only when both the keyboard and the emoji
            // panel are hidden; otherwise the tap does nothing.
            if (MomentInfoFragment.getKeyboardDetector(fragment).getCurrentKeyboardState() == ControlKeyboardDetector.EKeyboardState.HIDDEN && MomentInfoFragment.getContainerPanel(fragment).getVisibility() == View.GONE) {
                MomentInfoFragment.getInputEdit(fragment).requestFocus();
                MomentInfoFragment.getKeyboardDetector(fragment).showKeyboard();
            }
        } else if (id == R.id.ivGift || id == R.id.tvGift) {
            MomentInfoFragment.showGiftDialogFor(fragment, item.getMoment());
        } else if (id == R.id.ivExpand) {
            // Hides the translation block on the card.
            MomentInfoFragment.getFeedCard(fragment).getItemView().findViewById(R.id.linearTranslate).setVisibility(View.GONE);
        } else if (id == R.id.ivAction) {
            View.OnClickListener listener = menuItemView -> onActionMenuClick(module, item, menuItemView);

            View menuView = LayoutInflater.from(fragment.getContext()).inflate(R.layout.layout_moment_comment_menu, null, false);

            // Compares the moment's uid with the account's user id as strings. Non-owners get
            // reply, both reports, hide, block, remove and a follow item bound later; the owner
            // gets reply and delete.
            if (!fragment.getAccount().getProfile().getUserId().equals(String.valueOf(module.getInfo().getUid()))) {
                ItemViewBinder.bindTextItem(menuView, R.id.itemReply, MenuAction.MOMENT_COMMENT_REPLY, R.string.reply, listener);
                ItemViewBinder.bindTextItem(menuView, R.id.itemReportUser, MenuAction.MOMENT_COMMENT_REPORT, R.string.report_user, listener);
                ItemViewBinder.bindTextItem(menuView, R.id.itemReportContent, MenuAction.MOMENT_COMMENT_REPORT_CONTENT, R.string.report_content, listener);
                ItemViewBinder.bindTextItem(menuView, R.id.itemHideUser, MenuAction.MOMENT_COMMENT_HIDE, R.string.hide, listener);
                ItemViewBinder.bindTextItem(menuView, R.id.itemBlockItemUser, MenuAction.MOMENT_COMMENT_BLOCK, R.string.block_user, listener);
                ItemViewBinder.bindTextItem(menuView, R.id.itemRemoveUser, MenuAction.MOMENT_COMMENT_REMOVE, R.string.remove, listener);

                // The follow item appears only when the author's profile comes back.
                MomentInfoFragment.getPresenter(fragment).loadUserProfile(item.getMoment().getUser().getUid(), userProfile -> bindFollowMenuItem(item, menuView, listener, userProfile));
            } else {
                ItemViewBinder.bindTextItem(menuView, R.id.itemReply, MenuAction.MOMENT_COMMENT_REPLY, R.string.reply, listener);
                ItemViewBinder.bindTextItem(menuView, R.id.itemDelete, MenuAction.MOMENT_COMMENT_DELETE, R.string.delete, listener);
            }
            fragment.showMenuDialog(menuView);
        } else if (id == R.id.ivVideoPlay) {
            // Wraps the moment's video in a one-item list for the gallery, with the same item as
            // the one to show first.
            List medias = new ArrayList<>();
            medias.add(MediaItem.createVideo(MomentInfoFragment.getMoment(fragment).getVideo_url(), null));
            Media media = (Media) Functions.getOrNull(medias, 0);
            if (media == null) return;
            fragment.startActivityFromFunction(activity -> createImageGalleryIntent(medias, media, activity));
        } else if (id == R.id.ivCertification || id == R.id.tvNickname) {
        } else if (id == R.id.viewGift) {
            fragment.startActivityFromFunction(activity -> createGiftHistoryIntent(item, activity));
        } else if (id == R.id.ivLiveLabel) {
            fragment.startActivityFromFunction(activity -> createLivePlayIntent(item, activity));
        } else if (id == R.id.viewH5) {
            // Opens the moment's H5 link in the browser, titled with the events string and given
            // the account's language.
            BrowserIntent.launch(item.getMoment().getH5_url(), null, ContextHelper.getString(R.string.events), fragment.getHostActivity(), LanguageUtils.getUserLanguage(fragment.getAccountSession()));
        } else if (id == R.id.ivGreet) {
            fragment.startActivityFromFunction(activity -> createChatIntent(item, activity));
        }
    }

    public void onMomentChildLongClick(View v, MomentListModel item) {
    }

    private static Intent createProfileIntent(MomentListModel item, Activity activity) {
        return ProfileNavigator.getProfileIntent(activity, item.getMoment().getUser().getUid());
    }

    private static Intent createExtraIntent(MomentListModel item, Activity activity) {
        return item.getExtra();
    }

    private static Intent createReportIntent(MomentInfoModule module, Activity activity) {
        return ActivityUserReport.createIntent(activity, 3, module.getInfo().getId());
    }

    private void onActionMenuClick(MomentInfoModule module, MomentListModel item, View v) {
        fragment.hideMenu();

        int id = v.getId();
        // Only focuses the input. No mention marker is inserted, so the fragment's onClick sends
        // the text as a top-level comment.
        if (id == R.id.itemReply) {
            MomentInfoFragment.getKeyboardDetector(fragment).showKeyboard();
            MomentInfoFragment.getInputEdit(fragment).requestFocus();
        } else if (id == R.id.itemReportUser || id == R.id.itemReportContent) {
            fragment.startActivityFromFunction(a -> createReportIntent(module, a));
        } else if (id == R.id.itemHideUser) {
            // Codes 1, 2 and 0 pick the hide, remove and block toasts in onMomentUserBlocked,
            // which then closes the screen.
            MomentInfoFragment.getPresenter(fragment).blockMomentUser(item, 1);
        } else if (id == R.id.itemRemoveUser) {
            MomentInfoFragment.getPresenter(fragment).blockMomentUser(item, 2);
        } else if (id == R.id.itemBlockItemUser) {
            MomentInfoFragment.getPresenter(fragment).blockMomentUser(item, 0);
        } else if (id == R.id.itemFollowUser) {
            MomentInfoFragment.getPresenter(fragment).toggleMomentUserFollow(item);
        } else if (id == R.id.itemDelete) {
            // The confirmation is shown on the controller's current activity, and nothing is shown
            // when there is none.
            Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            if (activity != null) {
                Dialogs.createMessageDialog(activity, null, ContextHelper.getString(R.string.delete_moment_confirmation), ContextHelper.getString(R.string.yes), new DeleteMomentConfirmListener(MomentListClickHandler.this), null, null, ContextHelper.getString(R.string.no), null);
            }
        }
    }

    private static void bindFollowMenuItem(MomentListModel item, View menuView, View.OnClickListener listener, UserProfileModule userProfile) {
        // Stores the fetched follow state on the moment's author and labels the menu item to
        // match: unfollow_room when already followed, follow otherwise.
        item.getMoment().getUser().setIs_follow(userProfile.isIs_follow());
        if (item.getMoment().getUser().isIs_follow()) {
            ItemViewBinder.bindTextItem(menuView, R.id.itemFollowUser, MenuAction.MOMENT_COMMENT_FOLLOW, R.string.unfollow_room, listener);
        } else {
            ItemViewBinder.bindTextItem(menuView, R.id.itemFollowUser, MenuAction.MOMENT_COMMENT_FOLLOW, R.string.follow, listener);
        }
    }

    private static Intent createImageGalleryIntent(List medias, Media item, Activity activity) {
        return ActivityImageGallery.createIntent(activity, medias, item);
    }

    private static Intent createGiftHistoryIntent(MomentListModel item, Activity activity) {
        // Gift history is looked up by the moment's id.
        return ActivityMomentGiftHistory.newIntent(activity, item.getMoment().getId());
    }

    private static Intent createLivePlayIntent(MomentListModel item, Activity activity) {
        // Passes the live stream's FLV URL, the author's uid and avatar, and two fixed flags.
        return ActivityLivePlay.createLivePlayIntentWithFlags2(activity, item.getMoment().getLive().getPlay_flv(), item.getMoment().getUser().getUid(), item.getMoment().getUser().getAvatar(), false, true);
    }

    private static Intent createChatIntent(MomentListModel item, Activity activity) {
        // Chat is opened with the moment's uid as a string.
        return ActivityChatMessage.newIntent(activity, String.valueOf(item.getMoment().getUid()));
    }
}
