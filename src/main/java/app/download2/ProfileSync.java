/*
 * Matches one product's profile presets against stored profiles by name and writes the result.
 * loadProfiles adds a ProfileEntry to pending for each preset. The entry is NORMAL when no stored
 * profile has the same name, ignoring case, or SKIP with the stored profile's id otherwise. save
 * then writes only the NORMAL entries to the profile store and records every pending entry, linked
 * ones included, in the user merge table.
 */
package app.download2;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.entities.profile.UserSessionContext;

import alive.dao.OverrideDao;
import alive.dao.ProxyOverriderDao;

import app.content.PresetProfile;
import app.entries2.BaseEntry;
import app.entries2.NamedEntry;
import app.entries2.ProductItem;
import app.entries2.SimpleEntry;

import data.store.MergeTable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class ProfileSync
extends HandlerBase
{
	/**
	 * Filled by loadProfiles and read by save; each loadProfiles call appends to it.
	 */
	private List pending;
	
	
	public ProfileSync(final int entryId, final HandlersConnector env, final UserSessionContext context) {
		super(entryId, env, context);
		pending = new ArrayList();
	}
	
	
	private ProfileEntry createProfileEntry(final PresetProfile p) {
		final ProfileEntry entry = new ProfileEntry(ImportMode.NORMAL);
		entry.productId = entryId;
		entry.level = p.getId();
		entry.parentId = p.getParentId();
		entry.sortOrder = p.getSortKey();
		entry.position = p.getStatus();
		entry.flags = p.getFlagBits();
		entry.name = p.getName();
		return entry;
	}
	
	/**
	 * Takes its id from the stored profile and level, parent and status from the preset; name,
	 * sort order and flags stay unset, and save leaves it out of the store write.
	 */
	private ProfileEntry createLinkedProfileEntry(final PresetProfile p, final NamedEntry s) {
		final ProfileEntry entry = new ProfileEntry(ImportMode.SKIP);
		entry.id = s.getId();
		entry.productId = entryId;
		entry.level = p.getId();
		entry.parentId = p.getParentId();
		entry.position = p.getStatus();
		return entry;
	}
	
	
	
	public void save() throws DBaseException {
		// With pending empty, neither the profile store nor the merge table is touched.
		if (pending.size() > 0) {
			final List profileEntries = new ArrayList();
			for (final Object item : pending) {
				final ProfileEntry s = (ProfileEntry)item;
				if (s.getSyncMode() != ImportMode.SKIP) {
					profileEntries.add(s);
				}
			}
			getProfileStore().saveAll(profileEntries);
			getProfile().getProfileServices().getUserMergeTable().insertAll(pending);
		}
	}
	
	public void finishSave() {
	}
	
	protected ProxyOverriderDao getProfileStore() {
		return new ProxyOverriderDao(getProfile());
	}
	
	
	
	public void loadProfiles() {
		final List profileConfig = new OverrideDao(getProfile()).findByType(entryId);
		if (profileConfig.size() > 0) {
			final List allDefined = getProfileStore().getAll();
			// Case-insensitive index of stored profiles by name; if two share a name when case is
			// ignored, the later one in the list wins.
			final TreeMap mapIndex = new TreeMap(String.CASE_INSENSITIVE_ORDER);
			BaseEntry dataRow;
			for (final Object item : allDefined) {
				dataRow = (SimpleEntry)item;
				mapIndex.put(dataRow.getName(), dataRow);
			}
			for (final Object obj : profileConfig) {
				final PresetProfile p = (PresetProfile)obj;
				final SimpleEntry g = (SimpleEntry)mapIndex.get(p.getName());
				// A preset named "Default" links to a stored profile named "default"; without such
				// a match a new entry is built.
				final ProfileEntry e = (g == null) ? this.createProfileEntry(p) : this.createLinkedProfileEntry(p, g);
				pending.add(e);
			}
		}
	}
	
	public void finishLoad() {
	}
	
	
	
	private static class ProfileEntry
	extends SimpleEntry
	implements ProductItem
	{
		private final ImportMode syncMode;
		
		
		public ImportMode getSyncMode() {
			return syncMode;
		}

		/**
		 * Tells the merge table this entry is a profile.
		 */
		@Override
		public int getStatus() {
			return MergeTable.MergeType.PROFILE.value;
		}

		/**
		 * Ignores its argument, so the id set by createLinkedProfileEntry is kept.
		 */
		@Override
		public void setId(int id) {
		}

		@Override
		public int getCount() {
			return id;
		}
		
		
		private ProfileEntry(final ImportMode mode) {
			syncMode = mode;
		}
	}
}
