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

import io.realm.e1_2;
import io.realm.h1_2;
import io.realm.l0_2;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Static helper over one RealmManager. loaded records whether realmHolder.open() last succeeded:
 * startRefresh sets it and clearCache clears it.
 */
public abstract class LocalDataHelper {

    private static RealmManager realmHolder = new RealmManager();

    private static boolean loaded = false;

    /**
     * false means either no match or that the lookup failed, since exceptions are swallowed.
     */
    public static boolean existsByTypeAndKeyword(int type, String keyword) {
        boolean exist = false;
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                e1_2<Task2> list = realm.N0(Task2.class)
                        .j("type", type)
                        .l("keyWord", keyword)
                        .o();
                realm.A();
                exist = list.size() > 0;
            }
        } catch (Exception ex) {

        }
        return exist;
    }

    /**
     * True only after a successful open, with a non-empty stored id that differs from uid. An
     * empty stored id always gives false.
     */
    public static boolean isOtherUser(String uid) {
        String old = realmHolder.getUserId();
        return loaded && !TextUtils.isEmpty(old) && !old.equals(uid);
    }

    private static void deleteByType(int type, l0_2 realm) {
        e1_2<ChatItem> chatItems = null;
        // Type 3 covers stored types 5–7, 9–10 and 19. Type 4 covers type 8, and 5 covers 101–105.
        // markAsRead, getLatestMessage and countUnread use the same grouping. Any other type
        // leaves chatItems null and touches nothing.
        switch (type) {
            case 1:
                chatItems = realm.N0(ChatItem.class)
                        .j("type", 1)
                        .o();
                break;
            case 2:
                chatItems = realm.N0(ChatItem.class)
                        .j("type", 2)
                        .o();
                break;
            case 5:
                chatItems = realm.N0(ChatItem.class)
                        .c("type", 101, 105)
                        .o();
                break;
            case 3:
                chatItems = realm.N0(ChatItem.class)
                        .c("type", 5, 7)
                        .u()
                        .c("type", 9, 10)
                        .u()
                        .j("type", 19)
                        .o();
                break;
            case 4:
                chatItems = realm.N0(ChatItem.class)
                        .j("type", 8)
                        .o();
                break;
        }
        if (chatItems != null) chatItems.a();
    }

    /**
     * The stored field names differ from the accessors: "dateline" is compared with getTitle() and
     * "uuid" with getText().
     */
    private static void deleteMatchingMessage(ChatItem item, l0_2 realm) {
        realm.N0(ChatItem.class)
                .j("type", item.getType())
                .a()
                .l("dateline", item.getTitle())
                .a()
                .l("uuid", item.getText())
                .o()
                .a();
    }

    /**
     * Field-to-accessor pairs: path/getBody, date/getCreated, song/getSubtitle, size/getSize,
     * duration/getViews. markCurrentSong matches on the same five, and addSongIfAbsent fills them
     * through the matching setters.
     */
    private static void deleteMatchingSong(Post post, l0_2 realm) {
        realm.N0(Post.class)
                .l("path", post.getBody())
                .a()
                .n("date", post.getCreated())
                .a()
                .l("song", post.getSubtitle())
                .a()
                .k("size", post.getSize())
                .a()
                .j("duration", post.getViews())
                .o()
                .a();
    }

    private static void loadCachedJson(Class realmClass, String func,
                                       BaseService.IReserveCallback callback,
                                       l0_2 realm) {
        // The window runs from one calendar day before now up to now. At 10:00 it starts at 10:00
        // the previous day. Calendar keeps the wall-clock time, so across a DST change the span is
        // not exactly 24 hours.
        Date endDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(endDate);
        calendar.add(Calendar.DATE, -1);
        io.realm.b1_2 record = (io.realm.b1_2) realm.N0(realmClass).l("language", func)
                .d("date", calendar.getTime(), endDate).p();
        // An empty data string counts as a miss. Data that is not a JSON array reaches onFailure
        // with the JSONException. "[]" is delivered as an empty array here, unlike
        // loadCacheIfPresent.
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

    private static void refreshLoadedFlag() {
        loaded = realmHolder.open();
    }

    /**
     * The "language" field holds func and acts as the cache key. The date set here is what the
     * one-day window in the load methods reads.
     */
    private static void saveCache(Class realmClass, String func, String json, l0_2 realm) {
        DataRecord record = (DataRecord)realm.x0(realmClass);
        record.setLanguage(func);
        record.setData(json);
        record.setDate(new Date());
    }

    public static boolean markAsRead(int type) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                e1_2<ChatItem> list = null;
                switch (type) {
                    case 1:
                        list = realm.N0(ChatItem.class).j("type", 1)
                                .i("is_read", false)
                                .o();
                        break;
                    case 2:
                        list = realm.N0(ChatItem.class).j("type", 2)
                                .i("is_read", false)
                                .o();
                        break;
                    case 3:
                        list = realm.N0(ChatItem.class).c("type", 5, 7)
                                .u()
                                .c("type", 9, 10)
                                .u()
                                .j("type", 19)
                                .i("is_read", false)
                                .o();
                        break;
                    case 4:
                        list = realm.N0(ChatItem.class).j("type", 8)
                                .i("is_read", false)
                                .o();
                        break;
                    case 5:
                        list = realm.N0(ChatItem.class).c("type", 101, 105)
                                .i("is_read", false)
                                .o();
                        break;
                }
                // An unknown type leaves list null, yet the method still returns true.
                if(null != list) {
                    for (ChatItem item : list) {
                        item.setRead(true);
                    }
                }
                realm.A();
                return true;
            }
        } catch (Exception ex) {}
        return false;
    }

    public static List getSongList() {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                e1_2<Post> posts = realm.N0(Post.class)
                        .v("date", h1_2.ASCENDING)
                        .o();
                List list = realm.o0(posts);
                realm.A();
                return list;
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * true means the write was handed to B0 without throwing. false means no realm was available
     * or the call threw.
     */
    public static boolean saveCacheAsync(String json, String func, Class realmClass) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.B0(transactionRealm -> saveCache(realmClass, func, json, transactionRealm));
                return true;
            }
        } catch (Exception ex) {

        }

        return false;
    }

    public static void ensureUidRecord(String uid) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                // One Article per uid per day: the title holds today's date string, matched as
                // "dateline", and the author holds uid, matched as "uid".
                Article article = realm.N0(Article.class)
                        .l("dateline", DateStrings.todayDate())
                        .l("uid", uid)
                        .p();

                if(null == article) {
                    realm.i();
                    article = realm.x0(Article.class);
                    article.setTitle(DateStrings.todayDate());
                    article.setAuthor(uid);
                    article.setDate(new Date());
                    realm.A();
                }
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public static void updateTaskProgress(int taskId, int taskType, int count,
                                          int newCount, String note) {
        try {
            String uid = HPTaskHelper.getInstance().getTaskTitle();
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                Location2 location2 = null;
                if(!TextUtils.isEmpty(note)) {
                    location2 =  realm.N0(Location2.class)
                            .l("uid", uid)
                            .j("taskId", taskId)
                            .j("taskType", taskType)
                            .l("limit", note)
                            .l("date", DateStrings.todayDate())
                            .p();
                } else {
                    location2 =  realm.N0(Location2.class)
                            .l("uid", uid)
                            .j("taskId", taskId)
                            .j("taskType", taskType)
                            .l("date", DateStrings.todayDate())
                            .p();
                }
                // A new row stores the note through setRegion, the value that the lookup above
                // compares with the "limit" field. taskId goes to setMax and taskType to setMin.
                if(null == location2) {
                    location2 = realm.x0(Location2.class);
                    location2.setOffset(count);
                    location2.setMin(taskType);
                    location2.setLimit(newCount);
                    location2.setAlias(uid);
                    location2.setMax(taskId);
                    location2.setRegion(note);
                    location2.setZone(DateStrings.todayDate());
                } else {
                    // offset and limit only accumulate within today's row. A new day's date string
                    // starts a fresh row.
                    location2.setOffset(location2.getOffset() + count);
                    location2.setLimit(location2.getLimit() + newCount);
                }

                // Read before A() from the row just found or created. Without a note this is the
                // running total, e.g. an earlier 2 plus count 1 gives 3.
                int progress = location2.getOffset();
                realm.A();

                // With a note, progress becomes the bean task number times today's matching rows.
                // With a bean number of 3 and 2 rows, progress is 6. With no rows it is 0.
                if(!TextUtils.isEmpty(note)) {
                    int nSize = countTaskRecords(uid, taskId, taskType,
                            HPTaskHelper.getInstance().getBeanTaskNumber(taskId));
                    progress = HPTaskHelper.getInstance()
                            .getBeanTaskNumber(taskId) * nSize;
                }

                // Completion is requested on every call at or past the threshold, not only on the
                // first crossing. A bean number of 0 completes on any call.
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

    public static void markCurrentSong(List mListMusic, int selectedPosition) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                if (null != mListMusic) {
                    for (int i = 0; i < mListMusic.size(); i++) {
                        Post tmp = (Post) mListMusic.get(i);
                        if (null != tmp) {
                            Post post = realm.N0(Post.class)
                                    .l("path", tmp.getBody())
                                    .a()
                                    .n("date", tmp.getCreated())
                                    .a()
                                    .l("song", tmp.getSubtitle())
                                    .a()
                                    .k("size", tmp.getSize())
                                    .a()
                                    .j("duration", tmp.getViews())
                                    .p();
                            if (null != post) {
                                // Only the entry at selectedPosition is set published; every other
                                // matched entry is set false. An out-of-range position clears all
                                // of them. An element that is not a Post throws and is logged.
                                post.setPublished(i == selectedPosition);
                            }
                        }
                    }
                }
                realm.A();
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public static void updateTaskCount(int taskId, int count) {
        try {
            String uid = HPTaskHelper.getInstance().getTaskTitle();
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();

                Player player = realm.N0(Player.class)
                        .l("uid", uid)
                        .j("taskId", taskId)
                        .l("date", DateStrings.todayDate())
                        .p();

                if(null == player) {
                    // Per uid, taskId and today's date: name holds uid, count holds taskId, and
                    // note holds the date string.
                    player = realm.x0(Player.class);
                    player.setScore(count);
                    player.setName(uid);
                    player.setCount(taskId);
                    player.setNote(DateStrings.todayDate());
                } else {
                    player.setScore(player.getScore() + count);
                }

                int totalCount = player.getScore();
                realm.A();

                // Fires on every call whose total is at or past the task info number. For example,
                // a stored score of 4 plus count 1 gives 5, which meets a target of 5.
                if(totalCount >= HPTaskHelper.getInstance().getTaskInfoNumber(taskId)) {
                    TaskProgressManager.getInstance().completeTaskType(taskId);
                }
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * The existence check runs before this method's own i(), because existsByTypeAndKeyword makes
     * its own i()/A() pair. If that check throws, it reports false and a new entry is written.
     */
    public static Task2 saveKeyword(String item, int type) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                if (!existsByTypeAndKeyword(type, item)) {
                    realm.i();
                    Task2 entry = realm.x0(Task2.class);
                    // The label is what the "keyWord" queries match, and the level is what the
                    // "type" queries match.
                    entry.setLabel(item);
                    entry.setLevel(type);
                    entry.setDate(new Date());
                    realm.A();
                    return entry;
                } else {
                    realm.i();
                    Task2 entry = realm.N0(Task2.class)
                            .j("type", type)
                            .l("keyWord", item)
                            .p();
                    if(null != entry) {
                        // Refreshing the date keeps an existing keyword inside the three-day
                        // window of queryRecentKeywords and moves it to the front of its
                        // newest-first order.
                        entry.setDate(new Date());
                    }
                    realm.A();
                    return entry;
                }
            }
        } catch (Exception ex) {

        }
        return null;
    }

    public static void clearKeywordsByType(int type) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                realm.N0(Task2.class)
                        .j("type", type)
                        .o()
                        .a();
                realm.A();
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    public static void clearMessagesByType(int type) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.B0(transactionRealm -> deleteByType(type, transactionRealm));
            }
        } catch (Exception e) {
            LogHelper.error(e);
        }
    }

    /**
     * A null obj throws, which is caught, so the method returns false.
     */
    public static boolean deleteRealmObject(io.realm.b1_2 obj) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                obj.Z1();
                realm.A();
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    public static void saveMessage(ChatItem e) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.B0(transactionRealm -> deleteMatchingMessage(e, transactionRealm));
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    public static void saveSong(Post post) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.B0(transactionRealm -> deleteMatchingSong(post, transactionRealm));
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }
    }

    /**
     * Closes only when loaded. If close throws, loaded stays true and false is returned.
     */
    public static boolean clearCache() {
        try {
            if (loaded) {
                realmHolder.close();
                loaded = false;
                return true;
            }
        } catch (Exception ex) {

        }
        return false;
    }

    /**
     * Newest by dateline within the type group. null is returned when nothing matches, no realm is
     * available, or the lookup throws.
     */
    public static ChatItem getLatestMessage(int type) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                return 3 == type ?
                    realm.N0(ChatItem.class).c("type", 5, 7)
                            .u()
                            .c("type", 9, 10)
                            .u()
                            .j("type", 19)
                            .v("dateline", h1_2.DESCENDING)
                            .p() : (
                        4 == type ? realm.N0(ChatItem.class).j("type", 8)
                        .v("dateline", h1_2.DESCENDING)
                        .p() : (
                                5 == type ? realm.N0(ChatItem.class).c("type", 101, 105)
                                .v("dateline", h1_2.DESCENDING)
                                .p() : realm.N0(ChatItem.class).j("type", type)
                        .v("dateline", h1_2.DESCENDING)
                        .p()
                ));
            }
        } catch (Exception ex) {

        }
        return null;
    }

    public static e1_2<ChatItem> queryMessagesByType(int type) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                // Only 5 is expanded to a group here. 3 and 4 are compared literally with the
                // stored type, unlike getLatestMessage.
                return type == 5 ?
                        realm.N0(ChatItem.class)
                                .c("type", 101, 105)
                                .v("dateline", h1_2.DESCENDING)
                                .o() :
                        realm.N0(ChatItem.class)
                                .j("type", type)
                                .v("dateline", h1_2.DESCENDING)
                                .o();
            }
        } catch (Exception ex) {
        }
        return null;
    }

    public static void loadCache(String func, Class realmClass,
                                 BaseService.IReserveCallback callback) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.B0(transactionRealm -> loadCachedJson(realmClass, func, callback, transactionRealm));
            } else {
                callback.onFailure(new Throwable("empty"));
            }
        } catch (Exception ex) {
            callback.onFailure(ex);
        }
    }

    public static void loadCacheIfPresent(String func, Class realmClass,
                                          BaseService.IReserveCallback callback) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                Date endDate = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                calendar.add(Calendar.DATE, -1);
                io.realm.b1_2 result = (io.realm.b1_2) realm.N0(realmClass)
                        .l("language", func)
                        .d("date", calendar.getTime(), endDate)
                        .p();
                realm.A();

                String json = result != null ? ((DataRecord)result).getData() : null;
                // "[]" is treated like missing data, so an empty cached list reaches
                // onFailure("empty") rather than onSuccess.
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
     * Types 2–5 are counted. Type 1 and unknown types return 0, as do a missing realm and any
     * exception.
     */
    public static int countUnread(int type) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                if(3 == type) {
                    e1_2<ChatItem> list = realm.N0(ChatItem.class)
                            .b()
                            .c("type", 5, 7)
                            .u()
                            .c("type", 9, 10)
                            .g()
                            .u()
                            .j("type", 19)
                            .a()
                            .i("is_read", false)
                            .o();
                    return list != null ? list.size() : 0;
                } else if(4 == type) {
                    e1_2<ChatItem> list = realm.N0(ChatItem.class)
                            .j("type", 8)
                            .a()
                            .i("is_read", false)
                            .o();
                    return list != null ? list.size() : 0;
                } else if(5 == type) {
                    e1_2<ChatItem> list = realm.N0(ChatItem.class)
                            .c("type", 101, 105)
                            .a()
                            .i("is_read", false)
                            .o();
                    return list != null ? list.size() : 0;
                } else if (2 == type) {
                    e1_2<ChatItem> list = realm.N0(ChatItem.class)
                            .j("type", 2)
                            .a()
                            .i("is_read", false)
                            .o();
                    return list != null ? list.size() : 0;
                }
            }
        } catch (Exception ex) {

        }
        return 0;
    }

    /**
     * Reads today's offset for uid and taskId whatever the taskType or note. It returns 0 when
     * there is no row or on error.
     */
    public static int getTaskCount(String uid, int taskId) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                Location2 location2 = realm.N0(Location2.class)
                        .l("uid", uid)
                        .j("taskId", taskId)
                        .l("date", DateStrings.todayDate())
                        .p();
                realm.A();

                return null == location2 ? 0 : location2.getOffset();
            }
        } catch (Exception ex) {

        }
        return 0;
    }

    /**
     * Counts today's rows for uid, taskId and taskType, filtered on "taskCount" against size. It
     * returns 0 when there are none or on error.
     */
    public static int countTaskRecords(String uid, int taskId, int taskType, int size) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                e1_2<Location2> list = realm.N0(Location2.class)
                        .l("uid", uid)
                        .j("taskId", taskId)
                        .j("taskType", taskType)
                        .r("taskCount", size)
                        .l("date", DateStrings.todayDate())
                        .o();
                realm.A();
                return list==null ? 0 : list.size();
            }
        } catch (Exception ex) {
        }

        return 0;
    }

    /**
     * The window runs from three calendar days before now up to now, newest first. null is
     * returned when there is no realm or on error.
     */
    public static e1_2<Task2> queryRecentKeywords(int type) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                Date endDate = new Date();
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(endDate);
                calendar.add(Calendar.DATE, -3);
                e1_2<Task2> list =
                        realm.N0(Task2.class)
                                .j("type", type)
                                .d("date", calendar.getTime(), endDate)
                                .v("date", h1_2.DESCENDING).o();
                realm.A();
                return list;
            }
        } catch (Exception ex) {
        }
        return null;

    }

    public static int getTaskProgress(String uid, int taskId) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                Player player = realm.N0(Player.class)
                        .l("uid", uid)
                        .j("taskId", taskId)
                        .l("date", DateStrings.todayDate())
                        .p();
                realm.A();
                return null == player ? 0 : player.getScore();
            }
        } catch (Exception ex) {

        }
        return 0;
    }

    /**
     * true only means a background open was started. loaded changes later, when realmHolder.open()
     * returns.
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

    public static Post addSongIfAbsent(MusicAddPresenter.TrackInfo trackInfo) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                // Duplicates are judged by path alone. An existing path makes this return null, as
                // do a missing realm and any error.
                Post post = realm.N0(Post.class)
                        .l("path", trackInfo.getPath())
                        .p();
                if (post == null) {
                    post = realm.x0(Post.class);
                    post.setViews(trackInfo.getDuration());
                    post.setBody(trackInfo.getPath());
                    post.setTitle(trackInfo.getArtist());
                    post.setSize(trackInfo.getSize());
                    post.setSubtitle(trackInfo.getTitle());
                    // The rating is path.hashCode() and may be negative. For example "ab" gives
                    // 97*31+98 = 3105.
                    post.setRating(trackInfo.getPath().hashCode());
                    post.setDate(new Date());
                    post = realm.m0(post);
                } else {
                    post = null;
                }
                realm.A();
                return post;
            }
        } catch (Exception ex) {

        }

        return null;
    }

    /**
     * Only paths not already stored are added. The return value is every stored song sorted by
     * date ascending, not just the new ones. A null list throws, is logged and gives null.
     */
    public static List addSongs(List tracks) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                Post post = null;
                for (int i = 0; i < tracks.size(); i++) {
                    MusicAddPresenter.TrackInfo trackInfo = (MusicAddPresenter.TrackInfo) tracks.get(i);
                    post = realm.N0(Post.class)
                            .l("path", trackInfo.getPath())
                            .p();
                    if (post == null) {
                        post = realm.x0(Post.class);
                        post.setViews(trackInfo.getDuration());
                        post.setBody(trackInfo.getPath());
                        post.setTitle(trackInfo.getArtist());
                        post.setSize(trackInfo.getSize());
                        post.setSubtitle(trackInfo.getTitle());
                        post.setRating(trackInfo.getPath().hashCode());
                        post.setDate(new Date());
                    }
                }

                e1_2<Post> posts = realm.N0(Post.class)
                        .v("date", h1_2.ASCENDING)
                        .o();
                List list = realm.o0(posts);
                realm.A();
                return list;
            }
        } catch (Exception ex) {
            LogHelper.error(ex);
        }

        return null;
    }

    /**
     * Any exception, including one from setText, yields null.
     */
    public static ChatItem updateMessageText(String uuid, String text) {
        try {
            l0_2 realm = realmHolder.getRealm();
            if(null != realm) {
                realm.i();
                ChatItem chatItem = realm.y0(ChatItem.class, uuid);
                chatItem.setText(text);
                realm.A();
                return chatItem;
            }
        } catch (Exception ex) {

        }
        return null;
    }
}
