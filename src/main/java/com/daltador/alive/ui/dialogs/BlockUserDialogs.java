/*
 * Builds the views for the block, unblock and block-success dialogs through the inherited
 * createDefaultDialog, filling titles and messages from string resources, and shows a long toast
 * when a block request fails.
 */
package com.daltador.alive.ui.dialogs;

import android.content.Context;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

import com.daltador.alive.common.rest.response.ErrorResponse;

public abstract class BlockUserDialogs extends DialogFactory {
    /**
     * Only a title is given and the message argument is null; both listeners go to
     * createDefaultDialog unchanged.
     */
    public static View createUnblockView(Context context, OnClickListener listener, OnClickListener rightListener) {
        return createDefaultDialog(context, ContextHelper.getString(R.string.unblock_by_following_title), null, listener, rightListener);
    }

    public static View createBlockView(Context context, String snsName, OnClickListener listener, OnClickListener rightClickListener) {
        return createDefaultDialog(context, String.format(ContextHelper.getString(R.string.block_user_title), snsName), ContextHelper.getString(R.string.block_user_message), listener, rightClickListener);
    }

    /**
     * Passes null as the second listener, so only one click handler is wired.
     */
    public static View createBlockSuccessView(Context context, String snsName, OnClickListener listener) {
        return createDefaultDialog(context, String.format(ContextHelper.getString(R.string.blocked_user_title), snsName), ContextHelper.getString(R.string.block_user_success_message), listener, null);
    }

    public static void showBlockToast(ErrorResponse response) {
        // Error code 5 is replaced by the local string about the blocked-users limit; any other
        // code shows the server's own message text.
        String error = (response.getCode() != 5) ?
                response.getMessage() : ContextHelper.getString(R.string.reached_maximum_blocked_users_limit);
        ContextHelper.makeToast(ContextHelper.getContext(), error, Toast.LENGTH_LONG).show();
    }
}
