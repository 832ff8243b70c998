/*
 * Creates one instance of each data-access object a profile session uses, and hands out those same
 * instances through getters, so all callers share them. Some objects are built from the session
 * context and others from ProfileStorage; RemoteFileDownloader takes neither. Every field is final
 * and set in the constructor, after ProfileServices2 has been initialised with the same session
 * and storage. The feed manager is the one value not held here; it is fetched from the session on
 * each call.
 */
package com.daltador.alive.entities.profile;

import alive.dao.CacheTable;
import alive.dao.ChatRoomDao;
import alive.dao.CommandDao;
import alive.dao.ContactDao;
import alive.dao.DraftTable;
import alive.dao.ElementTable;
import alive.dao.EventDao;
import alive.dao.FavoriteDao;
import alive.dao.FolderDao;
import alive.dao.FtsIndexer;
import alive.dao.GroupDao;
import alive.dao.HistoryDao;
import alive.dao.IndexTable;
import alive.dao.KeyValueTable;
import alive.dao.MediaDao;
import alive.dao.MessageDecoratorDao;
import alive.dao.NoticeDao;
import alive.dao.PieceDao;
import alive.dao.ProductDao;
import alive.dao.ProfileRepository;
import data.store.QueueTable;
import alive.dao.RecordDao;
import alive.dao.SettingDao;
import alive.dao.StatusDao;
import alive.dao.TopicDao;
import alive.dao.UploadAssetDao;
import alive.dao.MessageDao;
import alive.dao.VisitorDao;
import alive.dao.WebDao;
import data.store.FolderMergeTable;
import data.store.GameMergeTable;
import data.store.TagMergeTable;
import data.store.UserMergeTable;
import app.data.RecentPhraseDao;
import app.data.RemoteFileDownloader;
import app.data.VocabDao;

public class ProfileServices extends ProfileServices2 implements ProfileServiceProvider
{
    /**
     * Exposed under two views: getProfileAccess returns it as a UserProfileCache, and
     * getAccountService returns it as a ProfileRepository.
     */
    private final UserProfileCache accountService;
    private final ProductDao photoStore;
    private final WebDao chatStore;
    private final ChatRoomDao friendStore;
    private final MessageDecoratorDao blockStore;
    private final PieceDao syncService;
    private final ElementTable giftStore;
    private final FavoriteDao reportStore;
    private final FolderDao likeStore;
    private final FtsIndexer pollStore;
    private final NoticeDao noticeStore;
    private final DraftTable draftTable;
    private final CommandDao tagStore;
    private final VisitorDao visitorStore;
    private final QueueTable interestStore;
    private final SettingDao settingStore;
    private final RecordDao ownerStore;
    private final ContactDao contactStore;
    private final GroupDao groupStore;
    private final HistoryDao historyStore;
    private final MediaDao mediaStore;
    private final TopicDao topicStore;
    private final EventDao eventStore;
    private final IndexTable indexTable;
    private final StatusDao statusStore;
    private final KeyValueTable keyValueTable;
    private final GameMergeTable gameMergeTable;
    private final VocabDao vocabStore;
    private final RecentPhraseDao recentPhraseStore;
    private final FolderMergeTable folderMergeTable;
    private final TagMergeTable tagMergeTable;
    private final UserMergeTable userMergeTable;
    private final RemoteFileDownloader tallyStore;
    private final ProxyProfileCache proxyProfileCache;
    private final CacheTable cacheTable;
    private final UploadAssetDao uploadAssetStore;
    private final MessageDao messageStore;
    private final UserSessionContext session;

    /**
     * The chat, sync, draft, tag, interest, owner, index, key-value, cache and upload-asset
     * stores, and the four merge tables, are built on storage; the remaining objects except the
     * downloader take the session.
     */
    ProfileServices(UserSessionContext session,
                    ProfileStorage storage)
    {
        // Java runs the base constructor first, so ProfileServices2 is set up with this same pair
        // before any store here exists.
        super(session, storage);
        // Kept so that getFeedService can read the moments manager from the session.
        this.session = session;

        this.accountService = new UserProfileCache(session);
        this.photoStore = new ProductDao(session);
        this.chatStore = new WebDao(storage);
        this.friendStore = new ChatRoomDao(session);
        this.blockStore = new MessageDecoratorDao(session);
        this.syncService = new PieceDao(storage);
        this.giftStore = new ElementTable(session);
        this.reportStore = new FavoriteDao(session);
        this.likeStore = new FolderDao(session);
        this.pollStore = new FtsIndexer(session);
        this.noticeStore = new NoticeDao(session);
        this.draftTable = new DraftTable(storage);
        this.tagStore = new CommandDao(storage);
        this.visitorStore = new VisitorDao(session);
        this.interestStore = new QueueTable(storage);
        this.settingStore = new SettingDao(session);
        this.ownerStore = new RecordDao(storage);
        this.contactStore = new ContactDao(session);
        this.groupStore = new GroupDao(session);
        this.historyStore = new HistoryDao(session);
        this.mediaStore = new MediaDao(session);
        this.topicStore = new TopicDao(session);
        this.eventStore = new EventDao(session);
        this.indexTable = new IndexTable(storage);
        this.statusStore = new StatusDao(session);
        this.keyValueTable = new KeyValueTable(storage);
        this.gameMergeTable = new GameMergeTable(storage);
        this.vocabStore = new VocabDao(session);
        this.recentPhraseStore = new RecentPhraseDao(session);
        this.folderMergeTable = new FolderMergeTable(storage);
        this.tagMergeTable = new TagMergeTable(storage);
        this.userMergeTable = new UserMergeTable(storage);
        // The only member built without the session or the storage.
        this.tallyStore = new RemoteFileDownloader();
        this.proxyProfileCache = new ProxyProfileCache(session);
        this.cacheTable = new CacheTable(storage);
        this.uploadAssetStore = new UploadAssetDao(storage);
        this.messageStore = new MessageDao(session);
    }

    /**
     * The moments (feed) manager of the session.
     */
    public app.feed.FeedManager getFeedService()
    {
        return session.getMoments();
    }

    public MediaDao getMediaStore()
    {
        return mediaStore;
    }

    public TopicDao getTopicStore()
    {
        return topicStore;
    }

    public ProxyProfileCache getProxyProfileCache()
    {
        return proxyProfileCache;
    }

    public EventDao getEventStore()
    {
        return eventStore;
    }

    public IndexTable getIndexTable()
    {
        return indexTable;
    }

    public VisitorDao getVisitorStore()
    {
        return visitorStore;
    }

    public KeyValueTable getKeyValueTable()
    {
        return keyValueTable;
    }

    public VocabDao getVocabStore()
    {
        return vocabStore;
    }

    @Override
    public UserProfileCache getProfileAccess()
    {
        return accountService;
    }

    public CacheTable getCacheTable()
    {
        return cacheTable;
    }

    public WebDao getChatStore()
    {
        return chatStore;
    }

    /**
     * AccountRestrictions uses this store to find chat users of a given type and entries authored
     * by a user id.
     */
    public ChatRoomDao getFriendStore()
    {
        return friendStore;
    }

    /**
     * Returns the same object as getProfileAccess, typed as ProfileRepository for the interface.
     */
    @Override
    public ProfileRepository getAccountService()
    {
        return accountService;
    }

    public RecordDao getOwnerStore()
    {
        return ownerStore;
    }

    public PieceDao getSyncService()
    {
        return syncService;
    }

    public MessageDecoratorDao getBlockStore()
    {
        return blockStore;
    }

    public GameMergeTable getGameMergeTable()
    {
        return gameMergeTable;
    }

    public FavoriteDao getReportStore()
    {
        return reportStore;
    }

    public FolderDao getLikeStore()
    {
        return likeStore;
    }

    /**
     * Returns the RemoteFileDownloader built with no arguments.
     */
    public RemoteFileDownloader getTallyStore()
    {
        return tallyStore;
    }

    public FtsIndexer getPollStore()
    {
        return pollStore;
    }

    public NoticeDao getNoticeStore()
    {
        return noticeStore;
    }

    public CommandDao getTagStore()
    {
        return tagStore;
    }

    public FolderMergeTable getFolderMergeTable()
    {
        return folderMergeTable;
    }

    public TagMergeTable getTagMergeTable()
    {
        return tagMergeTable;
    }

    /**
     * Returns the QueueTable held in interestStore, which was built from the storage.
     */
    public QueueTable getTallyStoreForUser()
    {
        return interestStore;
    }

    public UserMergeTable getUserMergeTable()
    {
        return userMergeTable;
    }

    public ElementTable getGiftStore()
    {
        return giftStore;
    }

    public SettingDao getSettingStore()
    {
        return settingStore;
    }

    public RecentPhraseDao getRecentPhraseStore()
    {
        return recentPhraseStore;
    }

    public ContactDao getContactStore()
    {
        return contactStore;
    }

    public ProductDao getPhotoStore()
    {
        return photoStore;
    }

    public GroupDao getGroupStore()
    {
        return groupStore;
    }

    public HistoryDao getHistoryStore()
    {
        return historyStore;
    }

    public UploadAssetDao getUploadAssetStore()
    {
        return uploadAssetStore;
    }

    public MessageDao getMessageStore()
    {
        return messageStore;
    }
}
