/*
 * Runs a one-time background check of the current account's reward flags once both onStart and
 * onProfilesLoaded have arrived. Each event flips its own AtomicInteger from 0 to 1 just once, and
 * whichever flip comes second lets submitIfReady pass its check. submitIfReady then queues
 * applyValidation on the shared pool. The validation works out new flag bits from a chat-cache
 * sync and a premium check, and stores them on the profile through CurrentSession.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.entities.profile.FullProfileDetails;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.hp_interfaces.BaseServiceHolder;

import app.core.ExecutorPools;

import chat.message.ChatEntry;

import listeners.LifecycleListener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ProviderSyncHelper
extends BaseServiceHolder
implements LifecycleListener {

	private AtomicInteger startedCount;
    private AtomicInteger readyCount;

	public ProviderSyncHelper(UserSessionContext session) {
		
		super(session);
		
		readyCount = new AtomicInteger(0);
		startedCount = new AtomicInteger(0);
	}

	@Override
    public synchronized void onStart() {
    	// Repeated onStart calls fail the compareAndSet and do nothing, so each event can trigger
    	// submitIfReady only once.
    	if (readyCount.compareAndSet(0, 1)) {
    		submitIfReady();
    	}
    }

    /**
     * Told once the current user's fetched profiles are stored. The validation runs when onStart
     * has come as well, whichever of the two comes last.
     */
    public synchronized void onProfilesLoaded(List profiles) {
        if (startedCount.compareAndSet(0, 1)) {
            submitIfReady();
        }
    }

    private void submitIfReady() {
    	if (readyCount.get() > 0 &&
    		startedCount.get() > 0) {
    		// The flags are read on the calling thread and captured for the background task.
    		final ProfileFlags flags = new ProfileFlags(getAccount().getRewardFlags());

    		if(flags.isSeenFlagSet()) {
    			return;
    		}

    		ExecutorPools.poolExecutor.execute(new Runnable(){
    			@Override
    			public void run() {
    				try {
    					applyValidation(flags);
    				} catch (Exception e) {
    					ErrorLogger.error(e);
    				}
    			}
    		});
    	}
    }

    private void applyValidation(ProfileFlags flags) {
    	int newFlags = 0;

    	if (!flags.containsAll(1)) {
    		newFlags |= syncProviders();
    	}
    	if (!flags.containsAll(2)) {
    		newFlags |= getDefaultFlag();
    	}
    	if (flags.containsAll(2)){
    		if (!flags.containsAll(4)){
    			newFlags |= getPremiumFlag();
    		}
    	}

    	// Store only when a new flag bit was gained
    	if (newFlags != 0) {
    		// For example, if syncProviders returns 1 and getPremiumFlag returns 4, newFlags is 5
    		// and the stored value is the old value OR 5. getDefaultFlag always returns 0, so it
    		// never adds a bit.
    		updateProfileFlags(flags.getValue() | newFlags);
    	}
    }

    private void updateProfileFlags(int value) {
    	ProfileUpdate profileUpdate = CurrentSession.toProfileObject(getAccount());
    	// When toProfileObject returns null, the new flags are dropped and nothing is stored.
    	if (profileUpdate!=null){
    		profileUpdate.setRewardFlags(value);
    		CurrentSession.storeItem(profileUpdate);
    	}
    }

    private synchronized int syncProviders(){
    	try{
			List<ChatEntry> list = getEnvironment().getDatabase().getChatRepository().findByUserUid(getAccount().getUid());
			if (!list.isEmpty()){
				List<Integer> cids = new ArrayList<>();
				list.forEach((f) -> { cids.add(f.getId()); });
				HashSet<ChatEntry> ids = new HashSet<>();
				// Each entry is fetched again by id before the set is handed to the cache update.
				cids.forEach((id) -> { ids.add(getEnvironment().getDatabase().getChatRepository().findById(id)); });
				getEnvironment().getSyncEngine().getConnection().getCache().update(ids);
			}
			// Returns 1 even when the user has no chat entries, so that bit is still gained; only
			// an exception gives 0.
			return 1;
		} catch(Exception e) {
    		ErrorLogger.error(e);
		}
    	return 0;
    }

    private synchronized int getPremiumFlag() {
    	try{
			if (getAccount().isPremium()){
				return 4;
			}
		} catch(Exception e) {
    		ErrorLogger.error(e);
    	}
    	return 0;
    }

    private synchronized int getDefaultFlag() {
    	return 0;
    }

    private FullProfileDetails getAccount() {
    	return getEnvironment().getAccount();
    }
}
