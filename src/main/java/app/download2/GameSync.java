/*
 * Turns one product's presets into folder and game entries and writes them to the profile.
 * loadFolders walks the presets once. Items of the game category are gathered and passed to
 * resolveGameNames. Every other item becomes a FolderEntry keyed by its source id, moved under the
 * id its parent maps to, and renamed when its name clashes with folders already stored there.
 * Games are either linked to a stored game with the same guid or created, possibly under a new
 * name. The entries stay in the three collection fields between calls, so loadFolders must run
 * before save, finishSave or uploadFolders have anything to act on.
 */
package app.download2;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import alive.dao.PresetDao;
import alive.dao.ProxyGameDao;
import alive.dao.ProxyPresetDao;

import app.content.ChatCellLayouts;
import app.content.ConfigBase;
import app.content.GameCollection;
import app.content.PlaybackEntity;
import app.entries2.BaseEntry;
import app.entries2.DetailedEntry;
import app.entries2.ExtendedEntry;
import app.entries2.ProductItem;

import data.store.MergeTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Builds entries for one product's config folders and games, renames or links them against
 * existing data, and writes them out through save and finishSave; uploadFolders removes the
 * saved folders again after a failed install.
 */
public class GameSync
extends HandlerBase
{
	/**
	 * Game store used both to read existing games for guid and name matching and to save the
	 * changed ones.
	 */
	private final ProxyGameDao repository;
	/**
	 * Folder entries keyed by source preset id; loadFolders replaces it with a fresh map when the
	 * product has presets.
	 */
	private Map folderEntries;
	/**
	 * Every game entry built, linked ones included; save records all of them in the game merge
	 * table.
	 */
	private List allEntries;
	/**
	 * Only the game entries that are not SKIP, which are the ones written to the game store.
	 */
	private List changedEntries;
	
	
	public GameSync(final int entryId, final HandlersConnector env, final UserSessionContext context) {
		super(entryId, env, context);
		folderEntries = new HashMap();
		allEntries = new ArrayList();
		changedEntries = new ArrayList();
		repository = new ProxyGameDao(context);
	}
	
	
	/**
	 * A non-null newName both replaces the name and selects RENAME mode, so callers pass null when
	 * the original name is free. The kind ordinal and weight of the preset's play object become
	 * rank and weight.
	 */
	private FolderEntry createFolderEntry(final PlaybackEntity c, final String newName) {
		final ImportMode mode = (newName != null) ? ImportMode.RENAME : ImportMode.NORMAL;
		final FolderEntry entry = new FolderEntry(mode);
		entry.level = c.getId();
		entry.productId = entryId;
		entry.parentId = c.getParentId();
		entry.sortOrder = c.getSortKey();
		entry.position = c.getGeneration();
		entry.flags = c.getFlagBits();
		entry.name = ((newName == null) ? c.getName() : newName);
		entry.description = c.tag;
		entry.rank = c.getPlay().getKind().ordinal();
		entry.weight = c.getPlay().getWeight();
		return entry;
	}
	
	/**
	 * Built like a folder entry, but the preset's guid is kept in details, which is the field
	 * resolveGameNames matches stored games by.
	 */
	private GameEntry createGameEntry(final GameCollection c, final String newName) {
		final ImportMode mode = (newName != null) ? ImportMode.RENAME : ImportMode.NORMAL;
		final GameEntry entry = new GameEntry(mode);
		entry.level = c.getId();
		entry.productId = entryId;
		entry.parentId = c.getParentId();
		entry.sortOrder = c.getSortKey();
		entry.position = c.getGeneration();
		entry.flags = c.getFlagBits();
		entry.name = ((newName == null) ? c.getName() : newName);
		entry.description = c.tag;
		entry.details = c.getGuid();
		return entry;
	}
	
	/**
	 * Wraps stored game g in SKIP mode; only level and product id come from the preset, so the
	 * entry is linked and not saved again.
	 */
	private GameEntry createLinkedGameEntry(final GameCollection c, final DetailedEntry g) {
		final GameEntry entry = new GameEntry(g, ImportMode.SKIP);
		entry.level = c.getId();
		entry.productId = entryId;
		return entry;
	}
	
	// System games with a known guid are linked to the existing entry; others get a unique name
	private void resolveGameNames(final List games) {
		// An empty list returns before the store is queried.
		if (games.size() == 0) return;
		final Map linkableMap = new HashMap();
		final Set nameSet = new TreeSet(String.CASE_INSENSITIVE_ORDER);
		final List mediumEntries = repository.findAll();
		// Stored games split in two: those with non-empty details are indexed by that guid for
		// linking, and the names of the rest form a case-insensitive set that new names must
		// avoid; names of guid-bearing games are not in the set.
		for (final Object a : mediumEntries) {
			final DetailedEntry b = (DetailedEntry)a;
			if (!b.details.isEmpty()) {
				linkableMap.put(b.details, b);
			}
			else {
				nameSet.add(b.getName());
			}
		}
		final NameDeduplicator helper = new NameDeduplicator();
		for (final Object obj : games) {
			final GameCollection c = (GameCollection)obj;
			GameEntry entry = null;
			if (c.isSystem()) {
				final String guid = c.getGuid();
				if (guid != null && !guid.isEmpty()) {
					final DetailedEntry g = (DetailedEntry)linkableMap.get(guid);
					if (g == null) {
						// A system game whose guid has no stored match keeps its name unless an
						// unlinked stored game already uses it, in which case "(bk)" is appended,
						// so "Chess" becomes "Chess(bk)".
						final String targetName = (!nameSet.contains(c.getName())) ? null : (c.getName() + "(bk)");
						entry = this.createGameEntry(c, targetName);
					}
					else {
						entry = this.createLinkedGameEntry(c, g);
					}
				}
				else {
					// System games without a guid are created under their own name with no clash
					// check.
					entry = this.createGameEntry(c, null);
				}
			}
			else {
				// Other games go through the deduplicator, which checks the stored names and the
				// names it has already handed out here; with "Maze" stored, the game is created as
				// "Maze(1)".
				helper.reserveNameAgainstSet(nameSet, c.getName());
				final String targetName = helper.hasConflict() ? helper.getReservedName() : null;
				entry = this.createGameEntry(c, targetName);
			}
			// Linked SKIP entries are not written to the game store, yet they still join
			// allEntries so the merge table records them.
			if (entry.getSyncMode() != ImportMode.SKIP) {
				changedEntries.add(entry);
			}
			allEntries.add(entry);
		}
	}
	
	
	
	/**
	 * Changed games are written to the game store first, then every game entry goes into the game
	 * merge table; each step is skipped when its list is empty. Folders are written separately by
	 * finishSave.
	 */
	public void save() throws DBaseException {
		if (changedEntries.size() > 0) {
			repository.saveAll(changedEntries);
		}
		if (allEntries.size() > 0) {
			getProfile().getProfileServices().getGameMergeTable().insertAll(allEntries);
		}
	}
	
	/**
	 * Saves the folder entries built by loadFolders; nothing is written when loadFolders found no
	 * folder presets.
	 */
	public void finishSave() throws DBaseException {
		if (folderEntries.size() > 0) {
			getEntryStore().saveAll(folderEntries.values());
		}
	}
	
	/**
	 * A new folder store is created on each call; a subclass can override this to supply another.
	 */
	protected ProxyPresetDao getEntryStore() {
		return new ProxyPresetDao(getProfile());
	}
	
	
	
	public void loadFolders() {
		// With no presets the method returns early, leaving folderEntries as it was and building
		// no game entries.
		final List configFolder = new PresetDao(getProfile()).getPresets(entryId);
		if (configFolder.size() == 0) return;
		folderEntries = new HashMap(ChatCellLayouts.capacityFor(configFolder.size()));
		final NameDeduplicator duplicateHelper = new NameDeduplicator();
		final EntryTreeBuilder productHdl = (EntryTreeBuilder)this.handlers.findByType(EntryTreeBuilder.class);
		final List gameList = new ArrayList();
		// checkParentId caches the last parent looked up, so consecutive presets under the same
		// parent reuse ownId and ownNames. It starts at 0, so presets under parent 0 that come
		// before any other parent get no lookup and keep ownId -1.
		int checkParentId = 0;
		Map ownNames = null;
		int ownId = -1;
		for (final Object item : configFolder) {
			final ConfigBase origin = (ConfigBase)item;
			// The generation value decides the kind: items equal to the GAME category ordinal are
			// games, and all others are treated as folders.
			if (origin.getGeneration() == ChatCellLayouts.PresetCategoryKind.GAME.ordinal()) {
				gameList.add((GameCollection)origin);
			}
			else {
				BaseEntry folderEntry = null;
				if (checkParentId != origin.getParentId()) {
					checkParentId = origin.getParentId();
					// A SKIP parent was matched to a stored entry, so the folders already under
					// its id are loaded for the name check. A parent that will be created new has
					// no stored children, so ownNames is cleared.
					final EntryTreeBuilder.TreeNode store = productHdl.getEntry(origin.getParentId());
					if (store != null) {
						ownId = store.id;
						if (store.getMode() == ImportMode.SKIP) {
							ownNames = getEntryStore().findMapByProductId(ownId);
						}
						else {
							ownNames = null;
						}
					}
					else if (origin.getParentId() == -10) {
						ownId = origin.getParentId();
						ownNames = getEntryStore().findMapByProductId(ownId);
					}
					else {
						ownId = -1;
						ownNames = null;
					}
				}
				// With no stored names the original name is kept; otherwise the deduplicator picks
				// one free of the stored folders and of the names it already handed out.
				if (ownNames == null || ownNames.size() == 0) {
					folderEntry = this.createFolderEntry((PlaybackEntity)origin, null);
				}
				else {
					duplicateHelper.reserveNameAgainstMap(ownNames, origin.getName());
					final String shardPath = duplicateHelper.hasConflict() ? duplicateHelper.getReservedName() : null;
					folderEntry = this.createFolderEntry((PlaybackEntity)origin, shardPath);
				}
				// ownId -1 means the parent was not resolved, so the preset's own parent id is
				// kept.
				if (ownId != -1) {
					folderEntry.parentId = ownId;
				}
				folderEntries.put(origin.getId(), folderEntry);
			}
		}
		// Games are resolved in one batch only after all folders are built.
		resolveGameNames(gameList);
	}
	
	public void uploadFolders() {
		// Deletion errors are logged and swallowed, so callers get no sign that removal failed.
		if (folderEntries.size() > 0) {
			try {
				getEntryStore().deleteEntities(folderEntries.values());
			}
			catch (Exception e) {
				LogHelper.error(e);
			}
		}
	}
	
	
	// Finds a free name by appending "(1)", "(2)", ... to a name that is already taken
	private static class NameDeduplicator
	{
		/**
		 * Reused for every candidate; after a call that found a clash it holds the chosen name,
		 * which getReservedName returns.
		 */
		private final StringBuilder builder;
		/**
		 * Case-insensitive, so "Maze(1)" and "maze(1)" count as the same handed-out name.
		 */
		private final TreeSet usedNames;
		/**
		 * Result of the last reserve call; getReservedName is meaningful only when this is true.
		 */
		private boolean conflict;
		
		
		protected NameDeduplicator() {
			builder = new StringBuilder();
			usedNames = new TreeSet(String.CASE_INSENSITIVE_ORDER);
		}
		
		/**
		 * On a clash, tries suffixes from 1 upward. With "Maps" and "Maps(1)" taken, builder holds
		 * "Maps(1)" and then "Maps(2)", which is free and recorded. The delete at max cuts off the
		 * previous suffix before the next one is appended. When there is no clash the name is not
		 * recorded in usedNames.
		 */
		public void reserveNameAgainstMap(final Map other, final String reservedName) {
			conflict = (usedNames.contains(reservedName) || other.get(reservedName) != null);
			if (!conflict) {
				return;
			}
			builder.delete(0, builder.length());
			builder.append(reservedName);
			final int max = reservedName.length();
			int count = 1;
			do {
				builder.delete(max, builder.length());
				builder.append("(");
				builder.append(count);
				builder.append(")");
				++count;
			} while (usedNames.contains(builder.toString()) || other.get(builder.toString()) != null);
			final String normReserver = builder.toString();
			usedNames.add(normReserver);
		}
		
		/**
		 * Same search as reserveNameAgainstMap, but against a set; with the case-insensitive set
		 * from resolveGameNames, "MAPS" clashes with "maps".
		 */
		public void reserveNameAgainstSet(final Set nameSet, final String reservedName) {
			conflict = (usedNames.contains(reservedName) || nameSet.contains(reservedName));
			if (!conflict) {
				return;
			}
			builder.delete(0, builder.length());
			builder.append(reservedName);
			final int max = reservedName.length();
			int count = 1;
			do {
				builder.delete(max, builder.length());
				builder.append("(");
				builder.append(count);
				builder.append(")");
				++count;
			} while (usedNames.contains(builder.toString()) || nameSet.contains(builder.toString()));
			final String normReserver = builder.toString();
			usedNames.add(normReserver);
		}
		
		public String getReservedName() {
			return builder.toString();
		}
		
		public boolean hasConflict() {
			return conflict;
		}
	}
	
	
	private static class FolderEntry
	extends ExtendedEntry
	{
		private final ImportMode syncMode;
		
		
		private FolderEntry(final ImportMode mode) {
			syncMode = mode;
		}
	}

	/**
	 * Game entry that carries its import mode and reports itself to the merge table as a game.
	 */
	private static class GameEntry
	extends DetailedEntry
	implements ProductItem
	{
		private final ImportMode syncMode;
		
		
		public ImportMode getSyncMode() {
			return syncMode;
		}

		@Override
		public int getStatus() {
			return MergeTable.MergeType.GAME.value;
		}

		/**
		 * Ignores its argument, so the entry's id cannot be changed through this setter.
		 */
		@Override
		public void setId(int id) {
		}

		/**
		 * Reports the entry id as the count.
		 */
		@Override
		public int getCount() {
			return id;
		}
		
		
		private GameEntry(final ImportMode mode) {
			syncMode = mode;
		}
		
		private GameEntry(final DetailedEntry that, final ImportMode mode) {
			super(that);
			syncMode = mode;
		}
	}
}
