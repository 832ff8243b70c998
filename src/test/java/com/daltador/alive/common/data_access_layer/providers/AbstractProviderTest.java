package com.daltador.alive.common.data_access_layer.providers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.database.MatrixCursor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractProviderTest {

    static class Group implements IContainer<String> {
        final int id;
        final List<Object> items = new ArrayList<>();

        Group(int id) {
            this.id = id;
        }

        @Override
        public int getId() {
            return id;
        }

        @Override
        public void addSubItem(Object item) {
            items.add(item);
        }
    }

    @Test
    public void joinerGroupsRowsWithTheSameId() {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "name"});
        cursor.addRow(new Object[]{1, "a"});
        cursor.addRow(new Object[]{1, "b"});
        AbstractProvider.BuilderJoin<Group, String> joiner = new AbstractProvider.BuilderJoin<>(
                (c, context) -> new Group(c.getInt(0)), (c, context) -> c.getString(1), 0);

        cursor.moveToFirst();
        Group group = (Group) joiner.build(cursor, null);
        cursor.moveToNext();
        assertNull(joiner.build(cursor, null));
        assertEquals(Arrays.asList("a", "b"), group.items);
    }
}
