/*
 * Lets the user pick a conversation to share content into. The launch intent must carry a non-zero
 * "ShareType", or the activity finishes at once. onLoadContent then sets the layout, binds the
 * views, configures the list, validates the payload for that type and asks ChatManager for feeds;
 * onResult fills the adapter. When the item factory reports onStatusChanged, either a
 * complete-profile menu or a yes/no confirmation appears, and "yes" opens ActivityDialogues with
 * all original extras forwarded. The `dialog` field keeps at most one message dialog open at a
 * time and is reset to null on dismiss.
 */
package com.daltador.alive.ui.activities;

import app.chatlist.ChatManager;
import app.chatlist.ItemGroup;
import app.feed.adapters.ConversationItemFactory;
import app.chat2.ProfileView;
import app.timing.CompositeAction;
import app.timing.CpuTimer;
import app.timing.TimedAction;
import app.timing.WallTimer;
import app.ui.views.NoOpEventListener;
import app.ui.views.SearchBarController;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.Handler;
import android.transition.Transition;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.adapters.EmptyStateListAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.entities.profile.ProfileDetails;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.help_classes.SecurityHelper;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.ui.custom.AttractionsRecyclerView;
import com.daltador.alive.ui.custom.SpeedyLinearLayoutManager;
import com.daltador.alive.ui.dialogs.ProfileDialogs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class ActivityShare extends HPActivityBase implements View.OnClickListener, ChatManager.ResultListener {

    private EmptyStateListAdapter adapter;
    private AttractionsRecyclerView chatsList;
    private View backButton;
    private TextView headerText;
    private View searchButton;
    private View headerPanel;

    private SearchBarController searchController;
    private DialogContainer dialog;

    private int shareType;

    /**
     * Resetting the field lets validateShareData or dataListener show a new dialog later; the
     * dismissed dialog itself is not used.
     */
    private void clearDialog(DialogInterface $dialog) {

        this.dialog = null;
    }

    private void onCompleteProfileClick(View v) {

        // Reports the choice, hides the menu and then opens ActivityCompleteProfile. This activity
        // stays open underneath.
        ProfileDialogs.reportCompleteProfile(1);
        hideMenu();
        Intent intent = new Intent(this, ActivityCompleteProfile.class);
        startActivity(intent);
    }

    private void onSkipClick(View v) {

        ProfileDialogs.reportDoLater(1);
        hideMenu();
    }

    /**
     * An account for which isNotStatusOne is true gets the complete-profile menu. Otherwise a
     * confirmation naming the item is shown, but only when the account is non-null and no dialog
     * is already held.
     */
    private ProfileView dataListener = new NoOpEventListener() {

        @Override
        public void onStatusChanged(final ProfileDetails item, int position) {

            if (ProfileUtils.isNotStatusOne(getEnvironment().getAccount())) {
                showShareMenu();
            } else {

                FullProfileDetails account = getEnvironment().getAccount();

                if (account != null && !ProfileUtils.isNotStatusOne(account) && dialog == null) {
                    dialog = Dialogs.createMessageDialog(ActivityShare.this, getShareTypeTitle(),
                            String.format(ContextHelper.getString(R.string.share_with_mask), item.getName()),
                            ContextHelper.getString(R.string.yes), (dialog2, which) -> openDialogue(item, dialog2, which),

                            null, null, ContextHelper.getString(R.string.no), null);
                    // The dialog cannot be cancelled, so the user must choose yes or no, and
                    // either way the dismiss listener clears the held reference.
                    dialog.setCancelable(false);
                    dialog.setOnDismissListener((dismissListener) -> onDialogCancel(dismissListener));
                }
            }
        }

        private void openDialogue(final ProfileDetails wrapper, DialogInterface sender, int which) {

            // All extras of this activity's intent, including the share type and the possibly
            // trimmed payload, are copied into the dialogues intent. This activity then finishes,
            // so back does not return to it.
            Intent intent = ActivityDialogues.createIntentWithCode(ActivityShare.this, wrapper.getId2(), 0);
            intent.putExtras(getIntent());
            startActivity(intent);
            finish();
        }

        private void onDialogCancel(DialogInterface dialog) {

            ActivityShare.this.dialog = null;
        }
    };

    /**
     * Reads only the single "UserId" extra and removes it from the intent once it has been read.
     * When it is absent or empty, an empty set is passed to ChatManager.loadFeeds, and results
     * arrive through onResult.
     */
    private void loadUserIds(UserSessionContext environment) {

        HashSet<String> userIds = new HashSet<>();
        Intent intent = getIntent();
        String singleUserId = intent.getStringExtra("UserId");

        if (!StringHelper.isNullOrEmpty(singleUserId)) {
            userIds.add(singleUserId);
            intent.removeExtra("UserId");
        }

        ChatManager.loadFeeds(environment, userIds, this);
    }

    private void initViews(UserSessionContext environment) {

        Handler h = environment.getHandler().getHandler();
        ConversationItemFactory factory = new ConversationItemFactory(environment, dataListener);
        adapter = new EmptyStateListAdapter(h, factory);
        chatsList =  findViewById(R.id.lvFreeChats);
        backButton =  findViewById(R.id.btnBack);
        headerText = (TextView) findViewById(R.id.txtHeader);
        searchButton = findViewById(R.id.btnSearch);
        headerPanel = findViewById(R.id.pnlHeader);

        // The search controller gets the header views and the search button, but setupList later
        // makes that button invisible.
        searchController = new SearchBarController(
                getEnvironment(),
                ContextHelper.getAppContext(),
                findViewById(R.id.pnlSearchRoot),
                searchButton,
                new View[] { headerPanel, headerText, searchButton, backButton },
                new View[0],
                2);
    }

    private void showShareMenu() {

        showMenuDialog(ProfileDialogs.createCompleteProfileView(this, view -> onCompleteProfileClick(view), view -> onSkipClick(view)));
    }

    /**
     * Checks the payload for the current share type; an invalid payload finishes the activity, and
     * any exception is logged and also finishes it. Type 2 needs a non-null "ShareData" string.
     * Type 3 needs a non-empty path list, trimmed to at most 10. Type 4 and any other type always
     * pass.
     */
    private void validateShareData() {

        try {

            boolean isValid;
            // Set only when the image list was trimmed; it decides whether the limit dialog is
            // shown.
            boolean existsNull = false;

            Intent intent = getIntent();

            switch (this.shareType) {

                case 2:

                    String data = intent.getStringExtra("ShareData");
                    isValid = data != null;
                    break;

                case 3:

                    ArrayList<String> imagePaths = intent.getStringArrayListExtra("ShareData");

                    if (imagePaths != null) {

                        // Only the first 10 images are kept
                        if (imagePaths.size() > 10) {
                            existsNull = true;
                            // With 13 paths, indices 0 to 9 are copied and the last three are
                            // dropped.
                            ArrayList<String> newSubset = new ArrayList<>(10);
                            for (int i = 0; i < 10; i++) {
                                newSubset.add(imagePaths.get(i));
                            }
                            imagePaths = newSubset;
                        }

                        if (imagePaths.size() > 0) {
                            // Writing the trimmed list back matters because openDialogue forwards
                            // this intent's extras, so the next screen receives at most 10 paths.
                            intent.putStringArrayListExtra("ShareData", imagePaths);
                            isValid = true;
                        } else {
                            isValid = false;
                        }
                    } else {
                        isValid = false;
                    }
                    break;

                case 4:

                    String subject = intent.getStringExtra("Message");
                    StringHelper.isNullOrEmpty(subject);
                    isValid = true;
                    break;

                default:
                    isValid = true;
            }

            if (!isValid) {
                finish();
            } else {
                // The limit message is shown only if no other dialog is held; its dismiss listener
                // clears the field again.
                if (existsNull && dialog == null) {
                    dialog = Dialogs.createMessageDialog(this, ContextHelper.getString(R.string.share),
                            String.format(ContextHelper.getString(R.string.you_cant_share_more_then_mask_images),
                                    10),
                            ContextHelper.getString(R.string.ok), null, null, null, null, null);
                    dialog.setOnDismissListener((dismissListener) -> clearDialog(dismissListener));
                }
            }
        } catch (Exception ex) {
            ErrorLogger.error(ex);
            finish();
        }
    }

    /**
     * Sets share type 4, which validateShareData accepts whatever the message holds.
     */
    public static Intent messageIntent(Context packageContext, String message) {

        Intent result = new Intent(packageContext, ActivityShare.class);
        result.putExtra("Message", message);
        result.putExtra("ShareType", 4);
        return result;
    }

    private String getShareHeaderText() {

        // A missing "ShareType" extra reads as 0 here; onLoadContent has already finished the
        // activity in that case.
        int shareAction = getIntent().getIntExtra("ShareType", 0);
        String shareLabel = SecurityHelper.getShareLabel(shareAction);
        return shareLabel;
    }

    private String getShareTypeTitle() {

        String option = SecurityHelper.getForwardMessageLabel(getIntent().getIntExtra("ShareType", 0));
        return option;
    }

    private void setupList() {

        searchButton.setVisibility(View.INVISIBLE);
        headerText.setText(getShareHeaderText());
        backButton.setOnClickListener(this);
        chatsList.setLayoutManager(new SpeedyLinearLayoutManager(chatsList.getContext()));
        chatsList.setAdapter(adapter);
        // Keeps up to 8 off-screen item views cached, so scrolling back does not rebind them.
        chatsList.setItemViewCacheSize(8);
    }

    @Override
    protected Transition createEnterTransition() {

        return createBottomSlideTransition().setStartDelay(200);
    }

    @Override
    protected TimedAction createStarter() {

        return new CompositeAction(getEnvironment(), new WallTimer(getEnvironment()), new CpuTimer(getEnvironment()));
    }

    @Override
    protected Transition createReturnTransition() {

        return createBottomSlideTransition();
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext environment) {

        BaseBundle extras = getIntent().getExtras();

        // No extras, or a share type of 0 or one that is missing, finishes the activity before the
        // layout is set, so none of the setup below runs.
        if (extras == null) {
            finish();
            return;
        } else {
            this.shareType = extras.getInt("ShareType", 0);
            if (this.shareType == 0) {
                finish();
                return;
            }
        }

        setContentView(R.layout.activity_share);
        initViews(environment);
        setupList();
        // If validation calls finish(), this method still goes on to loadUserIds.
        validateShareData();
        loadUserIds(environment);
    }

    @Override
    public void onClick(View view) {

        // Only the back button is registered with this listener in setupList, so other views are
        // not handled.
        if (view.getId() == this.backButton.getId()) {
            onBackPressed();
        }
    }

    @Override
    public void onResult(ItemGroup group) {

        // A null group becomes an empty list, so the adapter is cleared rather than left showing
        // old items.
        List<ProfileDetails> freeChats = group == null
                ? new ArrayList<ProfileDetails>() :
                group.getItems();
        adapter.updateList(freeChats, false);
    }
}
