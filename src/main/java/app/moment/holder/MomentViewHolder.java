/*
 * Binds one moment from a MomentListModel into a list row: avatar, frame, nickname styling,
 * badges, counts, text with smiles, topic, an H5 link card and an optional voice clip. A full
 * render goes through bindData, while bind passes a payload object to applyPayload, which redraws
 * only the widgets tied to that payload. Every clickable widget forwards the click to a single
 * ItemListener set by bindWithListener, along with its own View and the bound model. Voice
 * playback goes through the shared AudioPlayManager singleton, and the holder keeps the callback
 * it last created so a later bind can reattach or detach it depending on which clip the manager
 * holds.
 */
package app.moment.holder;

import android.graphics.drawable.AnimationDrawable;
import com.daltador.alive.help_classes.TimeFormatter;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.IMHelp;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.AudioPlayManager;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MomentGiftView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;
import com.github.siyamed.shapeimageview.CircularImageView;

import app.audio2.AudioPlayer;
import app.audio2.AudioSource;
import app.chat.smiles.SmileSpanCreator;
import callbacks.ItemListener;
import glidetargets.CircleImageTarget;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

/**
 * Abstract with a package-private constructor, so concrete row types live in this package and
 * supply the layout; every id looked up in the constructor must exist in that layout, since the
 * click and bind code calls methods on these fields without null checks.
 */
public abstract class MomentViewHolder implements SortItemDelegate {

    /**
     * Child with id viewRoot, whose click is reported as a row click; itemView is the whole
     * inflated row, and its visibility is what bindData toggles at the end.
     */
    private View rootView;
    private View itemView;
    private ImageView likeIcon, giftIcon, commentIcon, expandIcon;
    private TextView likeText, giftText, commentText;
    private ImageView actionIcon;
    private CircularImageView avatarImage;
    private ImageView certificationIcon;
    private ImageView countryIcon;
    private GenderView genderView;
    private TextView locationText;
    private SpecialNicknameView nicknameView;
    private TextView datelineText;
    private TextView followText;
    private TextView contentText;
    private TextView moreText;
    private ImageView vipIcon, liveLabelIcon, avatarFrameIcon;
    private TextView topicText;

    private View h5View;
    private ImageView h5Image;
    private TextView h5Text;
    private ImageView greetIcon;

    /**
     * Voice clip widgets: the container takes the play/stop click, audioAnimator shows the idle or
     * animated wave, and audioDuringText shows the length and also carries the clip URL as its tag
     * for onAudioClick.
     */
    private View audioContainer;
    private ImageView audioAnimator;
    private TextView audioDuringText;

    MomentViewHolder(View view) {
        itemView = view;
        rootView = view.findViewById(R.id.viewRoot);
        commentText = (TextView) itemView.findViewById(R.id.tvComment);
        likeText = (TextView) itemView.findViewById(R.id.tvLike);
        giftText = (TextView) itemView.findViewById(R.id.tvGift);
        moreText = (TextView) itemView.findViewById(R.id.tvMore);
        locationText = (TextView) itemView.findViewById(R.id.tvLocation);
        nicknameView = (SpecialNicknameView) itemView.findViewById(R.id.tvNickname);
        datelineText = (TextView) itemView.findViewById(R.id.tvDateline);
        followText = (TextView) itemView.findViewById(R.id.tvFollow);
        contentText = (TextView) itemView.findViewById(R.id.tvText);
        actionIcon = (ImageView) itemView.findViewById(R.id.ivAction);
        avatarImage = (CircularImageView) itemView.findViewById(R.id.ivAvatar);
        certificationIcon = (ImageView) itemView.findViewById(R.id.ivCertification);
        countryIcon = (ImageView) itemView.findViewById(R.id.ivCountry);
        likeIcon = (ImageView) itemView.findViewById(R.id.ivLike);
        giftIcon = (ImageView) itemView.findViewById(R.id.ivGift);
        genderView = (GenderView) itemView.findViewById(R.id.viewGender);
        expandIcon = (ImageView) itemView.findViewById(R.id.ivExpand);

        audioContainer = itemView.findViewById(R.id.audioContainer);
        audioAnimator = (ImageView) itemView.findViewById(R.id.ivAnimator);
        audioDuringText = (TextView) itemView.findViewById(R.id.tvDuring);

        commentIcon = (ImageView) itemView.findViewById(R.id.ivComment);
        giftView = (MomentGiftView) itemView.findViewById(R.id.viewGift);
        vipIcon = itemView.findViewById(R.id.ivVip);
        liveLabelIcon = itemView.findViewById(R.id.ivLiveLabel);
        avatarFrameIcon = itemView.findViewById(R.id.ivAvatarFrame);
        topicText = itemView.findViewById(R.id.tvTopic);
        h5View = itemView.findViewById(R.id.viewH5);
        h5Image = itemView.findViewById(R.id.ivH5Image);
        h5Text = itemView.findViewById(R.id.tvH5Text);
        greetIcon = (ImageView) itemView.findViewById(R.id.ivGreet);
        reviewView = itemView.findViewById(R.id.tvReview);

        // Fetched once per holder from getInstance, so all holders talk to the same manager, which
        // is what lets bindData ask whether this row's clip is the one currently playing.
        this.audioManager = AudioPlayManager.getInstance();
    }

    /**
     * Assigned in the constructor above although declared here; shown whenever the moment's status
     * is anything but 100.
     */
    private View reviewView;
    private MomentGiftView giftView;

    private AudioPlayManager audioManager;

    /**
     * Callback made by this holder's most recent play click, or null before any; bindData compares
     * it with the manager's listener so it only removes a listener this holder installed.
     */
    private AudioPlayCallback currentCallback;

    /**
     * Relays player start and stop events to this holder's wave animation, guarded by a URL check
     * so only events passing that check touch the icon.
     */
    private class AudioPlayCallback implements AudioPlayer.PlayerListener {
        private AudioDetailInfo audioInfo;
        private String audioUrl;

        /**
         * The tag is the string bindData stored on audioDuringText, which is the clip URL at bind
         * time.
         */
        AudioPlayCallback(AudioDetailInfo audioInfo, String tag) {
            this.audioInfo = audioInfo;
            this.audioUrl = tag;
        }

        /**
         * True only when the audio info has a non-empty URL equal to the captured tag; an empty
         * URL never matches, so such a callback ignores every event.
         */
        private boolean isCurrentAudio() {
            return !TextUtils.isEmpty(audioInfo.getUrl()) && audioInfo.getUrl().equals(audioUrl);
        }

        /**
         * The playing icon was already set by onAudioClick; this starts its animation once the
         * manager reports the start.
         */
        @Override
        public void onPlayStarted(AudioSource audioSource) {
            if (isCurrentAudio()) {
                startAudioAnimation();
            }
        }

        /**
         * Stops the animation and puts back the idle frame through stopAudioAnimation.
         */
        @Override
        public void onPlayStopped(AudioSource audioSource) {
            if (isCurrentAudio()) {
                MomentViewHolder.this.stopAudioAnimation();
            }
        }
    }

    /**
     * Entry point from the list framework; the model arrives as Object and is cast, so anything
     * other than a MomentListModel throws ClassCastException here.
     */
    @Override
    public void bindWithListener(Object momentListModel, ItemListener itemListener) {
        setClickListeners((MomentListModel) momentListModel, itemListener);
    }

    /**
     * Re-registers every listener on each call so the lambdas capture the model now bound; without
     * this a reused row would report its earlier item. Each handler below makes the same
     * onItemSelected call, so the listener tells the actions apart only by the View it receives,
     * such as the like icon versus the comment text.
     */
    public void setClickListeners(MomentListModel momentListModel, ItemListener itemListener) {
        rootView.setOnClickListener(v -> onRootClick(itemListener, momentListModel, v));
        likeIcon.setOnClickListener(v -> onLikeClick(itemListener, momentListModel, v));
        commentText.setOnClickListener(v -> onCommentClick(itemListener, momentListModel, v));
        avatarImage.setOnClickListener(v -> onAvatarClick(itemListener, momentListModel, v));
        actionIcon.setOnClickListener(v -> onActionClick(itemListener, momentListModel, v));
        expandIcon.setOnClickListener(v -> onExpandClick(itemListener, momentListModel, v));
        giftIcon.setOnClickListener(v -> onGiftIconClick(itemListener, momentListModel, v));
        giftText.setOnClickListener(v -> onGiftTextClick(itemListener, momentListModel, v));
        certificationIcon.setOnClickListener(v -> onCertificationClick(itemListener, momentListModel, v));
        commentIcon.setOnClickListener(v -> onCommentIconClick(itemListener, momentListModel, v));
        nicknameView.setOnClickListener(v -> onNicknameClick(itemListener, momentListModel, v));
        giftView.setOnClickListener(v -> onGiftViewClick(itemListener, momentListModel, v));
        liveLabelIcon.setOnClickListener(v -> onLiveLabelClick(itemListener, momentListModel, v));
        h5View.setOnClickListener(v -> onH5Click(itemListener, momentListModel, v));
        greetIcon.setOnClickListener(v -> onGreetClick(itemListener, momentListModel, v));
    }

    /**
     * Like every handler below, hands the clicked view and the captured model straight to the
     * listener with no logic of its own.
     */
    private static void onGreetClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onH5Click(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onLiveLabelClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onGiftViewClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onNicknameClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onCommentIconClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onCertificationClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onGiftTextClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onGiftIconClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onExpandClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onActionClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onAvatarClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onCommentClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onLikeClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    private static void onRootClick(ItemListener itemListener, MomentListModel momentListModel, View v) {
        itemListener.onItemSelected(v, momentListModel);
    }

    /**
     * Does nothing unless the current drawable is an AnimationDrawable; otherwise stops it and
     * swaps in the static idle frame, so a stopped row does not stay on whatever frame was
     * showing.
     */
    private void stopAudioAnimation() {
        if (audioAnimator.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) audioAnimator.getDrawable()).stop();
            showAudioIdleIcon();
        }
    }

    /**
     * Static wave frame used whenever no playback is shown.
     */
    private void showAudioIdleIcon() {
        audioAnimator.setImageResource(R.drawable.chat_audio_animation_left_3);
    }

    /**
     * Only swaps the resource; startAudioAnimation must still be called, directly or through the
     * callback, before the wave moves.
     */
    private void showAudioPlayingIcon() {
        audioAnimator.setImageResource(R.drawable.chat_audio_animation_left);
    }

    /**
     * Public so the inner callback and bindData can both start it; a no-op when the current
     * drawable is not an AnimationDrawable.
     */
    public void startAudioAnimation() {
        if (audioAnimator.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) audioAnimator.getDrawable()).start();
        }
    }

    /**
     * Payload path only: the displayable is cast to MomentListModel and the payload decides which
     * widgets change; bindData is not called from here, so the row is expected to have been fully
     * bound earlier.
     */
    @Override
    public void bind(Object displayable, Object payload) {
        applyPayload((MomentListModel) displayable, payload);
    }

    /**
     * Compares the manager's current clip with this row's by URL; false whenever the manager has
     * no current clip.
     */
    private boolean isSameAudio(AudioPlayManager audioManager, AudioDetailInfo audioInfo) {
        return audioManager.getCurrentAudio() != null
                && audioManager.getCurrentAudio().getUrl().equals(audioInfo.getUrl());
    }

    /**
     * When the manager is active, the click stops playback and the wave, whichever row started it.
     * Otherwise it shows the animated icon, builds a callback keyed on the URL tag that bindData
     * placed on audioDuringText, remembers it in currentCallback and asks the manager to play.
     * Reading the tag needs bindData to have run for this row first, or getTag() returns null.
     */
    private void onAudioClick(AudioDetailInfo audioInfo, View v) {

        if (audioManager != null) {
            if (!audioManager.isActive()) {
                showAudioPlayingIcon();
                currentCallback = new AudioPlayCallback(audioInfo,
                        audioDuringText.getTag().toString());
                // The 500L argument and the callback go to the manager unchanged; the start then
                // arrives through onPlayStarted, which begins the animation.
                audioManager.play(500L, audioInfo, currentCallback);
            } else {
                audioManager.stopPlayback();
                stopAudioAnimation();
            }
        }
    }

    /**
     * Full render of one moment. Each optional widget has both a show and a hide branch, because
     * the same views are bound again for other moments and a skipped branch would leave the
     * previous moment's state in place. Zero counts use INVISIBLE, which keeps their slot in the
     * row, while absent sections use GONE.
     */
    public void bindData(MomentListModel momentListModel) {
        MomentInfo moment = momentListModel.getMoment();

        // Loaded into a CircleImageTarget rather than straight into the view; the placeholder also
        // stays on a failed load.
        Glide.with(avatarImage.getContext())
                .load(moment.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .into(new CircleImageTarget(avatarImage));

        // Counts render as plain decimal strings, e.g. 12 comments show "12"; zero hides the
        // number but keeps its slot.
        if (moment.getSum_comment() == 0) {
            commentText.setVisibility(View.INVISIBLE);
        } else {
            commentText.setVisibility(View.VISIBLE);
            commentText.setText(String.valueOf(moment.getSum_comment()));
        }

        if (moment.getSum_praise() == 0) {
            likeText.setVisibility(View.INVISIBLE);
        } else {
            likeText.setVisibility(View.VISIBLE);
            likeText.setText(String.valueOf(moment.getSum_praise()));
        }

        // No gifts removes the gift strip entirely and hides the count; otherwise the total and
        // the gift user list go to bindGifts.
        if (moment.getSum_gift() == 0) {
            giftView.setVisibility(View.GONE);
            giftText.setVisibility(View.INVISIBLE);
        } else {
            giftView.bindGifts(moment.getSum_gift(), moment.getMoment_gift_user_list());
            giftText.setVisibility(View.VISIBLE);
            giftText.setText(String.valueOf(moment.getSum_gift()));
        }

        // Shows the role icon only when the user role, its role and the icon URL are all present;
        // the role_id block further down always sets vipIcon's visibility again, so that later
        // check decides whether the icon ends up shown.
        if (moment.getUser().getUser_role() == null || moment.getUser().getUser_role().getRole() == null
                || TextUtils.isEmpty(moment.getUser().getUser_role().getRole().getIco())) {
            vipIcon.setVisibility(View.GONE);
        } else {
            vipIcon.setVisibility(View.VISIBLE);
            Glide.with(vipIcon.getContext())
                    .load(moment.getUser().getUser_role().getRole().getIco())
                    .into(vipIcon);
        }

        if (moment.getLive() == null) {
            liveLabelIcon.setVisibility(View.GONE);
            // Resource id 0 clears the drawable so a hidden label does not keep the previous
            // image.
            liveLabelIcon.setImageResource(0);
        } else {
            liveLabelIcon.setImageResource(R.drawable.ic_moment_live);
            liveLabelIcon.setVisibility(View.VISIBLE);
        }

        // A frame needs both user_frame and its frame; an animated WebP URL takes priority over
        // the static image URL.
        if (moment.getUser().getUser_frame() != null && moment.getUser().getUser_frame().getFrame() != null) {
            avatarFrameIcon.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(moment.getUser().getUser_frame().getFrame().getWebp())) {
                // Animated frame: the same bitmap transformation is applied to the animated drawable
                FitCenter frameTransformation = new FitCenter();

                // optionalTransform skips resource types the transformation cannot handle instead
                // of failing the load; the second call adds the WebP wrapper for WebpDrawable
                // results.
                Glide.with(avatarFrameIcon.getContext()).load(moment.getUser().getUser_frame().getFrame().getWebp())
                        .optionalTransform(frameTransformation)
                        .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(frameTransformation))
                        .into(avatarFrameIcon);
            } else {
                Glide.with(avatarFrameIcon.getContext())
                        .load(moment.getUser().getUser_frame().getFrame().getImage())
                        .into(avatarFrameIcon);

            }
        } else {
            avatarFrameIcon.setVisibility(View.GONE);
        }

        // is_gift picks between the two gift icon resources; applyPayload makes the same choice
        // for UPDATE_GIFT and UPDATE_EMPTY.
        giftIcon.setImageResource(momentListModel.getMoment().isIs_gift() ? R.drawable.ic_moment_gift_unnone
                : R.drawable.ic_moment_gift_none);

        if (TextUtils.isEmpty(moment.getAddress())) {
            locationText.setVisibility(View.INVISIBLE);
        } else {
            locationText.setVisibility(View.VISIBLE);
            locationText.setText(moment.getAddress());
        }
        nicknameView.setText(moment.getUser().getNickname());

        nicknameView.setSpecialName(moment.getUser().isIs_exclusive_nickname());

        // A positive role_id turns on the coloured, shining nickname and loads that id's VIP title
        // image from PowerConfig into vipIcon; zero or a negative id turns both effects off and
        // hides vipIcon.
        if (moment.getUser().getRole_id() > 0) {
            int role_id = moment.getUser().getRole_id();

            nicknameView.setTextColor(PowerConfig.getInstance().getColorful_name_color(role_id));

            nicknameView.startShine();
            Glide.with(vipIcon).load(PowerConfig.getInstance().getVipTitle(role_id))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(vipIcon);
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            // Clearing the effect and stopping the shine reset a row last bound to a moment with a
            // positive role_id.
            vipIcon.setVisibility(View.GONE);

            nicknameView.clearTextEffect();
            nicknameView.stopShine();
        }

        datelineText.setText(TimeFormatter.formatTimeSince(moment.getDateline()));

        genderView.setGenderAndAge(moment.getUser().getGender(), moment.getUser().getAge());

        // Medal holders get the completed verification badge, and the greet icon shows only when
        // local_type is not 2 and the poster's uid, turned into a string, differs from the
        // signed-in profile's uid; a post by the signed-in user therefore never shows it.
        if (moment.getUser().isIs_task_medal_3()) {
            greetIcon.setImageResource(R.drawable.ic_moment_greet);

            certificationIcon.setVisibility(View.VISIBLE);
            certificationIcon.setImageResource(R.drawable.ic_verify_complete);

            greetIcon.setVisibility(
                    moment.getLocal_type() != 2
                            && !String.valueOf(moment.getUser().getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                            ? View.VISIBLE : View.GONE
            );
        } else {
            // Without the medal, authentication alone shows the bound badge, and the greet icon is
            // hidden in both branches.
            if (moment.getUser().isIs_authenticate()) {
                certificationIcon.setVisibility(View.VISIBLE);
                certificationIcon.setImageResource(R.drawable.ic_verify_bound);
                greetIcon.setVisibility(View.GONE);
            } else {
                certificationIcon.setVisibility(View.GONE);
                greetIcon.setVisibility(View.GONE);
            }
        }

        // Hidden on every bind; nothing in this holder makes it visible.
        followText.setVisibility(View.GONE);
        likeIcon.setImageResource(momentListModel.getMoment().isIs_praise() ? R.drawable.ic_moment_liked
                : R.drawable.ic_moment_unlike);
        // Status 100 hides reviewView; any other status shows it.
        reviewView.setVisibility(momentListModel.getMoment().getStatus() == 100 ? View.GONE : View.VISIBLE);
        Glide.with(countryIcon.getContext()).load(moment.getUser().getFlag_circle()).centerCrop().into(countryIcon);

        // Smile tags in the text are turned into spans, matched with SmileSpanCreator.tagPattern,
        // before display.
        if (!TextUtils.isEmpty(moment.getText())) {
            contentText.setVisibility(View.VISIBLE);
            SpannableStringBuilder spanText = new SpannableStringBuilder(momentListModel.getMoment().getText());
            TextFormatter.applySpans(spanText, SmileSpanCreator.tagPattern, new SmileSpanCreator());
            contentText.setText(spanText);

            // The threshold counts characters of the raw text, tags included, so a 61-character
            // text shows the more label and a 60-character one does not.
            if (moment.getText().length() > 60) {
                moreText.setVisibility(View.VISIBLE);
            } else {
                moreText.setVisibility(View.GONE);
            }
        } else {
            contentText.setVisibility(View.GONE);
            moreText.setVisibility(View.GONE);
        }

        // Shown as "# " plus the topic name, e.g. a topic named Travel displays "# Travel".
        if (moment.getMoment_topic() != null) {
            topicText.setVisibility(View.VISIBLE);
            topicText.setText("# " + moment.getMoment_topic().getName());
        } else {
            topicText.setVisibility(View.GONE);
        }

        // The card appears only with a non-empty H5 URL; its image and text come from separate
        // fields that are not checked.
        if (TextUtils.isEmpty(moment.getH5_url())) {
            h5View.setVisibility(View.GONE);
        } else {
            h5View.setVisibility(View.VISIBLE);
            Glide.with(h5Image)
                    .load(moment.getH5_image())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(h5Image);

            h5Text.setText(moment.getH5_text());
        }

        // A new AudioDetailInfo is built from the moment's duration, size and URL on every bind,
        // so whether it matches the manager's current clip is judged by URL only.
        if (!TextUtils.isEmpty(moment.getAudio_url())) {
            audioContainer.setVisibility(View.VISIBLE);
            final AudioDetailInfo audioInfo = new AudioDetailInfo();
            audioInfo.setDuring(moment.getAudio_duration());
            audioInfo.setSize(moment.getAudio_size());
            audioInfo.setUrl(moment.getAudio_url());

            long duringTime = audioInfo.getDuring();

            // Links this row's view to its clip URL; onAudioClick reads it back to key the
            // callback.
            audioDuringText.setTag(audioInfo.getUrl());
            // Shows the rounded seconds followed by a double quote mark, as in 15".
            audioDuringText.setText(TimeFormatter.roundToSeconds(duringTime) + "\"");

            // Reattach the playback callback only when this item's audio is the one currently playing
            if (!isSameAudio(audioManager, audioInfo)) {
                // Detaches the manager's listener only when it is this holder's own callback, so a
                // clip started from another row keeps its listener.
                if (audioManager.getListener() != null && audioManager.getListener().equals(currentCallback)) {
                    audioManager.setListener(null);
                }

                // The manager is not playing this clip, so any wave left on this row is stopped
                // and set back to the idle frame.
                stopAudioAnimation();
            } else {
                // Same clip as the one playing: reinstalls this holder's callback so later start
                // and stop events reach this row; currentCallback is whatever this holder last
                // created, or null if it never started playback.
                audioManager.setListener(currentCallback);
                startAudioAnimation();
            }

            // Recreated on every bind so the click uses this bind's AudioDetailInfo.
            audioContainer.setOnClickListener(v -> onAudioClick(audioInfo, v));
        } else {
            audioContainer.setVisibility(View.GONE);
        }

        // Moments still under review are shown only to their author
        if (momentListModel.getMoment().getStatus() == 100 || String.valueOf(momentListModel.getMoment().getUid()).equals(IMHelp.getInstance().getLoginUser())) {
            // Status 100 rows are shown to everyone; any other status is shown only when the
            // moment's uid, as a string, equals IMHelp's login user, and otherwise the whole row
            // is set GONE.
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Partial update keyed on object identity with the MomentListModel constants, not equals; a
     * payload identical to none of them changes nothing. Each block reads the updated model, not
     * the payload, for its values.
     */
    public void applyPayload(MomentListModel model, Object payload) {
        // Logs the displayed count, the moment id and the new count before redrawing the gift
        // strip, count and icon.
        if (payload == MomentListModel.UPDATE_GIFT) {
            LogUtils.info("momentGift", "old:"
                    + giftText.getText()
                    + "id:"
                    + model.getMoment().getId()
                    + "new:"
                    + model.getMoment().getSum_gift());
            giftView.bindGifts(model.getMoment().getSum_gift(), model.getMoment().getMoment_gift_user_list());
            giftText.setText(String.valueOf(model.getMoment().getSum_gift()));
            giftText.setVisibility(model.getMoment().getSum_gift() > 0 ? View.VISIBLE : View.INVISIBLE);
            giftIcon.setImageResource(model.getMoment().isIs_gift() ? R.drawable.ic_moment_gift_unnone
                    : R.drawable.ic_moment_gift_none);
        }
        // Unlike bindData, the count text is set even at zero and then hidden with INVISIBLE, so
        // both paths end with a zero count invisible.
        if (payload == MomentListModel.UPDATE_LIKE) {
            likeText.setText(String.valueOf(model.getMoment().getSum_praise()));
            likeText.setVisibility(model.getMoment().getSum_praise() > 0 ? View.VISIBLE : View.INVISIBLE);
            likeIcon.setImageResource(model.getMoment().isIs_praise() ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
        }
        // Refreshes like and comment widgets together, with the same rules as the UPDATE_LIKE and
        // UPDATE_COMMENT blocks.
        if (payload == MomentListModel.UPDATE_LIKE_AND_COMMENT) {
            likeText.setVisibility(model.getMoment().getSum_praise() > 0 ? View.VISIBLE : View.INVISIBLE);
            likeText.setText(String.valueOf(model.getMoment().getSum_praise()));
            likeIcon.setImageResource(model.getMoment().isIs_praise() ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
            commentText.setText(String.valueOf(model.getMoment().getSum_comment()));
            commentText.setVisibility(model.getMoment().getSum_comment() > 0 ? View.VISIBLE : View.INVISIBLE);
        }
        if (payload == MomentListModel.UPDATE_COMMENT) {
            commentText.setVisibility(model.getMoment().getSum_comment() > 0 ? View.VISIBLE : View.INVISIBLE);
            commentText.setText(String.valueOf(model.getMoment().getSum_comment()));
        }
        // Redraws most of the row from the model: frame, counts, live label, gifts, badges and
        // greet icon, gift and like icons, nickname text, dateline and reviewView. Avatar, text,
        // topic, H5 card, voice clip, location, VIP icon, nickname colour and row visibility stay
        // as bindData left them.
        if (payload == MomentListModel.UPDATE_EMPTY) {
            MomentInfo moment = model.getMoment();

            if (moment.getUser().getUser_frame() != null && moment.getUser().getUser_frame().getFrame() != null) {
                avatarFrameIcon.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(moment.getUser().getUser_frame().getFrame().getWebp())) {
                    FitCenter frameTransformation = new FitCenter();

                    Glide.with(avatarFrameIcon.getContext()).load(moment.getUser().getUser_frame().getFrame().getWebp())
                            .optionalTransform(frameTransformation)
                            .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(frameTransformation))
                            .into(avatarFrameIcon);
                } else {
                    Glide.with(avatarFrameIcon.getContext())
                            .load(moment.getUser().getUser_frame().getFrame().getImage())
                            .into(avatarFrameIcon);

                }
            } else {
                avatarFrameIcon.setVisibility(View.GONE);
            }

            // Same zero-hides rule as bindData for comments and likes.
            if (moment.getSum_comment() == 0) {
                commentText.setVisibility(View.INVISIBLE);
            } else {
                commentText.setVisibility(View.VISIBLE);
                commentText.setText(String.valueOf(moment.getSum_comment()));
            }

            if (moment.getSum_praise() == 0) {
                likeText.setVisibility(View.INVISIBLE);
            } else {
                likeText.setVisibility(View.VISIBLE);
                likeText.setText(String.valueOf(moment.getSum_praise()));
            }

            if (moment.getLive() == null) {
                liveLabelIcon.setVisibility(View.GONE);
                liveLabelIcon.setImageResource(0);
            } else {
                liveLabelIcon.setImageResource(R.drawable.ic_moment_live);
                liveLabelIcon.setVisibility(View.VISIBLE);
            }

            if (moment.getSum_gift() == 0) {
                giftView.setVisibility(View.GONE);
                giftText.setVisibility(View.INVISIBLE);
            } else {
                giftView.bindGifts(moment.getSum_gift(), moment.getMoment_gift_user_list());
                giftText.setVisibility(View.VISIBLE);
                giftText.setText(String.valueOf(moment.getSum_gift()));
            }

            // Same medal and authentication rules as bindData for the certification badge and the
            // greet icon.
            if (moment.getUser().isIs_task_medal_3()) {
                greetIcon.setImageResource(R.drawable.ic_moment_greet);

                certificationIcon.setVisibility(View.VISIBLE);
                certificationIcon.setImageResource(R.drawable.ic_verify_complete);

                greetIcon.setVisibility(
                        moment.getLocal_type() != 2
                                && !String.valueOf(moment.getUser().getUid()).equals(CurrentSession.getCurrentSessionHolder().getProfile().getUid())
                                ? View.VISIBLE : View.GONE
                );
            } else {
                if (moment.getUser().isIs_authenticate()) {
                    certificationIcon.setVisibility(View.VISIBLE);
                    certificationIcon.setImageResource(R.drawable.ic_verify_bound);

                    greetIcon.setVisibility(View.GONE);
                } else {
                    certificationIcon.setVisibility(View.GONE);
                    greetIcon.setVisibility(View.GONE);
                }
            }

            giftIcon.setImageResource(model.getMoment().isIs_gift() ? R.drawable.ic_moment_gift_unnone
                    : R.drawable.ic_moment_gift_none);

            nicknameView.setText(moment.getUser().getNickname());

            nicknameView.setSpecialName(moment.getUser().isIs_exclusive_nickname());

            datelineText.setText(TimeFormatter.formatTimeSince(moment.getDateline()));

            certificationIcon.setVisibility(moment.getUser().isIs_authenticate() ? View.VISIBLE : View.GONE);

            likeIcon.setImageResource(model.getMoment().isIs_praise() ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
            // Same status 100 rule as bindData.
            reviewView.setVisibility(model.getMoment().getStatus() == 100 ? View.GONE : View.VISIBLE);
        }
    }
}
