/*
 * Binds a MomentListModel's MomentInfo into one moment row: the avatar and frame, nickname
 * effects, badges, counters, text, topic, web link card and an optional voice clip. Subclasses
 * call the constructor with the inflated row, then bindMoment for a full bind or
 * applyPartialUpdate for payload-driven updates, and bindClickListeners to route taps. Every tap
 * is forwarded to the same ItemListener together with the tapped view. Audio playback goes through
 * the shared AudioPlayManager instance. Each holder keeps its own AudioPlaybackCallback, and
 * bindMoment attaches or detaches it depending on whether the bound clip is the one currently
 * playing.
 */
package moment;

import android.graphics.Color;
import com.daltador.alive.help_classes.TimeFormatter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.TextFormatter;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.retrofit.entities.AudioDetailInfo;
import com.daltador.alive.common.retrofit.entities.MomentInfo;
import app.audio2.AudioPlayer;
import com.daltador.alive.help_classes.AudioPlayManager;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.models.sort_model.MomentListModel;
import com.daltador.alive.ui.view.live.GenderView;
import com.daltador.alive.ui.view.live.MomentGiftView;
import com.daltador.alive.ui.view.live.SpecialNicknameView;
import com.daltador.alive.ui.view.sort_view.SortItemDelegate;

import glidetargets.AvatarImageTarget;

import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

import app.audio2.AudioSource;
import app.chat.smiles.SmileSpanCreator;

import callbacks.ItemListener;

public abstract class MomentViewHolder implements SortItemDelegate {

    private ImageView ivAvatar;
    private GenderView viewGender;
    private ImageView ivCertification;
    private SpecialNicknameView tvNickname;
    private ImageView ivCountry;
    private TextView tvLocation;
    private ImageView ivAction;
    private TextView tvText;
    private TextView tvMore;
    private ImageView ivGift;
    private TextView tvGift;
    private ImageView ivLike;
    private TextView tvLike;
    private TextView tvComment;
    private TextView tvDateline;
    private TextView tvFollow;
    private ImageView ivExpand;
    private ImageView ivComment;
    private View itemView;
    private MomentGiftView viewGift;
    private View audioContainer;
    private ImageView ivAnimator;
    private TextView tvDuring;
    private ImageView ivVip;
    private ImageView ivLiveLabel;
    private ImageView ivAvatarFrame;
    private TextView tvTopic;
    private View viewH5;
    private ImageView ivH5Image;
    private TextView tvH5Text;
    private ImageView ivGreet;
    private View tvReview;
    private View viewRoot;
    /**
     * Process-wide player obtained from getInstance, so every holder sees the same current audio
     * and the same single listener.
     */
    private AudioPlayManager audioPlayer;;
    /**
     * Callback created by the latest playAudio call in this holder; null until the user first
     * plays audio here. bindMoment uses it to decide whether the player's listener belongs to this
     * row.
     */
    private AudioPlaybackCallback audioCallback;

    /**
     * Package-private, so only holders in this package extend it. Every layout used with a
     * subclass must contain all of these ids, because bindMoment and bindClickListeners use the
     * views without null checks.
     */
    MomentViewHolder(View itemView) {
        this.itemView = itemView;
        viewRoot = itemView.findViewById(R.id.viewRoot);
        tvComment = itemView.findViewById(R.id.tvComment);
        tvLike = itemView.findViewById(R.id.tvLike);
        tvGift = itemView.findViewById(R.id.tvGift);
        tvMore = itemView.findViewById(R.id.tvMore);
        tvLocation = itemView.findViewById(R.id.tvLocation);
        tvNickname = itemView.findViewById(R.id.tvNickname);
        tvDateline = itemView.findViewById(R.id.tvDateline);
        tvFollow = itemView.findViewById(R.id.tvFollow);
        tvText = itemView.findViewById(R.id.tvText);
        ivAction = itemView.findViewById(R.id.ivAction);
        ivAvatar = itemView.findViewById(R.id.ivAvatar);
        ivCertification = itemView.findViewById(R.id.ivCertification);
        ivCountry = itemView.findViewById(R.id.ivCountry);
        ivLike = itemView.findViewById(R.id.ivLike);
        ivGift = itemView.findViewById(R.id.ivGift);
        viewGender = itemView.findViewById(R.id.viewGender);
        ivExpand = itemView.findViewById(R.id.ivExpand);
        audioContainer = itemView.findViewById(R.id.audioContainer);
        ivAnimator = itemView.findViewById(R.id.ivAnimator);
        tvDuring = itemView.findViewById(R.id.tvDuring);
        ivComment = itemView.findViewById(R.id.ivComment);
        viewGift = itemView.findViewById(R.id.viewGift);
        ivVip = itemView.findViewById(R.id.ivVip);
        ivLiveLabel = itemView.findViewById(R.id.ivLiveLabel);
        ivAvatarFrame = itemView.findViewById(R.id.ivAvatarFrame);
        tvTopic = itemView.findViewById(R.id.tvTopic);
        viewH5 = itemView.findViewById(R.id.viewH5);
        ivH5Image = itemView.findViewById(R.id.ivH5Image);
        tvH5Text = itemView.findViewById(R.id.tvH5Text);
        ivGreet = itemView.findViewById(R.id.ivGreet);
        tvReview = itemView.findViewById(R.id.tvReview);

        audioPlayer = AudioPlayManager.getInstance();
    }

    /**
     * Lets the inner AudioPlaybackCallback stop the animation of its enclosing holder.
     */
    static void stopAudioAnimationOf(MomentViewHolder momentViewHolder) {
        momentViewHolder.stopAudioAnimation();
    }

    public View getItemView() {
        return itemView;
    }

    /**
     * Switches the icon to the animated resource before playback, so that startAudioAnimation
     * finds an AnimationDrawable once the player reports a start. The callback is given the URL
     * that bindMoment stored as tvDuring's tag.
     */
    private void playAudio(AudioDetailInfo audioDetailInfo, View v) {
        if (audioPlayer != null) {
            startAudioIcon();
            audioCallback = new AudioPlaybackCallback(audioDetailInfo, tvDuring.getTag().toString());
            audioPlayer.play(500L, audioDetailInfo, audioCallback);

        }

    }

    /**
     * This and every handler below forward the same model and callback; the only thing that
     * differs between them is the view passed to onItemSelected.
     */
    private static void onLikeIconClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }

    private static void onCommentClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }

    private static void onAvatarClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }

    private static void onActionClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }

    private static void onExpandClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }

    private static void onGiftIconClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }

    private static void onGiftClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }

    private static void onCertificationClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }

    private static void onCommentIconClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }
    private static void onNicknameClick(ItemListener callback, MomentListModel dataBindingModel, View view) {

        callback.onItemSelected(view, dataBindingModel);
    }
    private static void onMomentGiftClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }
    private static void onLiveLabelClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }
    private static void onRootClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }
    private static void onH5Click(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }
    private static void onGreetClick(ItemListener callback, MomentListModel dataBindingModel, View view) {
        callback.onItemSelected(view, dataBindingModel);
    }
    /**
     * The lambdas capture this model and callback, so this must run again on each rebind or taps
     * will report the previously bound moment. The audio container's click is set in bindMoment
     * instead, and tvMore and tvTopic get no listener here.
     */
    public void bindClickListeners(final MomentListModel dataBindingModel, final ItemListener callback) {

        viewRoot.setOnClickListener(view -> onRootClick(callback, dataBindingModel, view));
        ivLike.setOnClickListener(view -> onLikeIconClick(callback, dataBindingModel, view));
        tvComment.setOnClickListener(view -> onCommentClick(callback, dataBindingModel, view));
        ivAvatar.setOnClickListener(view -> onAvatarClick(callback, dataBindingModel, view));
        ivAction.setOnClickListener(view -> onActionClick(callback, dataBindingModel, view));

        ivExpand.setOnClickListener(view -> onExpandClick(callback, dataBindingModel, view));
        ivGift.setOnClickListener(view -> onGiftIconClick(callback, dataBindingModel, view));
        tvGift.setOnClickListener(view -> onGiftClick(callback, dataBindingModel, view));
        ivCertification.setOnClickListener(view -> onCertificationClick(callback, dataBindingModel, view));

        ivComment.setOnClickListener(view -> onCommentIconClick(callback, dataBindingModel, view));
        tvNickname.setOnClickListener(view -> onNicknameClick(callback, dataBindingModel, view));
        viewGift.setOnClickListener(view -> onMomentGiftClick(callback, dataBindingModel, view));

        ivLiveLabel.setOnClickListener(view ->onLiveLabelClick(callback, dataBindingModel, view));
        viewH5.setOnClickListener(view -> onH5Click(callback, dataBindingModel, view));
        ivGreet.setOnClickListener(view -> onGreetClick(callback, dataBindingModel, view));
    }

    /**
     * Puts back the static icon resource after playback stops.
     */
    private void resetAudioIcon(){
        ivAnimator.setImageResource(R.drawable.chat_audio_animation_left_3);

    }

    private void startAudioIcon(){
        ivAnimator.setImageResource(R.drawable.chat_audio_animation_left);
    }

    /**
     * Matches by URL only; returns false while nothing is current.
     */
    private boolean isCurrentAudio(AudioPlayManager audioPlayer, AudioDetailInfo audioInfo) {
        return audioPlayer.getCurrentAudio() != null &&
                audioPlayer.getCurrentAudio().getUrl().equals(audioInfo.getUrl());
    }

    /**
     * Does nothing unless the icon currently holds an AnimationDrawable; otherwise it stops the
     * drawable and swaps in the static icon.
     */
    private void stopAudioAnimation() {
        if (ivAnimator.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivAnimator.getDrawable();
            animationDrawable.stop();
            resetAudioIcon();
        }
    }

    /**
     * No-op when the icon is not an AnimationDrawable, for example after resetAudioIcon has run.
     */
    public void startAudioAnimation() {
        if (ivAnimator.getDrawable() instanceof AnimationDrawable) {
            AnimationDrawable animationDrawable = (AnimationDrawable) ivAnimator.getDrawable();
            animationDrawable.start();
        }
    }

    /**
     * Payload path: only the views named by the payload are refreshed, through applyPartialUpdate.
     */
    @Override
    public void bind(Object model, Object payload) {
        MomentListModel momentListModel = (MomentListModel) model;
        applyPartialUpdate(momentListModel, payload);
    }

    @Override
    public void bindWithListener(Object model, ItemListener listener) {
        bindClickListeners((MomentListModel) model, listener);
    }

    public void bindMoment(MomentListModel dataBindingModel) {
        MomentInfo momentInfo = dataBindingModel.getMoment();
        Glide.with(ivAvatar.getContext())
                .asBitmap()
                .load(momentInfo.getUser().getAvatar())
                .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                .error(R.drawable.ic_head_portrait_placeholder_figure)
                .centerCrop()
                .into(new AvatarImageTarget(ivAvatar));

        // Zero counts use INVISIBLE rather than GONE, so the counter keeps its space and the row
        // layout does not shift.
        if (momentInfo.getSum_comment() == 0) {
            tvComment.setVisibility(View.INVISIBLE);
        } else {
            tvComment.setVisibility(View.VISIBLE);
            tvComment.setText(String.valueOf(momentInfo.getSum_comment()));
        }

        if (momentInfo.getSum_praise() == 0) {
            tvLike.setVisibility(View.INVISIBLE);
        } else {
            tvLike.setVisibility(View.VISIBLE);
            tvLike.setText(String.valueOf(momentInfo.getSum_praise()));
        }

        // With no gifts the gift strip is removed entirely, while the gift count only turns
        // invisible.
        if (momentInfo.getSum_gift() == 0) {
            viewGift.setVisibility(View.GONE);
            tvGift.setVisibility(View.INVISIBLE);
        } else {
            viewGift.bindGifts(momentInfo.getSum_gift(), momentInfo.getMoment_gift_user_list());
            tvGift.setVisibility(View.VISIBLE);
            tvGift.setText(String.valueOf(momentInfo.getSum_gift()));
        }

        // A non-empty webp frame is loaded with the FitCenter transformation, which is also applied to
        // WebpDrawable. Otherwise the static frame image is loaded.
        if (momentInfo.getUser().getUser_frame() != null &&
                momentInfo.getUser().getUser_frame().getFrame() != null) {
            ivAvatarFrame.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(momentInfo.getUser().getUser_frame().getFrame().getWebp())){
                FitCenter bitmapTransformation = new FitCenter();
                RequestBuilder<Drawable> builder = Glide.with(ivAvatarFrame.getContext())
                        .load(momentInfo.getUser().getUser_frame().getFrame().getWebp())
                        .optionalTransform(bitmapTransformation);
                builder.optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(bitmapTransformation)).into(ivAvatarFrame);
            }else{
                Glide.with(ivAvatarFrame.getContext())
                        .load(momentInfo.getUser().getUser_frame().getFrame().getImage())
                        .into(ivAvatarFrame);
            }

        }else{
            ivAvatarFrame.setVisibility(View.GONE);
        }
        // The image is cleared as well as hidden, so a recycled row keeps no stale live label.
        if(momentInfo.getLive() == null){
            ivLiveLabel.setVisibility(View.GONE);
            ivLiveLabel.setImageResource(0);
        }else{
            ivLiveLabel.setImageResource(R.drawable.ic_moment_live);
            ivLiveLabel.setVisibility(View.VISIBLE);
        }

        // The gift text colour and icon follow isIs_gift, with one of two fixed colours;
        // applyPartialUpdate repeats the same rule for UPDATE_GIFT.
        if (dataBindingModel.getMoment().isIs_gift()) {
            tvGift.setTextColor(Color.parseColor("#D35AFF"));
        } else {
            tvGift.setTextColor(Color.parseColor("#747474"));
        }

        ivGift.setImageResource(dataBindingModel.getMoment().isIs_gift()
                ? R.drawable.ic_moment_gift_unnone : R.drawable.ic_moment_gift_none);

        if (TextUtils.isEmpty(momentInfo.getAddress())) {
            tvLocation.setVisibility(View.GONE);
        } else {
            tvLocation.setVisibility(View.VISIBLE);
            tvLocation.setText(momentInfo.getAddress());
        }

        tvNickname.setText(momentInfo.getUser().getNickname());
        tvNickname.setSpecialName(momentInfo.getUser().isIs_exclusive_nickname());

        // A positive role id turns on the coloured, shining nickname and the VIP title image for
        // that role. The same views may be bound again for another moment, so the else branch
        // undoes each effect.
        if(momentInfo.getUser().getRole_id() > 0){
            int roleId = momentInfo.getUser().getRole_id();
            tvNickname.setTextColor(PowerConfig.getInstance().getColorful_name_color(roleId));
            tvNickname.startShine();
            Glide.with(ivVip)
                    .load(PowerConfig.getInstance().getVipTitle(roleId))
                    .placeholder(R.drawable.ic_live_placeholder)
                    .error(R.drawable.ic_live_placeholder)
                    .into(ivVip);
            ivVip.setVisibility(View.VISIBLE);
        }else{
            ivVip.setVisibility(View.GONE);
            tvNickname.clearTextEffect();
            tvNickname.stopShine();
        }
        tvDateline.setText(TimeFormatter.formatTimeSince(momentInfo.getDateline()));
        viewGender.setGenderAndAge(momentInfo.getUser().getGender(), momentInfo.getUser().getAge());

        // The medal check wins over authentication, so a user with both shows the verify_complete
        // badge. The greet icon ends up GONE in every branch.
        if (momentInfo.getUser().isIs_task_medal_3()) {
            ivGreet.setImageResource( R.drawable.ic_moment_greet);
            ivCertification.setVisibility(View.VISIBLE);
            ivCertification.setImageResource(R.drawable.ic_verify_complete);
            ivGreet.setVisibility(View.GONE);
        } else if (momentInfo.getUser().isIs_authenticate()) {
            ivCertification.setVisibility(View.VISIBLE);
            ivCertification.setImageResource(R.drawable.ic_verify_bound);
            ivGreet.setVisibility(View.GONE);
        } else {
            ivCertification.setVisibility(View.GONE);
            ivGreet.setVisibility(View.GONE);
        }
        tvFollow.setVisibility(View.GONE);
        if (dataBindingModel.getMoment().isIs_praise()) {
            tvLike.setTextColor(Color.parseColor("#D35AFF"));
        } else {
            tvLike.setTextColor(Color.parseColor("#747474"));
        }
        ivLike.setImageResource(dataBindingModel.getMoment().isIs_praise()
                ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);


        // Only status 100 hides the review label; every other status shows it.
        tvReview.setVisibility(dataBindingModel.getMoment().getStatus() == 100 ? View.GONE : View.VISIBLE);
        Glide.with(ivCountry.getContext())
                .load(momentInfo.getUser().getFlag_circle())
                .centerCrop()
                .into(ivCountry);
        // Emoji tags in the raw text are turned into spans before display. The more link depends
        // on the raw text length: 61 characters show it, 60 hide it.
        if (!TextUtils.isEmpty(momentInfo.getText())) {
            tvText.setVisibility(View.VISIBLE);
            SpannableStringBuilder text = new SpannableStringBuilder(dataBindingModel.getMoment().getText());
            TextFormatter.applySpans(text, SmileSpanCreator.tagPattern, new SmileSpanCreator());
            tvText.setText(text);
            tvMore.setVisibility(momentInfo.getText().length() > 60 ? android.view.View.VISIBLE : android.view.View.GONE);
        } else {
            tvText.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
        }

        if(momentInfo.getMoment_topic() != null){
            tvTopic.setVisibility(View.VISIBLE);
            // Example: a topic named "travel" is shown as "# travel".
            tvTopic.setText("# " + momentInfo.getMoment_topic().getName());
        }else {
            tvTopic.setVisibility(View.GONE);
        }
        // The link card appears only when h5_url is non-empty, but its image and caption come from
        // h5_image and h5_text.
        if(TextUtils.isEmpty(momentInfo.getH5_url())){
            viewH5.setVisibility(View.GONE);
        }else{
            viewH5.setVisibility(View.VISIBLE);
            Glide.with(ivH5Image)
                    .load(momentInfo.getH5_image())
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(ivH5Image);
            tvH5Text.setText(momentInfo.getH5_text());
        }

        // The AudioDetailInfo is rebuilt from the moment's fields on each bind. Its URL is stored
        // as tvDuring's tag, which playAudio later reads. The duration is shown rounded to
        // seconds, followed by a double-quote mark.
        if (!TextUtils.isEmpty(momentInfo.getAudio_url())) {
            audioContainer.setVisibility(View.VISIBLE);
            AudioDetailInfo audioDetailInfo = new AudioDetailInfo();
            audioDetailInfo.setDuring(momentInfo.getAudio_duration());
            audioDetailInfo.setSize(momentInfo.getAudio_size());
            audioDetailInfo.setUrl(momentInfo.getAudio_url());
            long during = audioDetailInfo.getDuring();
            tvDuring.setTag(audioDetailInfo.getUrl());
            tvDuring.setText(TimeFormatter.roundToSeconds(during) + "\"");
            // If another clip is current and the player's listener is this holder's callback, the
            // listener is cleared so that events for that clip no longer animate this row. The
            // icon is then stopped.
            if (!isCurrentAudio(audioPlayer, audioDetailInfo)) {
                if (audioPlayer.getListener() != null) {
                    if (audioPlayer.getListener().equals(audioCallback)) {
                        audioPlayer.setListener(null);
                    }
                }
                stopAudioAnimation();
            } else {
                // The bound clip is the one playing, so this holder's callback, possibly null,
                // becomes the player's listener and the animation resumes.
                audioPlayer.setListener(audioCallback);
                startAudioAnimation();
            }
            // Captures this bind's AudioDetailInfo, so a tap always plays the clip currently
            // shown.
            audioContainer.setOnClickListener(view -> playAudio(audioDetailInfo, view));
        } else {
            audioContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Payloads are matched by identity, so callers must pass the MomentListModel constants
     * themselves. A payload matching none of them changes nothing, and UPDATE_EMPTY falls back to
     * a full bindMoment.
     */
    public void applyPartialUpdate(MomentListModel dataBindingModel, Object payload) {
        if (payload == MomentListModel.UPDATE_GIFT) {
            // Logs the displayed gift count next to the moment id and the new count, before the
            // text is overwritten.
            LogUtils.verbose("momentGift", "old:" + tvGift.getText()
                    + "id:" + dataBindingModel.getMoment().getId()
                    + "new:" + dataBindingModel.getMoment().getSum_gift());
            // Unlike bindMoment, the gift strip is rebound rather than hidden when the count is
            // zero; only the count text turns INVISIBLE.
            viewGift.bindGifts(dataBindingModel.getMoment().getSum_gift(), dataBindingModel.getMoment().getMoment_gift_user_list());
            tvGift.setText(String.valueOf(dataBindingModel.getMoment().getSum_gift()));
            tvGift.setVisibility(dataBindingModel.getMoment().getSum_gift() > 0 ?
                    View.VISIBLE : View.INVISIBLE);

            if (dataBindingModel.getMoment().isIs_gift()) {
                tvGift.setTextColor(Color.parseColor("#D35AFF"));
            } else {
                tvGift.setTextColor(Color.parseColor("#747474"));
            }

            ivGift.setImageResource(dataBindingModel.getMoment().isIs_gift()
                    ? R.drawable.ic_moment_gift_unnone : R.drawable.ic_moment_gift_none);
        }

        if (payload == MomentListModel.UPDATE_LIKE) {
            tvLike.setText(String.valueOf(dataBindingModel.getMoment().getSum_praise()));
            tvLike.setVisibility(dataBindingModel.getMoment().getSum_praise() > 0
                    ? View.VISIBLE : View.INVISIBLE);
            if (dataBindingModel.getMoment().isIs_praise()) {
                tvLike.setTextColor(Color.parseColor("#D35AFF"));
            } else {
                tvLike.setTextColor(Color.parseColor("#747474"));
            }

            ivLike.setImageResource(dataBindingModel.getMoment().isIs_praise()
                    ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);
        }

        // Combines the UPDATE_LIKE and UPDATE_COMMENT branches for payloads that change both
        // counters at once.
        if (payload == MomentListModel.UPDATE_LIKE_AND_COMMENT) {
            tvLike.setVisibility(dataBindingModel.getMoment().getSum_praise() > 0
                    ? View.VISIBLE : View.INVISIBLE);
            tvLike.setText(String.valueOf(dataBindingModel.getMoment().getSum_praise()));
            if (dataBindingModel.getMoment().isIs_praise()) {
                tvLike.setTextColor(Color.parseColor("#D35AFF"));
            } else {
                tvLike.setTextColor(Color.parseColor("#747474"));
            }
            ivLike.setImageResource(dataBindingModel.getMoment().isIs_praise()
                    ? R.drawable.ic_moment_liked : R.drawable.ic_moment_unlike);

            tvComment.setText(String.valueOf(dataBindingModel.getMoment().getSum_comment()));
            tvComment.setVisibility(dataBindingModel.getMoment().getSum_comment() > 0
                    ? View.VISIBLE : View.INVISIBLE);
        }

        if (payload == MomentListModel.UPDATE_COMMENT) {
            tvComment.setVisibility(dataBindingModel.getMoment().getSum_comment() > 0
                    ? View.VISIBLE : View.INVISIBLE);
            tvComment.setText(String.valueOf(dataBindingModel.getMoment().getSum_comment()));
        }

        if (payload == MomentListModel.UPDATE_EMPTY) {
            this.bindMoment(dataBindingModel);
        }
    }

    /**
     * Inner class, so each callback holds its enclosing holder and animates that row's icon.
     */
    private class AudioPlaybackCallback implements AudioPlayer.PlayerListener {
        private AudioDetailInfo audioInfo;
        private String audioUrl;

        AudioPlaybackCallback(AudioDetailInfo audio, String url) {
            this.audioInfo = audio;
            this.audioUrl = url;
        }

        /**
         * True when the clip's URL is non-empty and equals the URL captured from the tag when the
         * callback was created.
         */
        private boolean isSameAudio() {
            return !TextUtils.isEmpty(audioInfo.getUrl()) && (audioInfo.getUrl().equals(audioUrl));
        }

        @Override
        public void onPlayStarted(AudioSource source) {
            if (isSameAudio()) {
                startAudioAnimation();
            }
        }

        @Override
        public void onPlayStopped(AudioSource source) {
            if (isSameAudio()) {
                // Goes through the static helper on the outer instance, which stops the animation
                // and restores the static icon.
                stopAudioAnimationOf(MomentViewHolder.this);
            }
        }
    }

}
