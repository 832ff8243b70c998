/*
 * Builds an in-memory tree of TreeNode entries for one product from the items listed under
 * entryId, then writes or deletes them through ProxyFolderDao. buildTree groups items into sibling
 * runs by parent and walks down from parent -10. Where a same-named child already exists under the
 * matched stored parent, a SKIP node carrying the stored id is made and its children are matched
 * in turn; otherwise a NORMAL node is made. All nodes live in nodesById, keyed by source item id,
 * which the save, persist and getEntry methods read, so buildTree must run first.
 */
package app.download2;

import com.daltador.alive.common.exceptions.DBaseException;
import com.daltador.alive.common.installation.HandlersConnector;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;

import alive.dao.ProxyFolderDao;
import app.content.BasicItem;
import app.content.ChatCellLayouts;
import app.entries2.BaseEntry;
import app.entries2.ConcreteEntry;
import app.entries2.NamedEntry;
import app.entries2.ProductItem;
import data.store.MergeTable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class EntryTreeBuilder extends HandlerBase {
    /**
     * Replaced by a new, presized map on each buildTree call that finds items.
     */
    private Map<Integer, TreeNode> nodesById = new HashMap<>();

    public EntryTreeBuilder(int entryId, HandlersConnector handlers, UserSessionContext profile) {
        super(entryId, handlers, profile);
    }


    /**
     * level takes the item's own id and parentId the source parent id; id is left unset.
     */
    private TreeNode createEntry(BasicItem node) {
        TreeNode entry = new TreeNode(ImportMode.NORMAL);
        entry.productId = entryId;
        entry.level = node.getId();
        entry.parentId = node.getParentId();
        entry.sortOrder = node.getSortKey();
        entry.position = node.getIndex();
        entry.flags = node.getFlagBits();
        entry.name = node.getName();
        entry.description = node.text;
        return entry;
    }

    /**
     * id is the stored entry's id; sortOrder and flags are not copied.
     */
    private TreeNode createSkipEntry(BasicItem node, NamedEntry entry) {

        TreeNode newEntry = new TreeNode(ImportMode.SKIP);
        newEntry.id = entry.getId();
        newEntry.productId = entryId;
        newEntry.level = node.getId();
        newEntry.parentId = node.getParentId();
        newEntry.position = node.getIndex();
        newEntry.description = node.text;
        return newEntry;
    }

    /**
     * A null parentId means no stored folder matched above, so every item below becomes NORMAL
     * without lookups.
     */
    private void addChildren(Integer parentId, List<BasicItem> items, Map<Integer, List<BasicItem>> childrenByParent) {
        if (items == null)
            return;

        if (parentId != null) {
            BaseEntry child;
            Integer newParentId;

            Map<String, NamedEntry> existingChildren = getRepository().getChildren(parentId);
            for (BasicItem sourceEntry : items) {
                child = null;
                newParentId = null;
                // A name match becomes SKIP, and its stored id becomes the parent used to match
                // this item's own children.
                if (existingChildren.size() > 0) {
                    NamedEntry existingItem = existingChildren.get(sourceEntry.getName());
                    if (existingItem != null) {
                        int newParent = existingItem.getId();
                        child = createSkipEntry(sourceEntry, existingItem);
                        child.id = newParent;
                        newParentId = newParent;
                    }
                }

                if (child == null)
                    child = createEntry(sourceEntry);

                nodesById.put(sourceEntry.getId(), (TreeNode) child);
                addChildren(newParentId, childrenByParent.get(sourceEntry.getId()), childrenByParent);
            }
        } else {
            for (BasicItem sourceEntry : items) {
                nodesById.put(sourceEntry.getId(), createEntry(sourceEntry));
                addChildren((Integer) null, childrenByParent.get(sourceEntry.getId()), childrenByParent);
            }
        }
    }

    /**
     * Updates parents, then inserts every node, SKIP ones included, into the folder merge table.
     */
    public void saveAll() throws DBaseException {
        if (nodesById.size() <= 0)
            return;

        getRepository().updateParents(nodesById.values());
        getProfile().getProfileServices().getFolderMergeTable().insertAll(nodesById.values());
    }

    public void saveWithParents() throws DBaseException {
        if (nodesById.size() == 0) {
            return;
        }
        // SKIP nodes already exist in storage, so only the others are saved.
        List<TreeNode> entries = new ArrayList<>(nodesById.size());
        for (TreeNode entry : nodesById.values()) {
            if (entry.getMode() != ImportMode.SKIP)
                entries.add(entry);
        }
        getRepository().saveAll(entries);
        TreeNode parentEntry;
        // Rewrites each saved entry's source parentId to the id held by the node built for that
        // parent; parents outside the tree keep their source id.
        for (ConcreteEntry entry : entries) {
            parentEntry = nodesById.get(entry.getParentId());
            if (parentEntry != null) {

                entry.parentId = parentEntry.id;
            }
        }

    }

    public TreeNode getEntry(int index) {
        return nodesById.get(index);
    }

    /**
     * Items must arrive grouped by parent: a run ends when parentId changes, so a parent seen
     * again later replaces its earlier list, e.g. parents 7, 7, 9, 7 leave 7 with only the last
     * item.
     */
    public void buildTree() {

        List<BasicItem> items = getProfile().getProfileServices().getLikeStore().listByParent(entryId);
        if (items.size() == 0)
            return;

        nodesById = new HashMap<>(ChatCellLayouts.capacityFor(items.size()));
        Map<Integer, List<BasicItem>> childrenByParent = new HashMap<>();
        List<BasicItem> siblings = new ArrayList<>();
        BasicItem node;
        int lastParentId = 0;
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            node = (BasicItem) iterator.next();
            // Items whose index equals the COURSE value become NORMAL nodes directly and join no
            // sibling run.
            if (node.getIndex() == ChatCellLayouts.ItemType.COURSE.value) {
                nodesById.put(node.getId(), createEntry(node));
                continue;
            }

            if (lastParentId != node.getParentId()) {
                // 0 marks that no run has started yet, so there is no list to store.
                if (lastParentId != 0) {
                    childrenByParent.put(lastParentId, siblings);
                    siblings = new ArrayList<>();
                }
                lastParentId = node.getParentId();
            }
            siblings.add(node);
        }

        if (lastParentId != 0) {
            childrenByParent.put(lastParentId, siblings);
        }

        // Only items reachable from parent -10 are added; passing -10 as parentId lets top-level
        // items match stored children of -10.
        List<BasicItem> rootChildren = childrenByParent.get(-10);

        addChildren(-10, rootChildren, childrenByParent);
        childrenByParent.clear();
    }

    /**
     * Deletes the non-SKIP nodes from storage; failures are logged, not thrown.
     */
    public void persist() {
        if (nodesById.size() <= 0)
            return;

        List<TreeNode> entries = new ArrayList<>(nodesById.size());
        for (TreeNode entry : nodesById.values()) {
            if (entry.getMode() != ImportMode.SKIP)
                entries.add(entry);
        }
        try {
            getRepository().deleteAll(entries);
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    /**
     * Returns a new DAO on every call.
     */
    protected ProxyFolderDao getRepository() {
        return new ProxyFolderDao(getProfile());
    }

    /**
     * setId is empty, so id changes only by direct field assignment; getCount returns id and
     * getStatus the folder merge type.
     */
    public static class TreeNode extends ConcreteEntry implements ProductItem {
        final ImportMode mode;

        public ImportMode getMode() {
            return mode;
        }

        @Override
        public int getStatus() {
            return MergeTable.MergeType.FOLDER.value;
        }

        @Override
        public void setId(int id) {

        }

        @Override
        public int getCount() {
            return id;
        }

        private TreeNode(ImportMode mode) {
            this.mode = mode;
        }
    }
}
