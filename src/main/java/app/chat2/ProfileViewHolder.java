/*
 * Shows one profile row: avatar, name, trust badge, privilege icon, age and gender, languages,
 * nationality, last seen with an online dot, and three service logos. It also sends row and avatar
 * taps to a ProfileMenuListener. setProfileCell supplies the ProfileCell, which gives the list
 * type and session context, and its menu listener becomes the view tag. The cell must be set
 * before a bind with a profile entity and before any click, because those paths read it without a
 * null check. bind passes the item through bindProfile to the base class. The onPreBind and onBind
 * overrides reset the avatar and render the row. A payload equal to PROXY_FILTER_TAG renders the
 * current model again.
 */
package app.chat2;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ProxyProfileAdapter;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserProfileData;
import com.daltador.alive.help_classes.ImageLoader;
import com.daltador.alive.help_classes.VerifiedBadge;
import com.daltador.alive.models.IModelBase;
import com.daltador.alive.models.IModelProfile;
import com.daltador.alive.models.ModelFindProfile;

import java.util.List;

import app.chatlist.ChatManager;
import app.chatlist.ChatRow;
import app.chatlist.ProfileItem;
import app.feed.adapters.ProfileCell;
import app.feed.adapters.ProfileCellBinder;
import app.feed.adapters.ProfileMenuListener;
import app.content.ChatCellLayouts.FriendsListType;
import app.content.ChatCellLayouts.Gender;
import app.ui.views.CountryImageHolder;

public class ProfileViewHolder extends BaseHolder
        implements ProfileCellBinder, ImageViewProvider, View.OnClickListener, View.OnLongClickListener {
    /**
     * Null until setProfileCell runs; renderProfile, onClick and onLongClick use it without
     * checks.
     */
    private ProfileCell state;
    private View ageRoot;
    private TextView fluentLangText;
    private View activeStatusPanel;
    private View avatarBackground;
    private ImageView avatar;
    private TextView lastSeenText;
    private TextView ageText;
    private VerifiedBadge trustBadge;
    private View infoPanel1;
    private ImageView privilegeIcon;
    private TextView systemText;
    private View infoPanel2;
    private View fluentRoot;
    private View learningRoot;
    private ImageView lpLogo;
    private View onlineMark;
    private TextView learningLangText;
    private TextView nameText;
    private CountryImageHolder nationalityView;
    private ImageView tpLogo;
    private ImageView hpLogo;
    private ImageView genderIcon;

    public ProfileViewHolder(ViewGroup parent, int layout) {
        super(parent, layout);
        // Each child view is looked up once here, so later binds only change content and
        // visibility.
        initViews(getView());
    }

    private static void notifyProfile(ProfileMenuListener listener, ModelFindProfile profile, ChatRow row) {
        // A null load result counts as 0, so a failed or empty lookup still reports the profile
        // with count 0.
        listener.onProfileAction(profile.getProfile(), (row == null ? 0 : row.getCount()));
    }

    private void setGenderStyle(Gender gender) {
        // Gray and no-gender are the defaults, kept for a null or unknown gender.
        int icon = R.drawable.ic_settings_no_gender;
        int background = R.drawable.skin_gender_gray2;
        if (gender == Gender.MALE) {
            icon = R.drawable.ic_settings_age_male;
            background = R.drawable.skin_gender_male2;
        } else if (gender == Gender.FEMALE) {
            icon = R.drawable.ic_settings_age_female;
            background = R.drawable.skin_gender_female2;
        }
        this.ageRoot.setBackgroundResource(background);
        ImageLoader.showResource(this.genderIcon, icon);
    }

    public ProfileCell getState() {
        return this.state;
    }

    /**
     * Returns true after showing a short toast; every caller then skips its action.
     */
    protected boolean checkRemovedOrBanned(ModelFindProfile model) {
        if (model.isRemovedOrBanned()) {
            ContextHelper.makeToast(getContext(), ContextHelper.getString(R.string.user_was_deleted_or_banned), Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }

    public void bindProfile(ProfileItem model) {
        super.bind(model);
    }

    @Override
    protected void onBind(IModelBase model) {
        // Both entry points cast to ProfileItem, so any other model type throws
        // ClassCastException.
        renderProfile((ProfileItem) model);
    }

    @Override
    public void bind(IModelBase model) {
        // Sends the call through bindProfile so all binds reach the base bind the same way.
        bindProfile((ProfileItem) model);
    }

    @Override
    public ImageView getImageView() {
        return this.avatar;
    }

    @Override
    protected void onPreBind(IModelBase model) {
        refreshAvatar((ProfileItem) model);
    }

    @Override
    public void setProfileCell(ProfileCell cell) {
        this.state = cell;
        // onClick and onLongClick cast the tag back, so it must be a ProfileMenuListener or null.
        setTag(cell.getMenuListener());
    }

    @Override
    public void onPayloads(List payloads) {
        // Base payload handling runs first. Each payload equal to PROXY_FILTER_TAG then renders
        // the row again, twice if it appears twice. With a null list or no bound model nothing
        // more happens.
        super.onPayloads(payloads);
        ModelFindProfile model = getFindProfile();
        if (payloads != null && model != null) {
            for (Object p : payloads) {
                if (ProxyProfileAdapter.PROXY_FILTER_TAG.equals(p)) {
                    renderProfile(model);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        ModelFindProfile model = getFindProfile();
        if (model == null) {
            return;
        }
        ProfileMenuListener listener = (ProfileMenuListener) getTag();
        if (listener == null) {
            return;
        }
        // The row and the avatar share this listener and are told apart by id. A row tap goes
        // through three checks in order: removed or banned gives a toast, blocked gives an error
        // toast, and otherwise followers are loaded.
        if (v.getId() == getView().getId()) {
            if (!checkRemovedOrBanned(model)) {
                UserSessionContext environment = getState().getProfile();
                // A user on the session's block list gets an error toast, and no load
                // starts.
                if (environment.getChatSessionManager().isBlocked(model.getUserId())) {
                    ContextHelper.makeToast(getContext(), ContextHelper.getString(R.string.oops_something_went_wrong), Toast.LENGTH_LONG).show();
                    return;
                }
                // The load result is cast to ChatRow, so it must be a ChatRow or null. Its count
                // goes to onProfileAction through notifyProfile.
                ChatManager.loadFollowers(environment, model.getUserId(), result -> notifyProfile(listener, model, (ChatRow) result));
            }
        } else if (v.getId() == this.avatar.getId() && !checkRemovedOrBanned(model)) {
            listener.onProfileOpen(model.getProfile());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        ProfileMenuListener listener = (ProfileMenuListener) getTag();
        ModelFindProfile profile = getFindProfile();
        // Only a long press on the row in the Favorites list opens the menu, and it returns true
        // to consume the event. Any other case returns false and lets the press pass on.
        if (listener != null && profile != null && v.getId() == getView().getId()) {
            ProfileCell state = getState();
            if (state.getProfileState() == FriendsListType.Favorites) {
                listener.showMenuDialog(state.createView(getContext(), profile));
                return true;
            }
        }
        return false;
    }

    @Override
    protected void setupViews(View view) {
        super.setupViews(view);
        view.setOnClickListener(this);
        view.setOnLongClickListener(this);
        this.avatar.setOnClickListener(this);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        this.infoPanel1 = view.findViewById(R.id.pnlInfo1);
        this.infoPanel2 = view.findViewById(R.id.pnlInfo2);
        this.avatar = (ImageView) view.findViewById(R.id.imgAva);
        this.nameText = (TextView) view.findViewById(R.id.txtName);
        this.ageRoot = view.findViewById(R.id.pnlAgeRoot);
        this.ageText = (TextView) this.ageRoot.findViewById(R.id.txtAge);
        this.genderIcon = (ImageView) this.ageRoot.findViewById(R.id.imgGender);
        this.fluentLangText = (TextView) view.findViewById(R.id.txtFluentLangValues);
        this.learningLangText = (TextView) view.findViewById(R.id.txtLearningLangValues);
        this.lastSeenText = (TextView) view.findViewById(R.id.txtLastSeen);
        this.avatarBackground = view.findViewById(R.id.pnlBackAva);
        this.fluentRoot = view.findViewById(R.id.pnlFluentRoot);
        this.learningRoot = view.findViewById(R.id.pnlLearningRoot);
        this.systemText = (TextView) view.findViewById(R.id.txtSystem);
        this.privilegeIcon = (ImageView) getView().findViewById(R.id.imgPrivilege);
        this.hpLogo = (ImageView) getView().findViewById(R.id.imgLogoHP);
        this.lpLogo = (ImageView) getView().findViewById(R.id.imgLogoLP);
        this.tpLogo = (ImageView) getView().findViewById(R.id.imgLogoTP);
        this.onlineMark = view.findViewById(R.id.markOnline);
        this.activeStatusPanel = view.findViewById(R.id.pnlActiveStatus);
        this.nationalityView = new CountryImageHolder((ImageView) view.findViewById(R.id.imgNationality));
        // FIT_CENTER shows the whole flag scaled inside the view without cropping.
        this.nationalityView.getImageView().setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The badge is given the trusted and suspicious drawables to choose between.
        this.trustBadge = new VerifiedBadge((ImageView) view.findViewById(R.id.imgConfirmState), R.drawable.ic_settings_trust, R.drawable.ic_settings_suspicious);
    }

    protected void renderProfile(ProfileItem model) {
        super.onBind(model);
        IModelProfile profile = (IModelProfile) model;
        // Both language rows are first made visible because an earlier bind on this holder may
        // have hidden them. The branches below then set their final state.
        this.fluentRoot.setVisibility(View.VISIBLE);
        this.learningRoot.setVisibility(View.VISIBLE);
        // The avatar and name are bound even when there is no profile entity.
        profile.bindAvatar(this.avatar);
        UserProfileData entity = profile.getProfile();
        this.trustBadge.bindProfile(profile.getProfile());
        this.nameText.setText(profile.getProfileName());
        if (entity != null) {
            // The privilege icon is cleared as well as hidden, so no earlier image remains.
            if (ProfileUtils.hasFlag(entity)) {
                ImageLoader.showResource(this.privilegeIcon, R.drawable.ic_staruser_meda);
                this.privilegeIcon.setVisibility(View.VISIBLE);
            } else {
                this.privilegeIcon.setImageBitmap(null);
                this.privilegeIcon.setVisibility(View.GONE);
            }
            // Profiles with flag 64 show a system description instead of age and languages
            if (ProfileUtils.hasFlagBits(entity, 64)) {
                // The age is cleared so an earlier profile's age does not remain in the hidden
                // view.
                this.ageText.setText("");
                this.infoPanel1.setVisibility(View.VISIBLE);
                this.ageRoot.setVisibility(View.GONE);
                this.systemText.setVisibility(View.VISIBLE);
                this.fluentRoot.setVisibility(View.GONE);
                this.learningRoot.setVisibility(View.GONE);
                this.systemText.setText(profile.getDescriptionSystemShort());
            } else {
                this.infoPanel1.setVisibility(View.VISIBLE);
                this.ageRoot.setVisibility(View.VISIBLE);
                // Age, languages and nationality are set on every bind, since this holder's views
                // carry values from earlier binds.
                setGenderStyle(Gender.fromValue(entity.getGender()));
                this.ageText.setText(profile.getAge());
                this.learningLangText.setText(profile.getLearningLanguages());
                this.nationalityView.setCountry(profile.getNationality());
                this.fluentLangText.setText(profile.getNativeLanguages());
                this.systemText.setVisibility(View.GONE);
                this.fluentRoot.setVisibility(View.VISIBLE);
                this.learningRoot.setVisibility(View.VISIBLE);
                this.infoPanel2.setVisibility(View.VISIBLE);
            }
            FriendsListType type = getState().getProfileState();
            // Forward and Favorites lists hide the activity panel and last seen. Every other list
            // type shows the last seen text and an online or offline dot.
            if (type == FriendsListType.Forward || type == FriendsListType.Favorites) {
                this.activeStatusPanel.setVisibility(View.GONE);
                this.lastSeenText.setVisibility(View.GONE);
            } else {
                this.lastSeenText.setVisibility(View.VISIBLE);
                this.lastSeenText.setText(profile.getLastSeen());
                this.activeStatusPanel.setVisibility(View.VISIBLE);
                this.onlineMark.setVisibility(View.VISIBLE);
                if (profile.isShowMarkOnline()) {
                    this.onlineMark.setBackground(ContextHelper.getDrawable(R.drawable.mark_online));
                } else {
                    this.onlineMark.setBackground(ContextHelper.getDrawable(R.drawable.mark_offline));
                }
            }
            // Each logo shows its active drawable when hasAnyFlagBits accepts its mask. The masks
            // are 3 for bits 0–1, 3072 for bits 10–11 and 12 for bits 2–3.
            ImageLoader.showResource(this.hpLogo, ProfileUtils.hasAnyFlagBits(entity, 3) ? R.drawable.ic_chat_active_hp : R.drawable.ic_chat_inactive_hp);
            ImageLoader.showResource(this.lpLogo, ProfileUtils.hasAnyFlagBits(entity, 3072) ? R.drawable.ic_chat_active_lp : R.drawable.ic_chat_inactive_lp);
            ImageLoader.showResource(this.tpLogo, ProfileUtils.hasAnyFlagBits(entity, 12) ? R.drawable.ic_chat_active_tp : R.drawable.ic_chat_inactive_tp);
            // The return skips the fallback below, which applies only when there is no entity.
            return;
        }
        // Without an entity, only the avatar, name and badge set above stay; the info panels, last
        // seen and status views are hidden.
        this.privilegeIcon.setImageBitmap(null);
        this.privilegeIcon.setVisibility(View.GONE);
        this.infoPanel1.setVisibility(View.GONE);
        this.infoPanel2.setVisibility(View.GONE);
        this.lastSeenText.setVisibility(View.GONE);
        this.onlineMark.setVisibility(View.GONE);
        this.activeStatusPanel.setVisibility(View.GONE);
    }

    protected void refreshAvatar(ProfileItem model) {
        IModelProfile profile = (IModelProfile) model;
        // Does nothing for a null item.
        if (profile != null) {
            profile.compareAndResetView(this.avatar);
        }
    }

    public ModelFindProfile getFindProfile() {
        // Returns null when the base class has no model, a case onClick, onLongClick and
        // onPayloads check for. A model of another type throws ClassCastException.
        return (ModelFindProfile) super.getModel();
    }
}
