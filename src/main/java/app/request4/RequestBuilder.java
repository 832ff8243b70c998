/*
 * Builds outgoing feed requests for a session. buildMessage copies a draft's text, location,
 * audio, images, links and child entries into a Post and records which parts are present as bit
 * flags. createRequest wraps a Post in a Broadcast stamped with the user id, language, a generated
 * guid and those flags as content type. The public create methods build feed cells, notices and
 * detail entries on top of it. Guids combine a counter that starts at a random value with a fresh
 * random number and a UUID.
 */
package app.request4;

import com.daltador.alive.common.help_classes.StringHelper;

import app.model2.FeedModelFactory;
import app.model2.IEditableUser;
import app.model2.IFeedItem;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import app.feed2.AccountEntry;
import app.feed2.AudioClip;
import app.feed2.BasicEntry;
import app.feed2.Broadcast;
import app.feed2.FeedEntry;
import app.feed2.ImageItem;
import app.feed2.PaymentInfoEntry;
import app.feed2.Post;
import app.feed2.UserEntry;
import app.feed2.Venue;

import app.api.Annotation2;
import app.api.AnnotationView;
import app.api.ColorScheme;
import app.api.TranslationSettings;
import app.api.Session;

import org.json.JSONArray;

public class RequestBuilder implements FeedModelFactory {
    private final Session client;
    private final TranslationSettings config;
    private final Random random = new Random();
    /**
     * random is declared above, so it is already set when this initializer calls randomSuffix. The
     * counter therefore starts somewhere from 0 to 99999.
     */
    private final AtomicInteger requestCounter = new AtomicInteger(randomSuffix());

    public RequestBuilder(Session client) {
        this.client = client;
        this.config = client.getSettings();
    }

    /**
     * The account width serves both as the account state and as the flag tested on the session.
     * The accent color is copied only when that flag is set.
     */
    public static PaymentInfoEntry createHeader(Session c, int flips) {
        PaymentInfoEntry r = new PaymentInfoEntry();
        ColorScheme acc = c.getAccount();
        int width = acc.getWidth();
        r.setFinAccState(width);
        if (c.hasFlag(width))
            r.setProvider(acc.getAccentColor());
        r.setRevision(1);
        r.setGift(flips);
        return r;
    }

    /**
     * Content bits set below: 1 text, 2 images, 4 location, 8 audio, 16 child messages, 128 links.
     * For example, text plus images gives 3. The sum is stored through setOrder and later becomes
     * the request's content type.
     */
    public static Post buildMessage(Session c, Annotation2 note) {
        int flags;
        Post p = Post.createEmpty();
        p.setUserName(c.getAccount().getName());
        flags = 0;
        if (!StringHelper.isEmpty(note.getText())) {
            p.setText(note.getText());
            flags |= 1;
        }
        if (note.getPosition() != null && note.getPosition().size() > 0) {
            flags |= 4;
            p.setGeo(note.getPosition());
        }
        List<AudioClip> clips = note.getNotes();
        if (clips != null && clips.size() > 0) {
            List<AudioClip> res = new ArrayList<>(clips.size());
            for (int i = 0; i < clips.size(); i++) {
                AudioClip clip = clips.get(i);
                // Clips whose file is missing are dropped; each surviving clip is copied into a
                // new item, so the draft keeps its own. Bit 8 is set even if no clip survives.
                String resolved = resolveAttachment(clip.getUrl(), c);
                if (!StringHelper.isEmpty(resolved)) {
                    res.add(AudioClip.createEmpty().setDuration(clip.getDuration()).setUrl(resolved));
                }
            }
            flags |= 8;
            p.setAudios(res);
        }
        List<ImageItem> media = note.getAttachments();
        if (media != null && media.size() > 0) {
            List<ImageItem> res = new ArrayList<>(media.size());
            for (int i = 0; i < media.size(); i++) {
                ImageItem image = ImageItem.createEmpty();
                ImageItem source = media.get(i);
                // Unlike audio clips, images are always kept. A missing file leaves a null URL on
                // the copy.
                image.setFileUrl(resolveAttachment(source.getFileUrl(), c));
                image.setThumbUrl(resolveAttachment(source.getThumbUrl(), c));
                image.setFileSize(source.getFileSize());
                if (source.getGeo() != null)
                    image.setGeo(source.getGeo());
                res.add(image);
            }
            flags |= 2;
            p.setImages(res);
        }
        List<String> videos = note.getLinks();
        if (videos != null && videos.size() > 0) {
            flags |= 128;
            // The link list is passed as is, not copied like the other lists.
            p.setVideos(note.getLinks());
        }
        List<BasicEntry> children = note.getChildren();
        if (children != null && children.size() > 0) {
            JSONArray res = new JSONArray();
            for (BasicEntry entry : children) {
                flags |= 16;
                res.put(entry.toJObject());
            }
            p.setMessages(res);
        }
        p.setDefaultInfo();
        p.setOrder(flags);
        // Tags are copied into a new list, so the post does not keep the note's set.
        Set<String> tags = note.getTags();
        if (tags != null)
            p.setMentionUsers(new ArrayList<>(tags));
        UserEntry style = note.getStyle();
        if (style != null)
            note.setStyle(style);
        return p;
    }

    private Broadcast createRequest(int type, int flags, Post p) {
        Broadcast req = new Broadcast();
        Session c = this.getClient();
        req.setUserId(c.getUserId());
        req.setType(type);
        req.addStatusFlag(flags);
        // A new guid is generated for every request, so even identical posts get distinct ids.
        req.setGuid(generateSessionId(c.getUserId()));
        req.setLongitude(c.getLanguage());
        if (p != null) {
            // The content type is read after buildMessage has set the flags, so it matches what
            // the post holds.
            req.setContentType(p.getOrder());
            req.setContent(p);
        }
        return req;
    }

    private Session getClient() {
        return client;
    }

    /**
     * The sequence and random numbers are joined with no separator. For user "u1", sequence 42 and
     * random 7, this gives "2-u1-427-" followed by the 32 hex digits of a UUID without dashes.
     * Without a user id, that segment and its dash are left out.
     */
    private String generateSessionId(String uid) {
        return !StringHelper.isEmpty(uid) ? String.format("2-%s-%s%s-%s", uid, nextSequence(), randomSuffix(), UUID.randomUUID().toString().replace("-", "")) :
                String.format("2-%s%s-%s", nextSequence(), randomSuffix(), UUID.randomUUID().toString().replace("-", ""));
    }

    /**
     * Returns the session's translation of the bare file name, or null when the file does not
     * exist. A null path makes the File constructor throw NullPointerException.
     */
    private static String resolveAttachment(String path, Session c) {
        File file = new File(path);
        return file.exists() ? c.translate(file.getName()) : null;
    }

    private int nextSequence() {
        // Atomic, so concurrent calls never get the same number from this builder.
        return requestCounter.incrementAndGet();
    }

    private int randomSuffix() {
        return random.nextInt(100_000);
    }

    @Override
    public Broadcast createFeedCell(Session c, Post p, Venue venue, int placeId, List<String> tags) {
        p.setGiftSet(createHeader(c, 1));
        Broadcast req = createRequest(1, 0, p);
        if (venue != null) {
            req.setGeoData(venue);
        }
        req.setSuspended(placeId);
        if (tags != null)
            req.setCategories(tags);
        req.setInfo(1);
        return req;
    }

    @Override
    public Broadcast createNotice(Session c, AudioClip geo, AnnotationView view, String uid) {
        Annotation2 article = this.getClient().getConfig();
        if (view != null) {
            article.setText(view.getText());
            article.setStyle(view.getStyle());
            article.setLevel(view.getLevel());
            article.setTags(view.getTags());
        }
        if (geo != null) {
            String path = geo.getUrl();
            if (new File(path).exists()) {
                geo.setUrl(path);
                article.addAudio(geo);
            }
        }
        Post p = buildMessage(c, article);
        Broadcast req = createRequest(1, 0, p);
        req.setTargetId(uid);
        req.setTargetType(0L);
        req.setLongitude(c.getLanguage());
        // The level is copied only when set, so a null level leaves the request's default.
        Integer level = article.getLevel();
        if (level != null)
            req.setLevel(level);
        return req;
    }

    @Override
    public IEditableUser createUser(String name) {
        IEditableUser u = new AccountEntry();
        u.setNickname(name);
        u.setLevel(0);
        return u;
    }

    @Override
    public FeedEntry createDetail(int op_code, IFeedItem item, int type) {
        FeedEntry req = new FeedEntry();
        req.setUserId(getClient().getUserId());
        req.setGuid(generateSessionId(getClient().getUserId()));
        req.setTargetType(type);
        req.setType(op_code);
        req.setTargetId(item.getSummary());
        if (type == 1)
            req.setParentId(item.getText());
        return req;
    }

    @Override
    public List<IEditableUser> createList(List<String> strings) {
        List<IEditableUser> usersList = new ArrayList<>();
        for (String name : strings) {
            usersList.add(createUser(name));
        }
        return usersList;
    }

}
