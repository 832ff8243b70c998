/*
 * Hosts the gift-transfer screen and runs the send step. The fragment from
 * GiftTransferFragmentFactory validates input and calls showConfirmMenu. Confirming sends the
 * GiftOrder through MessageSender, and transferCallback then shows a success dialog whose button
 * finishes the activity with RESULT_OK. While the activity is resumed, a local broadcast receiver
 * for "ChatConnection" toggles the full-screen progress and the fragment's send button. The
 * fragment's additional-action button finishes with RESULT_CANCELED instead.
 */
package com.daltador.alive.wallet.transfer;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.transition.Transition;
import android.view.View;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.custom.IFullScreenProgress;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.ui.activities.HPActivityBase;
import com.daltador.alive.ui.custom.FullScreenProgressImpl;
import com.daltador.alive.ui.dialogs.WalletDialogs;
import com.daltador.alive.ui.fragments.BaseAccountFragment;

import app.fragment.factory.BaseFragmentNavigator;
import app.gifts.GiftOrder;
import app.gifts.MessageSender;
import app.gifts.ResultListenerAdapter;
import app.gifts.SendResult;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;
import app.ui.SelectionListener;

import walletdata.WalletEntry;
import results.SuccessResult;

public class ActivityGiftTransfer extends HPActivityBase implements GiftTransferFragment.GiftTransferListener {

    private FullScreenProgressImpl progressView;

    /**
     * State 1 means connected. A missing extra defaults to 0, which shows progress and disables
     * sending. The current fragment is cast to SelectionListener, so whatever fragment is showing
     * when a broadcast arrives must implement it.
     */
    private BroadcastReceiver connectionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("ChatConnection".equals(intent.getAction())) {
                final int state = intent.getIntExtra("State", 0);
                progress(state != 1);
                SelectionListener fragment = (SelectionListener) getCurrentFragment();
                if (fragment != null) {
                    fragment.onChecked(state == 1);
                }
            }
        }
    };

    @Override
    protected IFullScreenProgress getProgress() {
        // Created lazily and reused, so every progress call drives the same overlay.
        if (progressView == null) {
            progressView = new FullScreenProgressImpl(this);
        }
        return progressView;
    }

    @Override
    protected Transition createEnterTransition() {
        return createRightSlideTransition();
    }

    @Override
    protected Transition createReturnTransition() {
        return createRightSlideTransition();
    }

    /**
     * The extra keys match those GiftTransferFragment.readArguments reads, because onLoadContent
     * passes these extras on as the fragment arguments.
     */
    public static Intent createIntent(Context context, String userId, String userName, String postId){
        final Intent intent = new Intent(context, ActivityGiftTransfer.class);
        intent.putExtra("UserId", userId);
        intent.putExtra("UserName", userName);
        intent.putExtra("PostId", postId);
        return intent;
    }

    private ResultListenerAdapter transferCallback = new ResultListenerAdapter() {
        @Override
        public void onSuccess(SendResult result, SuccessResult data) {
            // Returns early when the activity is finishing, so no dialog opens after the user has
            // left.
            if (isFinishing()) {
                return;
            }
            progress(false);
            if (result.isSuccess()) {
                // Only the first item is read, and it must be a WalletEntry. Its count becomes the
                // amount sent back in the result.
                final WalletEntry entry = (WalletEntry) data.getItems().get(0);
                showConfirmDialog(entry);
            } else {
                showTransferError();
            }
        }
    };

    /**
     * The result bundle is the launching intent's extras (UserId, UserName, PostId) plus the
     * status and amount. With no intent or no extras, the activity stays open.
     */
    private void returnGiftResult(int status,String amountGift) {
        final Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        final Bundle bundle = intent.getExtras();
        if (bundle == null) {
            return;
        }

        bundle.putInt("gift_moment_result", status);

        bundle.putString("Count", amountGift);
        finishWithResult(Activity.RESULT_OK, bundle);
    }

    private void onTransferConfirmed(GiftOrder payeeEntry, View view) {
        MessageSender.sendWithEntry(getEnvironment(), payeeEntry, transferCallback);
        // Progress is cleared again in transferCallback once the send completes.
        progress(true);
    }

    private void onCancelClick(View view) {
        hideMenu();
    }

    private void onConfirmGiftClick(WalletEntry walletEntry,  View view) {
        hideMenu();
        returnGiftResult(0,walletEntry.getCount());
    }

    @Override
    public void onTransferFinished(BaseAccountFragment fragment) {
        finishWithResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void showConfirmMenu(String userName, GiftOrder payeeEntry) {
        // A null order shows nothing. Cancelling the dialog only closes the menu.
        if(payeeEntry == null){
            return;
        }
        showMenuDialog(WalletDialogs.createGiftConfirmDialog(this, userName, payeeEntry,
                view -> onTransferConfirmed(payeeEntry, view),
                view -> onCancelClick(view)));
    }

    public void showConfirmDialog(WalletEntry model){
        showView(new WalletDialogs().createSuccessDialog(this, (it) -> onConfirmGiftClick(model, it)), createSheetArgs());
    }

    @Override
    protected TimedAction createStarter() {
        return new CompositeAction(getEnvironment(), new WallTimer(getEnvironment()), new CpuTimer(getEnvironment()));
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {
        setContentView(R.layout.activity_base_layout);
        // Runs only on a fresh start. After recreation, the fragment manager restores the existing
        // fragment.
        if(savedInstanceState == null) {
            if(!handleFragmentIntent(getIntent())){
                showFragmentWithArgs("tab_fragment_gift_transfer", getIntent().getExtras());
            }
        }
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new GiftTransferFragmentFactory(getSupportFragmentManager());
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
        // Unregistered here and registered again in onResumeWithEnvironment, so connection updates
        // arrive only while the screen is in front.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(connectionReceiver);
    }

    @Override
    protected void onResumeWithEnvironment(UserSessionContext environment) {
        super.onResumeWithEnvironment(environment);
        final IntentFilter filter = new IntentFilter();
        filter.addAction("ChatConnection");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(this.connectionReceiver, filter);
    }

    public void showTransferError() {
        showSnackbar(ContextHelper.getString(R.string.temporrary_error_message), Toast.LENGTH_SHORT);
    }
}
