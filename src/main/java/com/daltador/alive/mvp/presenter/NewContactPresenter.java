/*
 * Presents the conversation list. It loads the conversations once through IMHelp, pushes later
 * conversation changes from the Tencent IM conversation manager to the view, and forwards
 * profile-change events. ON_CREATE registers with EventBus and installs the conversation listener,
 * and ON_DESTROY removes both, so the two calls must come as a pair. Loading is started by a
 * YunLoginEvent of type 1 or by a direct call, and is blocked by contactsLoaded after the first
 * success. Deleting posts a ConversationHolder before asking IMHelp to delete, and the action menu
 * is built once from a string array and reused.
 */
package com.daltador.alive.mvp.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.RequestCallback;
import com.daltador.alive.common.help_classes.RequestHelper;
import com.daltador.alive.common.retrofit.NimUserInfoChangeEvent;
import com.daltador.alive.common.retrofit.YunLoginEvent;
import com.daltador.alive.models.sort_model.MessageListModel;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMConversationListener;
import com.tencent.imsdk.v2.V2TIMManager;

import app.contract.ConversationView;
import app.contract.NimUserView;
import app.menu.TitleOnlyItem;

import events.ConversationHolder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewContactPresenter implements ConversationView {

    private NimUserView view;
    private List menuItems;
    /**
     * Set only on a successful load, so a failed load leaves it false and the next call tries
     * again.
     */
    private boolean contactsLoaded = false;

    public NewContactPresenter(NimUserView view) {
        this.view = view;
        view.setPresenter(this);
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void subscribe() {
        EventBus.getDefault().register(this);
        // 会话列表变更监听
        removeConversationListener();
        this.conversationListener = new V2TIMConversationListener() {

            @Override
            public void onConversationChanged(List<V2TIMConversation> conversationList) {
                // New and changed conversations both go to the same view method, so the view must
                // handle either case.
                view.updateConversations(conversationList);
            }

            @Override
            public void onNewConversation(List<V2TIMConversation> conversationList) {
                view.updateConversations(conversationList);
            }
        };
        V2TIMManager.getConversationManager().addConversationListener(conversationListener);
    }

    /**
     * Kept so the exact instance that was added can later be passed to removeConversationListener.
     */
    private V2TIMConversationListener conversationListener;

    private void removeConversationListener() {
        if(conversationListener != null) {
            V2TIMManager.getConversationManager().removeConversationListener(conversationListener);
            // Cleared after removal, so a second call finds nothing to remove and does nothing.
            conversationListener = null;
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void unsubscribe() {
        removeConversationListener();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers on the UI thread, so the view can touch its widgets directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onProfileChange(NimUserInfoChangeEvent event) {
        view.onUserInfoChanged(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onYunLoginReceive(YunLoginEvent yunLoginEvent) {
        // Only type 1 starts a load; every other type is ignored.
        if (yunLoginEvent.getType() == 1) {
            loadConversations();
        }
    }

    @Override
    public void loadConversations() {
        // Once a load has succeeded, further calls do nothing, including those from later login
        // events.
        if(!contactsLoaded) {
            IMHelp.getInstance().loadConversations(new RequestCallback() {
                @Override
                public void onSuccess(Object param) {
                    // The callback carries an untyped Object, so IMHelp must hand back a List of
                    // V2TIMConversation here.
                    List<V2TIMConversation> conversationList = (List<V2TIMConversation>) param;
                    contactsLoaded = true;
                    view.showConversations(conversationList);
                }

                @Override
                public void onFailure(Object param) {
                    // Failures and messages go to RequestHelper with this callback as the first
                    // argument, and contactsLoaded stays false.
                    RequestHelper.requestData(this, param);
                }

                @Override
                public void onMessage(String message) {
                    RequestHelper.requestText(this, message);
                }

                @Override
                public void onErrorCode(int errorCode) {
                }
            });
        }
    }

    @Override
    public void deleteConversation(V2TIMConversation conversation) {
        // Subscribers are notified before the delete request is made, whether or not the delete
        // later succeeds.
        EventBus.getDefault().post(new ConversationHolder(conversation));
        IMHelp.getInstance().deleteConversation(conversation.getConversationID());
    }

    @Override
    public List getMenuItems(MessageListModel model) {
        // Built on the first call and cached. The same list instance comes back for every model,
        // so a caller that changes it changes it for all rows.
        if(menuItems == null) {
            menuItems = new ArrayList<>();
            String[] actions = ContextHelper.getStringArray(R.array.message_list_item_action_menu);
            for (String text : actions) {
                // One title-only item per string, in the array's order.
                TitleOnlyItem item = new TitleOnlyItem();
                item.setTitle(text);
                menuItems.add(item);
            }
        }
        return menuItems;
    }

}
