/*
 * Provides static, synchronous access to one shared Realm database holding chat items, keyword
 * entries, cached JSON responses, song entries and daily task counters. Most public methods get
 * the Realm from the shared RealmManager and skip their work when it returns null. Most of them
 * also swallow exceptions, returning a default such as false, 0 or null, or logging the error.
 * Message categories 3, 4 and 5 stand for groups of stored type values (5–7, 9–10 and 19; 8;
 * 101–105), and several queries repeat that mapping. Task counters are keyed by uid, task id and
 * today's date string, so they start fresh each day.
 */
package com.daltador.alive.help_classes;

import android.text.TextUtils;

import app.common.DateStrings;
import app.data.records.DataRecord;
import app.model.Article;
import app.model.ChatItem;
import app.model.Location2;
import app.model.Player;
import app.model.Post;
import app.model.Task2;

import com.daltador.alive.common.help_classes.HPTaskHelper;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.mvp.presenter.MusicAddPresenter;

import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.Realm;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Abstract with only static members, so callers use it through the class name and all of them
 * share the state held in the two static fields.
 */
public abstract class LocalDataHelper {

    /**
     * Single holder shared by every method, so every method reads and writes the same database;
     * its getRealmKey value is what isOtherUser compares against.
     */
    private static RealmManager realmHolder = new RealmManager();

    /**
     * Starts false, becomes the result of openRealm when the thread started by startRefresh
     * finishes, and is reset by clearCache; isOtherUser and both of those methods read it.
     */
    private static boolean loaded = false;

    /**
     * True only when at least one Task2 row has this type and keyWord. A null Realm or any
     * exception gives false, including Realm's exception for beginTransaction when a write
     * transaction is already open on this thread, so callers must not hold one.
     */
    public static boolean existsByTypeAndKeyword(int type, String keyword) {
        boolean exist = false;
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                RealmResults<Task2> list = realm.where(Task2.class)
                        .equalTo("type", type)
                        .equalTo("keyWord", keyword)
                        .findAll();
                realm.commitTransaction();
                // Checked after the commit; the RealmResults stay usable while the Realm is open.
                exist = list.size() > 0;
            }
        } catch (Exception ex) {

        }
        return exist;
    }

    /**
     * True only once a load has succeeded and the stored key is non-empty and differs from uid.
     * For example, key "a" with uid "b" gives true, while any uid gives false before loading.
     */
    public static boolean isOtherUser(String uid) {
        String old = realmHolder.getRealmKey();
        return loaded && !TextUtils.isEmpty(old) && !old.equals(uid);
    }

    /**
     * Must run inside a write transaction, as clearMessagesByType arranges. Realm's between is
     * inclusive, so category 3 deletes types 5, 6, 7, 9, 10 and 19. A type with no case, such as
     * 6, leaves chatItems null and deletes nothing.
     */
    private static void deleteByType(int type, Realm realm) {
        RealmResults<ChatItem> chatItems = null;
        switch (type) {
            case 1:
                chatItems = realm.where(ChatItem.class)
                        .equalTo("type", 1)
                        .findAll();
                break;
            case 2:
                chatItems = realm.where(ChatItem.class)
                        .equalTo("type", 2)
                        .findAll();
                break;
            case 5:
                chatItems = realm.where(ChatItem.class)
                        .between("type", 101, 105)
                        .findAll();
                break;
            case 3:
                chatItems = realm.where(ChatItem.class)
                        .between("type", 5, 7)
                        .or()
                        .between("type", 9, 10)
                        .or()
                        .equalTo("type", 19)
                        .findAll();
                break;
            case 4:
                chatItems = realm.where(ChatItem.class)
                        .equalTo("type", 8)
                        .findAll();
                break;
        }
        // The null check covers types that match no case.
        if (chatItems != null) chatItems.deleteAllFromRealm();
    }

    /**
     * Runs inside the transaction opened by saveMessage. It deletes every stored ChatItem whose
     * type equals the item's type, whose dateline equals the item's title and whose uuid equals
     * its text. No match deletes nothing.
     */
    private static void deleteMatchingMessage(ChatItem item, Realm realm) {
        realm.where(ChatItem.class)
                .equalTo("type", item.getType())
                .and()
                .equalTo("dateline", item.getTitle())
                .and()
                .equalTo("uuid", item.getText())
                .findAll()
                .deleteAllFromRealm();
    }

    /**
     * Runs inside the transaction opened by saveSong. A stored Post is deleted only when all five
     * fields match: path to body, date to created, song to subtitle, size to size and duration to
     * views.
     */
    private static void deleteMatchingSong(Post post, Realm realm) {
        realm.where(Post.class)
                .equalTo("path", post.getBody())
                .and()
                .equalTo("date", post.getCreated())
                .and()
                .equalTo("song", post.getSubtitle())
                .and()
                .equalTo("size", post.getSize())
                .and()
                .equalTo("duration", post.getViews())
                .findAll()
                .deleteAllFromRealm();
    }

    /**
     * Looks up the first row of realmClass whose language equals func and whose date falls in the
     * last 24 hours. realmClass must produce DataRecord instances or the cast throws. Parseable
     * data goes to onSuccess as a JSONArray. A parse error goes to onFailure with the
     * JSONException, and a missing row or empty data goes to onFailure with "empty". The callback
     * runs inside loadCache's transaction.
     */
    private static void loadCachedJson(Class realmClass, String func,
                                       BaseService.IReserveCallback callback,
                                       Realm realm) {
        Date endDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        // Rolls back one calendar day. A call at 10:00 gives a window from 10:00 the previous day
        // until now, so a record written 25 hours ago is not found.
        calendar.add(Calendar.DATE, -1);
        io.realm.RealmObject record = (io.realm.RealmObject) realm.where(realmClass).equalTo("language", func)
                .between("date", calendar.getTime(), endDate).findFirst();
        if(record != null && !TextUtils.isEmpty(((DataRecord)record).getData())) {
            try {
                callback.onSuccess(new JSONArray(((DataRecord)record).getData()));
            } catch (JSONException e) {
                callback.onFailure(e);
            }
        } else {
            callback.onFailure(new Throwable("empty"));
        }
    }

    /**
     * Runs on the background thread started by startRefresh; loaded takes whatever openRealm
     * reports.
     */
    private static void refreshLoadedFlag() {
        loaded = realmHolder.openRealm();
    }

    /**
     * Adds a new row on every call and never updates an existing one for the same func. It must be
     * called inside a write transaction, as saveCacheAsync arranges.
     */
    private static void saveCache(Class realmClass, String func, String json, Realm realm) {
        DataRecord record = (DataRecord)realm.createObject(realmClass);
        record.setLanguage(func);
        record.setData(json);
        record.setDate(new Date());
    }

    /**
     * Sets the read flag on every unread item of the category. It returns true once the
     * transaction commits, even when nothing matched or the type has no case. It returns false for
     * a null Realm or an exception.
     */
    public static boolean markAsRead(int type) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                RealmResults<ChatItem> list = null;
                switch (type) {
                    case 1:
                        list = realm.where(ChatItem.class).equalTo("type", 1)
                                .equalTo("is_read", false)
                                .findAll();
                        break;
                    case 2:
                        list = realm.where(ChatItem.class).equalTo("type", 2)
                                .equalTo("is_read", false)
                                .findAll();
                        break;
                    case 3:
                        list = realm.where(ChatItem.class).between("type", 5, 7)
                                .or()
                                .between("type", 9, 10)
                                .or()
                                .equalTo("type", 19)
                                .equalTo("is_read", false)
                                .findAll();
                        break;
                    case 4:
                        list = realm.where(ChatItem.class).equalTo("type", 8)
                                .equalTo("is_read", false)
                                .findAll();
                        break;
                    case 5:
                        list = realm.where(ChatItem.class).between("type", 101, 105)
                                .equalTo("is_read", false)
                                .findAll();
                        break;
                }
                if(null != list) {
                    for (ChatItem item : list) {
                        item.setRead(true);
                    }
                }
                realm.commitTransaction();
                return true;
            }
        } catch (Exception ex) {}
        return false;
    }

    /**
     * Returns unmanaged copies of every stored Post, oldest date first, so the caller can keep
     * them after the Realm closes. No rows give an empty list, and a null Realm or exception gives
     * null.
     */
    public static List getSongList() {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                RealmResults<Post> posts = realm.where(Post.class)
                        .sort("date", Sort.ASCENDING)
                        .findAll();
                // The copy is taken before the commit, while the results still belong to the open
                // Realm.
                List list = realm.copyFromRealm(posts);
                realm.commitTransaction();
                return list;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * executeTransaction runs on the calling thread and returns after committing, so true means
     * the row has been written. The argument order differs from saveCache's, which takes the class
     * first and the JSON last.
     */
    public static boolean saveCacheAsync(String json, String func, Class realmClass) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                // executeTransaction commits, or cancels if saveCache throws; the exception then
                // reaches the catch below and the method returns false.
                realm.executeTransaction(transactionRealm -> saveCache(realmClass, func, json, transactionRealm));
                return true;
            }
        } catch (Exception ex) {

        }

        return false;
    }

    /**
     * Keeps at most one Article per uid and day by creating one only when the dateline/uid lookup
     * finds none. The lookup runs outside a transaction, and only the creation opens one.
     */
    public static void ensureUidRecord(String uid) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                Article article = realm.where(Article.class)
                        .equalTo("dateline", DateStrings.todayDate())
                        .equalTo("uid", uid)
                        .findFirst();

                // A second call on the same day finds the existing row and writes nothing.
                if(null == article) {
                    realm.beginTransaction();
                    article = realm.createObject(Article.class);
                    article.setTitle(DateStrings.todayDate());
                    article.setAuthor(uid);
                    article.setDate(new Date());
                    realm.commitTransaction();
                }
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Adds count and newCount to today's Location2 row for the current task title, task id and
     * type, creating the row if none exists. When note is non-empty, the row must also match it.
     * If the resulting progress reaches the task's target number, completeTaskById is called. This
     * happens again on each later call that keeps the progress at or above the target.
     */
    public static void updateTaskProgress(int taskId, int taskType, int count,
                                          int newCount, String note) {
        try {
            // The uid used for every lookup comes from the task helper, not from a parameter.
            String uid = HPTaskHelper.getInstance().getTaskTitle();
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                Location2 location2 = null;
                // A non-empty note also narrows the lookup by limit, so rows with different notes
                // for the same task are counted separately.
                if(!TextUtils.isEmpty(note)) {
                    location2 =  realm.where(Location2.class)
                            .equalTo("uid", uid)
                            .equalTo("taskId", taskId)
                            .equalTo("taskType", taskType)
                            .equalTo("limit", note)
                            .equalTo("date", DateStrings.todayDate())
                            .findFirst();
                } else {
                    location2 =  realm.where(Location2.class)
                            .equalTo("uid", uid)
                            .equalTo("taskId", taskId)
                            .equalTo("taskType", taskType)
                            .equalTo("date", DateStrings.todayDate())
                            .findFirst();
                }
                // A new row takes count as its offset and newCount as its limit, the task type as
                // min, the task id as max, the note as region and today's date as zone.
                if(null == location2) {
                    location2 = realm.createObject(Location2.class);
                    location2.setOffset(count);
                    location2.setMin(taskType);
                    location2.setLimit(newCount);
                    location2.setAlias(uid);
                    location2.setMax(taskId);
                    location2.setRegion(note);
                    location2.setZone(DateStrings.todayDate());
                } else {
                    location2.setOffset(location2.getOffset() + count);
                    location2.setLimit(location2.getLimit() + newCount);
                }

                // Read before the commit, from the row just found or created. Without a note this is the
                // running total, e.g. an earlier 2 plus count 1 gives 3.
                int progress = location2.getOffset();
                // The commit must come before countTaskRecords, which begins its own transaction
                // and would fail inside an open one.
                realm.commitTransaction();

                // With a note, progress becomes the target times the number of today's matching
                // rows whose taskCount is below the target. With a target of 3 and two such rows,
                // progress is 6 and the task completes. With zero rows, progress is 0.
                if(!TextUtils.isEmpty(note)) {
                    int nSize = countTaskRecords(uid, taskId, taskType,
                            HPTaskHelper.getInstance().getBeanTaskNumber(taskId));
                    progress = HPTaskHelper.getInstance()
                            .getBeanTaskNumber(taskId) * nSize;
                }

                // The target is fetched again here rather than reused, so both branches compare
                // against the helper's current value.
                if(progress >=
                        HPTaskHelper.getInstance().getBeanTaskNumber(taskId)) {
                    TaskProgressManager.getInstance().completeTaskById(
                            taskId, progress);
                }
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Marks the stored Post matching the entry at selectedPosition as published and clears the
     * flag on every other matched entry. Matching uses the same five fields as deleteMatchingSong.
     * Null entries and entries with no stored match are skipped. A position outside the list
     * clears the flag on all matched entries. A null list still opens and commits an empty
     * transaction.
     */
    public static void markCurrentSong(List mListMusic, int selectedPosition) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                if (null != mListMusic) {
                    for (int i = 0; i < mListMusic.size(); i++) {
                        Post tmp = (Post) mListMusic.get(i);
                        if (null != tmp) {
                            Post post = realm.where(Post.class)
                                    .equalTo("path", tmp.getBody())
                                    .and()
                                    .equalTo("date", tmp.getCreated())
                                    .and()
                                    .equalTo("song", tmp.getSubtitle())
                                    .and()
                                    .equalTo("size", tmp.getSize())
                                    .and()
                                    .equalTo("duration", tmp.getViews())
                                    .findFirst();
                            if (null != post) {
                                post.setPublished(i == selectedPosition);
                            }
                        }
                    }
                }
                realm.commitTransaction();
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * Keeps one Player row per uid, task id and day and adds count to its score. With a score of
     * 4, a count of 1 and a target of 5, the total becomes 5 and completeTaskType is called. Every
     * later call that leaves the total at or above the target calls it again.
     */
    public static void updateTaskCount(int taskId, int count) {
        try {
            String uid = HPTaskHelper.getInstance().getTaskTitle();
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();

                Player player = realm.where(Player.class)
                        .equalTo("uid", uid)
                        .equalTo("taskId", taskId)
                        .equalTo("date", DateStrings.todayDate())
                        .findFirst();

                if(null == player) {
                    player = realm.createObject(Player.class);
                    player.setScore(count);
                    player.setName(uid);
                    player.setCount(taskId);
                    player.setNote(DateStrings.todayDate());
                } else {
                    player.setScore(player.getScore() + count);
                }

                // Read before the commit, from the row just found or created, so the comparison
                // uses the new total.
                int totalCount = player.getScore();
                realm.commitTransaction();

                if(totalCount >= HPTaskHelper.getInstance().getTaskInfoNumber(taskId)) {
                    TaskProgressManager.getInstance().completeTaskType(taskId);
                }
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * The existence check runs before this method's own beginTransaction(), because
     * existsByTypeAndKeyword makes its own beginTransaction()/commitTransaction() pair. If that
     * check throws, it reports false and a new entry is written.
     */
    public static Task2 saveKeyword(String item, int type) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                // The check uses its own transaction pair, which is why it runs before this method
                // opens one.
                if (!existsByTypeAndKeyword(type, item)) {
                    realm.beginTransaction();
                    Task2 entry = realm.createObject(Task2.class);
                    entry.setLabel(item);
                    entry.setLevel(type);
                    entry.setDate(new Date());
                    realm.commitTransaction();
                    // The returned entry is a managed object, valid only while this Realm stays
                    // open and on this thread.
                    return entry;
                } else {
                    realm.beginTransaction();
                    Task2 entry = realm.where(Task2.class)
                            .equalTo("type", type)
                            .equalTo("keyWord", item)
                            .findFirst();
                    // The row can be null if it was removed between the check and this query; then
                    // null is returned.
                    if(null != entry) {
                        entry.setDate(new Date());
                    }
                    realm.commitTransaction();
                    return entry;
                }
            }
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * Deletes every Task2 row of this type regardless of date, in one transaction.
     */
    public static void clearKeywordsByType(int type) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                realm.where(Task2.class)
                        .equalTo("type", type)
                        .findAll()
                        .deleteAllFromRealm();
                realm.commitTransaction();
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * executeTransaction cancels the transaction if the delete throws, and the exception is then
     * logged here.
     */
    public static void clearMessagesByType(int type) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.executeTransaction(transactionRealm -> deleteByType(type, transactionRealm));
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * obj must be a valid managed object of this same Realm, or deleteFromRealm throws and false
     * is returned. True means the delete was committed.
     */
    public static boolean deleteRealmObject(io.realm.RealmObject obj) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                obj.deleteFromRealm();
                realm.commitTransaction();
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Only deletes stored messages that match e on type, title against dateline and text against
     * uuid; nothing is written for e itself.
     */
    public static void saveMessage(ChatItem e) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.executeTransaction(transactionRealm -> deleteMatchingMessage(e, transactionRealm));
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    /**
     * Only deletes stored Posts matching all five fields of post; the post itself is not written.
     */
    public static void saveSong(Post post) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.executeTransaction(transactionRealm -> deleteMatchingSong(post, transactionRealm));
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    /**
     * Acts only when a load has succeeded. It closes the Realm and clears the flag so a later
     * startRefresh can open it again. If closeRealm throws, loaded stays true and the method
     * returns false.
     */
    public static boolean clearCache() {
        try {
            if (loaded) {
                realmHolder.closeRealm();
                loaded = false;
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Returns the managed item with the greatest dateline. Categories 3, 4 and 5 search their
     * groups of types, and any other value, such as 1 or 2, is matched as a literal type. No
     * match, a null Realm or an exception gives null.
     */
    public static ChatItem getLatestMessage(int type) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                return 3 == type ?
                    realm.where(ChatItem.class).between("type", 5, 7)
                            .or()
                            .between("type", 9, 10)
                            .or()
                            .equalTo("type", 19)
                            .sort("dateline", Sort.DESCENDING)
                            .findFirst() : (
                        4 == type ? realm.where(ChatItem.class).equalTo("type", 8)
                        .sort("dateline", Sort.DESCENDING)
                        .findFirst() : (
                                5 == type ? realm.where(ChatItem.class).between("type", 101, 105)
                                .sort("dateline", Sort.DESCENDING)
                                .findFirst() : realm.where(ChatItem.class).equalTo("type", type)
                        .sort("dateline", Sort.DESCENDING)
                        .findFirst()
                ));
            }
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * Only category 5 is expanded to 101–105; every other value, 3 and 4 included, is matched as a
     * literal type. The returned live results are sorted newest first and stay tied to the open
     * Realm.
     */
    public static RealmResults<ChatItem> queryMessagesByType(int type) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                return type == 5 ?
                        realm.where(ChatItem.class)
                                .between("type", 101, 105)
                                .sort("dateline", Sort.DESCENDING)
                                .findAll() :
                        realm.where(ChatItem.class)
                                .equalTo("type", type)
                                .sort("dateline", Sort.DESCENDING)
                                .findAll();
            }
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * Runs loadCachedJson inside executeTransaction on the calling thread. A null Realm reports
     * "empty". Exceptions from the lookup, the cast or the callback itself cancel the transaction
     * and reach onFailure here. So if onSuccess throws, onFailure is called after it.
     */
    public static void loadCache(String func, Class realmClass,
                                 BaseService.IReserveCallback callback) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.executeTransaction(transactionRealm -> loadCachedJson(realmClass, func, callback, transactionRealm));
            } else {
                callback.onFailure(new Throwable("empty"));
            }
        } catch (Exception ex) {
            callback.onFailure(ex);
        }
    }

    /**
     * Uses the same 24-hour lookup as loadCachedJson but reads the data after committing. It also
     * treats the literal "[]" as empty, so an empty cached array reports "empty" instead of
     * reaching onSuccess.
     */
    public static void loadCacheIfPresent(String func, Class realmClass,
                                          BaseService.IReserveCallback callback) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                Date endDate = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                calendar.add(Calendar.DATE, -1);
                io.realm.RealmObject result = (io.realm.RealmObject) realm.where(realmClass)
                        .equalTo("language", func)
                        .between("date", calendar.getTime(), endDate)
                        .findFirst();
                realm.commitTransaction();

                // The result stays readable after the commit because it is a managed object of the
                // still-open Realm.
                String json = result != null ? ((DataRecord)result).getData() : null;
                if(result != null && !TextUtils.isEmpty(json) &&
                        !json.equals("[]")) {
                    try {
                        callback.onSuccess(new JSONArray(json));
                    } catch (JSONException e) {
                        callback.onFailure(e);
                    }
                } else {
                    callback.onFailure(new Throwable("empty"));
                }
            } else {
                callback.onFailure(new Throwable("empty"));
            }
        } catch (Exception ex) {
            callback.onFailure(ex);
        }
    }

    /**
     * Counts unread items for categories 2, 3, 4 and 5. Any other value, 1 included, returns 0.
     * With two unread type-6 items and one unread type-19 item, category 3 returns 3.
     */
    public static int countUnread(int type) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                if(3 == type) {
                    // beginGroup and endGroup make the unread condition apply to all three type
                    // alternatives together.
                    RealmResults<ChatItem> list = realm.where(ChatItem.class)
                            .beginGroup()
                            .between("type", 5, 7)
                            .or()
                            .between("type", 9, 10)
                            .or()
                            .equalTo("type", 19)
                            .endGroup()
                            .and()
                            .equalTo("is_read", false)
                            .findAll();
                    return list != null ? list.size() : 0;
                } else if(4 == type) {
                    RealmResults<ChatItem> list = realm.where(ChatItem.class)
                            .equalTo("type", 8)
                            .and()
                            .equalTo("is_read", false)
                            .findAll();
                    return list != null ? list.size() : 0;
                } else if(5 == type) {
                    RealmResults<ChatItem> list = realm.where(ChatItem.class)
                            .between("type", 101, 105)
                            .and()
                            .equalTo("is_read", false)
                            .findAll();
                    return list != null ? list.size() : 0;
                } else if (2 == type) {
                    RealmResults<ChatItem> list = realm.where(ChatItem.class)
                            .equalTo("type", 2)
                            .and()
                            .equalTo("is_read", false)
                            .findAll();
                    return list != null ? list.size() : 0;
                }
            }
        } catch (Exception ex) {

        }
        return 0;
    }

    /**
     * Reads the offset from today's first Location2 row for uid and task id, ignoring task type
     * and note. It returns 0 when there is no row, no Realm or an exception.
     */
    public static int getTaskCount(String uid, int taskId) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                Location2 location2 = realm.where(Location2.class)
                        .equalTo("uid", uid)
                        .equalTo("taskId", taskId)
                        .equalTo("date", DateStrings.todayDate())
                        .findFirst();
                realm.commitTransaction();

                return null == location2 ? 0 : location2.getOffset();
            }
        } catch (Exception ex) {

        }
        return 0;
    }

    /**
     * Counts today's Location2 rows with the same uid, task id and type whose taskCount is
     * strictly below size. It opens its own transaction, so callers must not already hold one,
     * which is why updateTaskProgress commits first.
     */
    public static int countTaskRecords(String uid, int taskId, int taskType, int size) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                RealmResults<Location2> list = realm.where(Location2.class)
                        .equalTo("uid", uid)
                        .equalTo("taskId", taskId)
                        .equalTo("taskType", taskType)
                        .lessThan("taskCount", size)
                        .equalTo("date", DateStrings.todayDate())
                        .findAll();
                realm.commitTransaction();
                return list==null ? 0 : list.size();
            }
        } catch (Exception ex) {
        }

        return 0;
    }

    /**
     * Returns live Task2 results of this type dated within the last three days, newest first. A
     * call at noon covers from noon three days earlier until now. A null Realm or exception gives
     * null.
     */
    public static RealmResults<Task2> queryRecentKeywords(int type) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                Date endDate = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                calendar.add(Calendar.DATE, -3);
                RealmResults<Task2> list =
                        realm.where(Task2.class)
                                .equalTo("type", type)
                                .between("date", calendar.getTime(), endDate)
                                .sort("date", Sort.DESCENDING).findAll();
                realm.commitTransaction();
                return list;
            }
        } catch (Exception ex) {
        }
        return null;

    }

    /**
     * Reads today's Player score for uid and task id, the total that updateTaskCount accumulates.
     * It returns 0 when there is no row.
     */
    public static int getTaskProgress(String uid, int taskId) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                Player player = realm.where(Player.class)
                        .equalTo("uid", uid)
                        .equalTo("taskId", taskId)
                        .equalTo("date", DateStrings.todayDate())
                        .findFirst();
                realm.commitTransaction();
                return null == player ? 0 : player.getScore();
            }
        } catch (Exception ex) {

        }
        return 0;
    }

    /**
     * Returns true as soon as the thread starts, before openRealm finishes, so loaded may still be
     * false right after the call. Each call made before a load succeeds starts another thread. It
     * returns false once loaded is true.
     */
    public static boolean startRefresh() {
        try {
            if (!loaded) {
                new Thread(() -> refreshLoadedFlag()).start();
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Returns a managed Post only when no stored Post has this path and one was just created. An
     * existing path, a null Realm or an exception gives null. The rating is the path's
     * String.hashCode, so equal paths always get equal ratings.
     */
    public static Post addSongIfAbsent(MusicAddPresenter.TrackInfo trackInfo) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                Post post = realm.where(Post.class)
                        .equalTo("path", trackInfo.getPath())
                        .findFirst();
                if (post == null) {
                    post = realm.createObject(Post.class);
                    post.setViews(trackInfo.getDuration());
                    post.setBody(trackInfo.getPath());
                    post.setTitle(trackInfo.getArtist());
                    post.setSize(trackInfo.getSize());
                    post.setSubtitle(trackInfo.getTitle());
                    post.setRating(trackInfo.getPath().hashCode());
                    post.setDate(new Date());
                    post = realm.copyToRealm(post);
                } else {
                    post = null;
                }
                realm.commitTransaction();
                return post;
            }
        } catch (Exception ex) {

        }

        return null;
    }

    /**
     * Creates a Post for each track whose path is not yet stored, all in one transaction. It then
     * returns unmanaged copies of every stored Post, oldest first. A path repeated in the list is
     * created once, because the later query sees the row written earlier in the same transaction.
     * Each element must be a TrackInfo, or the cast throws.
     */
    public static List addSongs(List tracks) {
        Realm realm = null;
        try {
            realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                Post post = null;
                for (int i = 0; i < tracks.size(); i++) {
                    MusicAddPresenter.TrackInfo trackInfo = (MusicAddPresenter.TrackInfo) tracks.get(i);
                    post = realm.where(Post.class)
                            .equalTo("path", trackInfo.getPath())
                            .findFirst();
                    if (post == null) {
                        post = realm.createObject(Post.class);
                        post.setViews(trackInfo.getDuration());
                        post.setBody(trackInfo.getPath());
                        post.setTitle(trackInfo.getArtist());
                        post.setSize(trackInfo.getSize());
                        post.setSubtitle(trackInfo.getTitle());
                        post.setRating(trackInfo.getPath().hashCode());
                        post.setDate(new Date());
                    }
                }

                // The returned list holds all stored songs, not just those added by this call.
                RealmResults<Post> posts = realm.where(Post.class)
                        .sort("date", Sort.ASCENDING)
                        .findAll();
                List list = realm.copyFromRealm(posts);
                realm.commitTransaction();
                return list;
            }
        } catch (Exception ex) {
            // The transaction may not be open yet if getRealm or beginTransaction threw.
            // Cancelling here discards every Post created in this call, so a failure writes none
            // of the batch.
            if (null != realm && realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            LogHelper.error(ex);
        }

        return null;
    }

    /**
     * Stores the notice a message carries (its JSON) under the message's id. Any exception,
     * including one from setText, yields null.
     */
    public static ChatItem updateMessageText(String json, String uuid) {
        try {
            Realm realm = realmHolder.getRealm();
            if(null != realm) {
                realm.beginTransaction();
                // createObjectFromJson builds a new managed ChatItem from the JSON inside the open
                // transaction.
                ChatItem chatItem = realm.createObjectFromJson(ChatItem.class, json);
                // Applied after parsing, so the uuid argument replaces whatever the JSON put
                // behind setText.
                chatItem.setText(uuid);
                realm.commitTransaction();
                return chatItem;
            }
        } catch (Exception ex) {

        }
        return null;
    }
}
