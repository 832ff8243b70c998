/*
 * Turns local changes into persisted JCommand rows and routes batches of commands to handlers by
 * data type. The enqueue methods build commands with state 1, save them through the session store
 * to get row ids, copy each id into localId and add them to an in-memory queue that drainCommands
 * empties. submit, submitAsync and submitQueued all run on one static single-thread executor, so
 * batches from every instance are handled one at a time in submission order. processCommands sorts
 * by global id, saves rows that have no id yet, stores the highest global id in preferences, then
 * dispatches each data-type group; the vocab, profile, product and default branches end in
 * sendCommands, which sets state 1 and updates the rows.
 */
package app.chat3;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import com.daltador.alive.common.entities.products.IProduct;
import com.daltador.alive.common.entities.vocabs.IVocab;
import com.daltador.alive.common.entities.vocabs.IVocabList;
import com.daltador.alive.common.servers.session.ICommand;
import com.daltador.alive.common.servers.session.JCommand;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.ProgramControllerHelper;

import app.core2.AppPreferences;
import app.data.VocabDao;
import app.follow.RelationSyncManager;
import app.dorbeno.DorbenoServer;

import alive.dao.CommandDao;
import alive.dao.ProfileRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class CommandProcessor {

	private final UserSessionContext user;
	/**
	 * Static, so every CommandProcessor shares this one worker thread and its tasks never overlap.
	 */
	private static ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

	/**
	 * Pairs an incoming vocab command with the stored list it would replace; existing is null when
	 * no list with that name is stored yet.
	 */
	private static class PendingVocabUpdate {
		final Object existing;
		final ICommand command;
		PendingVocabUpdate(Object existing, ICommand command) {
			this.existing = existing;
			this.command = command;
		}
	}

	public CommandProcessor(UserSessionContext s){

		this.user = s;
	}

	/**
	 * Filled by the enqueue methods from any thread and emptied by drainCommands; enqueue(List)
	 * adds commands without saving them or setting localId.
	 */
	private final Queue commandQueue = new ConcurrentLinkedQueue();

	/**
	 * Builds a product command (data type 1, command 1) from the product id and version, saves it
	 * to get a row id, mirrors that id into localId and queues it; if anything throws first, the
	 * error is logged and the command is not queued.
	 */
	void enqueueProduct(IProduct product){

		try{


			JCommand localCommand = new JCommand();
			localCommand
					.setDataType(1)
					.setMemberA(product.getProductId())
					.setData("")
					.setCommand(1)
					.setVersion(product.getVersion())
					.setState(1);

			// The row id exists only after the save, which is why localId is set afterwards.
			getSession().save(localCommand);
			localCommand.setLocalId(localCommand.getId());
			commandQueue.add(localCommand);
		}
		catch (Exception ex){

			LogHelper.error(ex);
		}
	}

	/**
	 * Same pattern for profiles (data type 5), versioned by public social version; a profile that
	 * fails to build is logged and skipped, while a failed batch save keeps the whole batch out of
	 * the queue.
	 */
	public void enqueueProfiles(Collection<UserProfileData> profiles){

		JCommand localCommand;
		List<JCommand> commands = new ArrayList<>(profiles.size());
		for(UserProfileData profile : profiles){

			try{


				localCommand = new JCommand();
				localCommand
						.setDataType(5)
						.setMemberA(profile.getUserId())
						.setData("")
						.setCommand(1)
						.setVersion(profile.getPublicSocialVersion())
						.setState(1);

				commands.add(localCommand);

			}
			catch (Exception ex){

				LogHelper.error(ex);
			}
		}
		// Skips the store call when the collection was empty or every profile failed to build.
		if(commands.size()>0){

			try {

				getSession().saveAll(commands);
				for(JCommand command: commands)
					command.setLocalId(command.getId());
				commandQueue.addAll(commands);
			}
			catch (Exception ex){

				LogHelper.error(ex);
			}
		}
	}

	/**
	 * Vocab-list commands (data type 4) are keyed by reference name; the localId taken from each
	 * list is replaced by the saved row id after saveAll, which runs even when the list of
	 * commands is empty.
	 */
	public void enqueueVocabs(List<IVocabList> vocabLists){

		try{

			JCommand localCommand;
			List<JCommand> commands = new ArrayList<>(vocabLists.size());
			for(IVocabList vocabList : vocabLists){

				try {
					localCommand = new JCommand();
					localCommand
							.setDataType(4)
							.setMemberA(vocabList.getReferenceName())
							.setData("")
							.setCommand(1)
							.setVersion(vocabList.getVersion())
							.setLocalId(vocabList.getId())
							.setState(1);
					commands.add(localCommand);

				}
				catch (Exception jex){

					LogHelper.error(jex);
				}
			}

			getSession().saveAll(commands);
			for(JCommand command: commands)
				command.setLocalId(command.getId());
			commandQueue.addAll(commands);
		}
		catch (Exception ex){

			LogHelper.error(ex);
		}
	}

	/**
	 * Queues already built commands as they are; null or empty input is ignored.
	 */
	public void enqueue(List<JCommand> commands){

		if(commands == null || commands.size() == 0)
			return;
		commandQueue.addAll(commands);
	}

	/**
	 * Only marks the given commands state 1 and updates them in the store, on the shared executor
	 * thread.
	 */
	public void submitAsync(Collection<ICommand> commands){

		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				sendCommands(commands);
			}
		});
	}

	/**
	 * Polls until the queue is empty, so commands added while the loop runs are taken too; returns
	 * an empty list when nothing is queued, and casts each element to JCommand.
	 */
	public List drainCommands() {

		List commands = new ArrayList<>();
		JCommand cmd;

		while ((cmd = (JCommand) commandQueue.poll()) != null) {
			commands.add(cmd);
		}

		return commands;
	}

	/**
	 * Reloads pending commands from the store and processes them with first set to false, so
	 * message commands are handed over without starting the sync.
	 */
	public void submitQueued() {

		EXECUTOR.execute(() -> processQueued());
	}

	private void processQueued() {

		try {
			List pending = getSession().getPending();
			if(pending != null && pending.size() > 0)
				processCommands(pending, false);
		} catch (Exception e) {
			LogHelper.error(e);
		}
	}

	/**
	 * Processes the batch on the shared executor; onComplete runs on that thread afterwards, even
	 * when processing threw.
	 */
	public void submit(List<ICommand> commands, boolean first, Runnable onComplete) {

		EXECUTOR.execute(() -> runWithPriority(commands, first, onComplete));
	}

	private void runWithPriority(List<ICommand> commands, boolean first, Runnable onComplete) {

		try {
			// This sets the priority of the shared worker thread, so it stays in effect for every
			// later task on it.
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
			processCommands(commands, first);
		} catch (Exception e) {
			LogHelper.error(e);
		}

		if(onComplete != null)
			onComplete.run();
	}

	/**
	 * Sorting is in place, so the caller's list is reordered. Commands with id <= 0 have no stored
	 * row and are saved first; the largest global id, e.g. 42 for global ids 7, 42 and 13, becomes
	 * the last-command marker. The list is then split by data type and each group goes to its
	 * handler.
	 */
	private void processCommands(List<ICommand> commands, boolean first){

		sortByGlobalId(commands);

		List<ICommand> toSave = new ArrayList<>(commands.size());

		long maxGlobalId = 0;

		for (ICommand command : commands) {

			if(command.getId()<=0)
				toSave.add(command);

			if(command.getGlobalId() > maxGlobalId)
				maxGlobalId = command.getGlobalId();
		}

		try {
			getSession().saveAll(toSave);

			AppPreferences prefs = getUser().getPreferences();
			// Without preferences the run ends after the save: no marker is stored and no group is
			// handled.
			if (prefs == null)
				return;

			// A max of 0 means no command had a positive global id, so the stored marker is left
			// alone.
			if (maxGlobalId > 0)
				prefs.setLastCommand(maxGlobalId);

			List<ICommand> toDo = new ArrayList<>();
			SparseArray<List<ICommand>> grouped = groupByType(commands);

			List<ICommand> list;
			// SparseArray keeps its keys in ascending order, so groups are handled from the lowest
			// data type to the highest, not by global id.
			for (int i = 0, count = grouped.size(); i < count; i++) {
				int type = grouped.keyAt(i);
				list = grouped.get(type);

				// grouped by command data type
				switch (type) {

					case 7:
						processMessageCommands(list, first);
						break;
					case 6: // account metadata
					case 5: // profile
						processProfileCommands(list);
						break;
					case 4: // vocab list
						processVocabCommands(list);
						break;
					case 1: // product
						sendPending(list);
						break;
					// Unrecognised types are not interpreted; they are collected and marked state
					// 1 in one update after the loop.
					default:
						toDo.addAll(list);
				}
			}

			if (toDo.size() > 0)
				sendCommands(toDo);

		} catch (Exception e) {

			LogHelper.error(e);
		}
	}

	/**
	 * For each command the stored list is looked up by name: a missing or older list needs a
	 * fetch, and an equal or newer one is marked at once. With duplicate names the last command
	 * takes the map entry, and only commands that reach toPut are marked. A command whose list is
	 * not returned, or fails to save, stays unmarked.
	 */
	private void processVocabCommands(List<ICommand> commands){

		Map<String, PendingVocabUpdate> pending = new HashMap<>();
		List<ICommand> toPut = new ArrayList<>();
		VocabDao dao = getUser().getProfileServices().getVocabStore();

		IVocabList existing;
		for(ICommand command : commands){

			if ((existing = dao.findVocabListByName(command.getMemberA())) == null)
				pending.put(command.getMemberA(), new PendingVocabUpdate(null, command));
			else if(existing.getVersion() < command.getVersion())
				pending.put(command.getMemberA(), new PendingVocabUpdate(existing, command));
			else
				toPut.add(command);
		}

		if (pending.size() > 0) {
			// One request covers every name needing data; a null or empty reply leaves all those
			// commands unmarked.
			List<IVocabList> vocabLists = DorbenoServer.fetchVocabLists(getUser(), pending.keySet());
			if (vocabLists != null && vocabLists.size() > 0) {
				for (IVocabList vocabList : vocabLists) {
					PendingVocabUpdate update = pending.get(vocabList.getReferenceName());
					if (update != null) {
						try {
							if (update.existing != null)
								dao.putVocabList((IVocabList) update.existing);
							dao.saveVocabList(vocabList);
							List<IVocab> vocabs = vocabList.getVocabs();
							if (vocabs != null && vocabs.size() > 0) {
								// Every item is given the list's id before the items are saved.
								for (IVocab vocab : vocabs)
									vocab.setVocabId(vocabList.getId());
								dao.saveVocabs(vocabs);
							}
							toPut.add(update.command);
						} catch (Exception ex) {
							LogHelper.error(ex);
						}
					}
				}
			}
		}
		sendCommands(toPut);
	}

	/**
	 * Handles profile and account-metadata commands: command 1 is an update, command 2 a delete,
	 * and other values are neither handled nor marked. An update whose stored profile is current,
	 * or whose name already appeared in this batch, is marked at once; the rest are collected by
	 * name for a lookup. Deletes go to deleteAsync and are marked only if that call does not
	 * throw.
	 */
	private void processProfileCommands(List<ICommand> commands){

		ProfileRepository repo = getUser().getSessionStore().getAccountService();

		List<ICommand> toPut = new ArrayList<>(commands.size());
		List<ICommand> toDelete = new ArrayList<>();
		Map<String, ICommand> dictionary = new HashMap<>();

		UserProfileData existing;
		ICommand command;

		for (int i = 0, count = commands.size(); i < count; i++) {

			command = commands.get(i);

			switch (command.getCommand()){

				case 1:
					String memberA = command.getMemberA();
					existing = repo.getProfileByName(memberA);
					// already up to date or a duplicate: nothing to fetch
					if((existing != null && !isStale(existing, command)) || dictionary.containsKey(memberA))
						toPut.add(command);
					else
						dictionary.put(memberA, command);
					break;
				case 2:
					toDelete.add(command);
					break;
			}
		}

		if(toDelete.size() > 0){

			try {

				repo.deleteAsync(toDelete);
				toPut.addAll(toDelete);
			} catch (Exception e) {
				LogHelper.error(e);
			}
		}

		if(dictionary.size() > 0){

			try {
				List<String> keys = new ArrayList<>(dictionary.keySet());
				int batchSize = calcBatchCount(dictionary.size());
				int start, end;
				// Fewer than 100 names go in one lookup; otherwise the keys are cut into slices of
				// 100 with the last ending at keys.size(), e.g. 250 names give 0-100, 100-200 and
				// 200-250, and notifyUpdates runs once per slice.
				if (keys.size() < 100)
					notifyUpdates(dictionary, toPut, repo.getProfilesMappedAsync(keys));
				else {

					for(int i = 0; i < batchSize; i++){

						start = i * 100;
						end = start + 100;
						notifyUpdates(dictionary, toPut, repo.getProfilesMappedAsync(keys.subList(start, end > keys.size() ? keys.size() : end)));
					}
				}
			} catch (Exception e) {

				LogHelper.error(e);
			}
		}
		sendCommands(toPut);
	}

	/**
	 * Gives the number of 100-name slices: 1 for any size up to 100, including 0, otherwise
	 * ceil(size / 100.0), e.g. 201 gives ceil(2.01) = 3; adding fracPart - batchSize adds 0.
	 */
	private int calcBatchCount(int size) {

		if (size <= 100)
			return 1;
		int batchSize =  (int)Math.ceil(size/100.0);
		double fracPart = Math.ceil(size/100.0);
		batchSize = (int)(batchSize + (fracPart - batchSize));
		return batchSize;
	}

	/**
	 * An account-metadata command (type 6) is compared with the signed-in account's private social
	 * version, whatever profile is passed; other types use the profile's public version. Stale
	 * means strictly lower, e.g. stored 4 against command version 5.
	 */
	private boolean isStale(UserProfileData profile, ICommand command) {

		long version = (command.getDataType() == 6) ? getUser().getAccount().getPrivateSocialVersion() : profile.getPublicSocialVersion();

		return version < command.getVersion();
	}

	/**
	 * Adds every collected command to toPut and sends local broadcasts. If the current user's id
	 * is among the names, an account-updated broadcast goes out; a profiles-updated broadcast
	 * listing the returned profile ids goes out unless the user's own id is the only name.
	 */
	private void notifyUpdates(Map<String, ICommand> dictionary, List<ICommand> toPut, Map<String, UserProfileData> profileMap){

		for(Map.Entry<String, ICommand> entry : dictionary.entrySet())
			toPut.add(entry.getValue());

		boolean hasMeta = dictionary.get(getUser().getUserId()) != null;

		if(hasMeta){

			Bundle b = new Bundle();
			b.putString("UserId", getUser().getUserId());
			broadcast("ActionAccountUpdated", b);
		}
		if(dictionary.size() > 1 || !hasMeta){

			Bundle b = new Bundle();
			b.putStringArrayList("Users", new ArrayList<>(profileMap.keySet()));
			broadcast("ActionProfilesUpdated", b);
		}
	}

	/**
	 * Sends in-process only, through LocalBroadcastManager, with the object from
	 * ProgramControllerHelper.getController() as its context.
	 */
	private void broadcast(String action, Bundle extras){

		Intent i = new Intent(action);
		i.putExtras(extras);
		LocalBroadcastManager.getInstance(ProgramControllerHelper.getController()).sendBroadcast(i);
	}

	/**
	 * Does nothing without a controller or a relation sync manager. Otherwise all commands are
	 * handed to the manager, and only a forced run starts the sync at once; these commands are not
	 * marked state 1 here.
	 */
	private void processMessageCommands(Collection<ICommand> commands, boolean force) {

		if(ProgramControllerHelper.getController() == null)
			return;

		RelationSyncManager syncMgr = getUser().getRelationSync();
		if(syncMgr!=null) {

			syncMgr.enqueueAll(commands);
			if (force)
				syncMgr.startSync();

		}
	}

	private static int compareByGlobalId(ICommand cmd1, ICommand cmd2) {

		return Long.compare(cmd1.getGlobalId(), cmd2.getGlobalId());
	}

	/**
	 * Ascending by global id; Collections.sort is stable, so equal ids keep their incoming order.
	 */
	private static void sortByGlobalId(List<ICommand> items) {
		Collections.sort(items, (cmd1, cmd2) -> compareByGlobalId(cmd1, cmd2));
	}

	/**
	 * Product commands are only marked and updated, like unrecognised types.
	 */
	private void sendPending(Collection<ICommand> commands){

		sendCommands(commands);
	}

	/**
	 * Sets state 1 on every command in memory, then writes them in one updateAll; if that throws,
	 * the error is logged and the objects keep state 1 in memory.
	 */
	private void sendCommands(Collection<ICommand> commands) {

		try {
			if (commands != null && commands.size() > 0) {
				for (ICommand command : commands) {
					command.setState(1);
				}
				getSession().updateAll(commands);
			}
		} catch (Exception e) {

			LogHelper.error(e);
		}
	}

	/**
	 * Buckets commands by data type, keeping their incoming order within each bucket.
	 */
	private static SparseArray<List<ICommand>> groupByType(List<ICommand> source) {

		SparseArray<List<ICommand>> output = new SparseArray<>();
		List<ICommand> list;
		for (ICommand item : source) {
			list = output.get(item.getDataType());
			if (list == null) {
				list = new ArrayList<>();
				output.put(item.getDataType(), list);
			}
			list.add(item);
		}
		return output;
	}

	private UserSessionContext getUser(){

		return this.user;
	}

	/**
	 * Command rows are read and written through the store returned by getTagStore.
	 */
	private CommandDao getSession(){

		return getUser().getProfileServices().getTagStore();
	}
}
