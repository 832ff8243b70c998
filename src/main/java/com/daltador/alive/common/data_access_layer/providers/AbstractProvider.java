/*
 * Shared helpers for data providers: builders that turn cursor rows into objects, binders that
 * prepare DELETE statements, and a repository that each provider creates when it is constructed.
 * The Joiner rebuilds nested results from a joined query whose rows for one container sit next to
 * each other. It is called once per row. It starts a new container when the container id changes,
 * and it appends each row's item to the container that is currently open. That open container is
 * kept between calls, so one instance serves a single pass over a single cursor.
 */
package com.daltador.alive.common.data_access_layer.providers;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.daltador.alive.common.data_access_layer.connection.Binder;
import com.daltador.alive.common.data_access_layer.connection.DbRepository;
import com.daltador.alive.common.data_access_layer.connection.IDbContext;

public abstract class AbstractProvider {

    protected static class BuilderJoin<T extends IContainer<V>, V> extends Joiner<T, V> {
        private int idColumnIndex;

        public BuilderJoin(IEntryBuilder containerBuilder, IEntryBuilder itemBuilder, int idColumnIndex) {
            super(containerBuilder, itemBuilder);
            this.idColumnIndex = idColumnIndex;
        }

        @Override
        protected boolean isDifferentContainer(IContainer current, Cursor cursor) {
            // Compares the open container's id with the int in the configured cursor column; for
            // rows whose ids read 5, 5, 7, the first and third calls start containers and the
            // second adds to container 5.
            return current.getId() != cursor.getInt(idColumnIndex);
        }
    }

    /**Разделяет данные с общим идентификатором на пакеты данных
     * Разделяет результирующий набор на IntrfaceContainer (с общим id) и IEntry
     * Записывает IEntry в очередь IContainer*/
    protected abstract static class Joiner<T extends IContainer<V>, V> implements IEntryBuilder<T> {
        private IEntryBuilder containerBuilder;
        private IEntryBuilder itemBuilder;
        /**
         * The container being filled; it persists across build calls and is never cleared.
         */
        private IContainer current;

        protected Joiner(IEntryBuilder containerBuilder, IEntryBuilder itemBuilder) {
            this.containerBuilder = containerBuilder;
            this.itemBuilder = itemBuilder;
        }

        @Override
        public T build(Cursor reader, IDbContext context) {
            T item;
            // The first row always starts a container; after that, a new one is made only when
            // isDifferentContainer reports a change.
            if (current == null || isDifferentContainer(current, reader)) {
                item = (T) containerBuilder.build(reader, context);
                current = item;
            } else {
                // Null signals that this row only extended a container returned earlier, so a
                // caller collecting results keeps only the non-null returns.
                item = null;
            }
            // An item is built from every row, including the row that started the container; a
            // null item is not added.
            V value = (V) itemBuilder.build(reader, context);

            if (value != null) {
                current.addSubItem(value);
            }

            return item;
        }

        protected abstract boolean isDifferentContainer(IContainer current, Cursor cursor);
    }

    protected static class BuilderInteger implements IEntryBuilder<Integer> {
        @Override
        public Integer build(Cursor pReader, IDbContext pContext) {
            // Reads only the first column of the result, regardless of how many the query selects.
            return pReader.getInt(0);
        }

        public BuilderInteger() {}
    }

    protected static class BinderDeleteByEntry<T extends IEntry> extends Binder<T> {
        private String tableName;

        public BinderDeleteByEntry(String tableName) {
            this.tableName = tableName;
        }

        @Override
        public String getSql() {
            // Always matches on the _id column; bind fills its single placeholder, position 1,
            // with the entry's id.
            return String.format("DELETE FROM %s WHERE %s=?", tableName, "_id");
        }

        @Override
        public void bind(IEntry entity, SQLiteStatement statement) {
            statement.bindLong(1, entity.getId());
        }
    }

    protected static class BinderDeleteByKey extends Binder<Integer> {
        private String tableName, keyColumn;

        public BinderDeleteByKey(String tableName, String keyColumn) {
            this.tableName = tableName;
            this.keyColumn = keyColumn;
        }

        @Override
        public String getSql() {
            return String.format("DELETE FROM %s WHERE %s=?", tableName, keyColumn);
        }

        @Override
        public void bind(Integer request, SQLiteStatement statement) {
            // The Integer request is unboxed here, so a null key throws NullPointerException.
            statement.bindLong(1, request);
        }
    }

    protected final DbRepository repository;

    protected AbstractProvider() {
        // Each provider instance gets its own repository.
        repository = new DbRepository();
    }
}
