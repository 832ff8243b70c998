/*
 * Drives a profile editing screen for nickname, sign, birthday, gender, nationality, occupation
 * and a four-column photo grid whose first titled item is the avatar. initControls binds the views
 * and builds PersonalEditPresent, which registers itself through setPresenter. onSelfLoaded and
 * onUploadDone then fill the form from loaded data and from userProfile. Each edit lands in the
 * shared userProfile, and fillProfile merges the form and the grid back into it before the profile
 * goes to the presenter. Photo uploads start in onFileUploaded with a local path as the item
 * title, and the later callbacks move to the UI thread and find that item again by its path.
 */
package com.daltador.alive.ui.personal_center.ui;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapterProfileImageAdd;
import com.daltador.alive.common.help_classes.BannedWords;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.log.LogUtils;
import com.daltador.alive.common.log.LogWriter;
import com.daltador.alive.common.log.TagCont;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.ShareSettingHelper;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.dialogs.DialogContainer;
import com.daltador.alive.common.ui.dialogs.Dialogs;
import com.daltador.alive.common.ui.popup_menu.BottomSheetMenuDialog;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.ProfileUtils;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_classes.ImageItem;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.CalendarDate;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.help_live.PowerConfig;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.ui.activities.ActivityProfileEdit;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.dialogs.GenderSelectDialog;
import com.daltador.alive.ui.personal_center.mvp.present.PersonalEditPresent;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityEditModify;
import com.daltador.alive.ui.personal_center.view.EditProfileItem;

import app.profile.view.ProfileListView;
import app.profile.view.ProfileUploadView;
import app.content.ItemInfo;
import app.content.ChatCellLayouts.Gender;
import app.search3.SearchResults;
import app.common.AppDateFormatter;
import app.ui.views.CountryPicker;
import errors.ActivityUtils;
import catalog.CatalogItem;
import upload.ImageUploader;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import android.widget.Toast;

/**
 * Fragment for editing the user's profile and photo wall.
 */
public class PersonalEditFragment extends ViewFragmentBase implements ProfileUploadView, View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Kept so showUpload can turn dragging back on after onFileUploaded turns it off.
     */
    private ItemTouchHelper itemTouchHelper;
    /**
     * Holds the photo grid. The first titled item is the avatar, and an item with an empty title
     * acts as the add slot, which is skipped wherever titles are collected.
     */
    private AdapterProfileImageAdd imageAdapter;


    /**
     * Set only through setPresenter, which the PersonalEditPresent constructor in initControls
     * triggers; most handlers call it without a null check.
     */
    private ProfileListView presenter;
    private FragmentActivity activity;
    private ControlTextView tvSave;
    private EditProfileItem nickNameItem;
    private EditProfileItem birthdayItem;
    private EditProfileItem genderItem;
    private EditProfileItem nationalityItem;
    private EditProfileItem occupationItem;
    private TextView signText;
    private ImageView ivBack;
    private LinearLayout valuesPanel;
    private DialogContainer dialogContainer;
    private GenderSelectDialog genderDialog;
    private RecyclerView recyclerView;
    /**
     * Numeric gender from Gender.getValue. onClick opens the in-place gender dialog only while it
     * is 0 and otherwise launches the edit activity.
     */
    private int gender;
    /**
     * Country short name. While it is empty, tapping the nationality row opens the in-place picker
     * instead of the edit activity.
     */
    private String nationality;

    /**
     * Raw list of the non-empty item titles. fillProfile rebuilds it, showProfile passes it to the
     * presenter, and it is saved as a string list under the key List.
     */
    private ArrayList imageList = new ArrayList<>();
    /**
     * Avatar URL taken from the first title in fillProfile. It keeps its previous value, possibly
     * restored from saved state, when the grid has no titled item.
     */
    private String avatarUrl;
    private BottomSheetMenuDialog menuDialog;
    /**
     * Working profile that each edit handler updates before handing it to the presenter.
     */
    private ProfileUpdate userProfile;
    /**
     * Null until onSelfLoaded. While it is null, the nationality and gender rows ignore taps and
     * only avatarUploading can block photo taps.
     */
    private UserSelfModule userSelf;
    // Determine whether there is permission to set dynamic avatar
    private Boolean gifAvatarPower = false;

    /**
     * Set once onFileUploaded accepts a file and cleared in onUploadFailed. While it is true,
     * photo taps only show the in-audit toast.
     */
    private boolean avatarUploading = false;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_edit;
    }

    //##########################################
    //#	Presenter
    //##########################################

    @Override
    public void setPresenter(Object presenter) {
        // The cast throws ClassCastException if the object is not a ProfileListView.
        attachPresenter((ProfileListView) presenter);
    }

    private void attachPresenter(ProfileListView presenter) {
        // associate to "presenter"
        this.presenter = presenter;
        // Registers the presenter as an observer of this fragment's lifecycle, so it receives its
        // lifecycle events.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void hideContent() {
    }

    @Override
    public void showContent() {
        // A non-null container means a date picker is already open. onDatePickerDismissed clears
        // it, so repeated calls cannot stack pickers.
        if (dialogContainer != null) {
            return;
        }
        // When the session profile has verification flag 8, no picker opens and a message dialog
        // with the about_age_verified text is shown instead.
        if (!ProfileUtils.hasVerificationFlag(CurrentSession.toProfileObject(getAccount().getProfile()), 8)) {
            hideKeyboard();
            CalendarDate calendarDate;
            // The picker starts at the date chosen earlier or loaded in onUploadDone, else at
            // CalendarDate(1990, 0, 1). The month is zero-based like DatePicker's, so that default
            // is January 1, 1990.
            if (birthdayItem.getTag() != null) {
                calendarDate = (CalendarDate) birthdayItem.getTag();
            } else {
                calendarDate = new CalendarDate(1990, 0, 1);
            }
            try {
                // The context is wrapped by Dialogs and styled with DateDialogPicker; the chosen
                // date goes to onBirthdaySet.
                final DatePickerDialog dialog = new DatePickerDialog(Dialogs.wrapDialogContext(getHostActivity()), R.style.DateDialogPicker, (datePicker, year, month, dayOfMonth) -> onBirthdaySet(datePicker, year, month, dayOfMonth), // listener
                        calendarDate.getYear(), calendarDate.getMonth(), calendarDate.getDay());
                dialog.setCanceledOnTouchOutside(false);
                dialogContainer = new DialogContainer(dialog);
                dialogContainer.show();
                // Limits are set on the dialog's own DatePicker after it is shown. On any given
                // day, the latest choosable birthday is that day six years back and the earliest
                // is that day ninety years back.
                Calendar calendar = Calendar.getInstance();
                // Cannot select birthdays less than 6 years old.
                calendar.add(Calendar.YEAR, -6);
                final long maxDate = calendar.getTimeInMillis();
                dialog.getDatePicker().setMaxDate(maxDate);
                calendar = Calendar.getInstance();
                // Cannot select birthdays more than 90 years ago.
                calendar.add(Calendar.YEAR, -90);
                final long minDate = calendar.getTimeInMillis();
                // One second is taken off the minimum, so the instant computed as ninety years ago
                // stays inside the range.
                dialog.getDatePicker().setMinDate(minDate - 1000);
                // Dismissal, whether by picking or by cancelling, frees the guard checked at the
                // top of this method.
                dialogContainer.setOnDismissListener(dialog1 -> onDatePickerDismissed(dialog1));
            } catch (final Exception e) {
                e.printStackTrace();
            }
        } else {
            // The message needs the controller's current activity; if there is none, nothing is
            // shown.
            final Activity activity = ProgramControllerHelper.getController().getCurrentActivity();
            if (activity == null) {
                return;
            }
            Dialogs.createMessageDialog(activity, null, ContextHelper.getString(R.string.about_age_verified), ContextHelper.getString(R.string.ok), null, null, null, null, null);
        }
    }

    private void showGenderDialog() {
        // The dialog is created once with type 1 and reused. Each call resets its selection to
        // MALE before adding it under the tag dialog_gender_select.
        if(genderDialog == null){
            genderDialog = GenderSelectDialog.newInstanceWithType(1);
        }

        genderDialog.setSelection(Gender.MALE, selected -> onGenderSelected(selected));
        FragmentAddUtils.addFragmentDialog(getChildFragmentManager(), genderDialog, "dialog_gender_select");
    }

    /**
     * Opens the in-place country picker in the content container. Only a NATIONALITY result
     * updates the row, and every selection ends by hiding the menu.
     */
    private void showCountryPicker(final CountryPicker.CountryPickerType countryType, final EditProfileItem controlCountry) {
        hideKeyboard();
        final CountryPicker countryPicker = new CountryPicker(/* context */ getContext(), /* content container */ getAccountSession(), countryType, new CountryPicker.CountryPickerListener() {
            @Override
            public void onCountrySelected(final ModelCountry item, final CountryPicker.CountryPickerType itemType, final View itemLabel) {
                // The ModelCountry is kept as the row's tag so fillProfile can read its short name
                // later. The flag is loaded with Glide bound to this fragment.
                if (itemType == CountryPicker.CountryPickerType.NATIONALITY) {
                    nationality = item.getShortName();
                    controlCountry.setTag(item);
                    controlCountry.getIvLogo().setVisibility(View.VISIBLE);
                    Glide.with(PersonalEditFragment.this).load(item.getItem().getFlagCircle()).into(controlCountry.getIvLogo());
                    controlCountry.setEpiText(item.getName());
                    // userProfile itself is not changed here; the nationality reaches it only when
                    // fillProfile reads the tag.
                    presenter.showProfile(userProfile);
                }
                // close
                close();
            }

            @Override
            public void close() {
                hideMenu();
            }
        });
        // The args bundle carries State set to 3 alongside the picker's view.
        showView(countryPicker.getView(), createCountryArgs());
    }

    private Bundle createCountryArgs() {
        final Bundle bundle = new Bundle();
        bundle.putInt("State", 3);
        return bundle;
    }

    /**
     * Merges form state into the given profile and returns that same object. The nickname changes
     * only when it is non-empty, free of restricted terms and different. Sign, occupation, gender,
     * nationality and birthday are copied from the rows, and the photo grid is rebuilt into
     * imageList, avatarUrl and the avatars list.
     */
    private ProfileUpdate fillProfile(final ProfileUpdate profile) {
        final String nick = nickNameItem.getEpiText();
        if (!StringHelper.isNullOrEmpty(nick) && !BannedWords.containsRestrictedTerm(nick) && !nick.equals(profile.getNickname())) {
            profile.setNickname(nick);
        }
        if (!signText.getText().equals(profile.getSign())) {
            profile.setSign(signText.getText().toString());
        }
        // The birthday is written only when a date tag exists, from the picker or from
        // onUploadDone; without one the profile keeps its stored birthday.
        Object tag = birthdayItem.getTag();
        if (tag != null) {
            CalendarDate calendar = (CalendarDate) tag;
            // Only year, month and day are set, so the time of day comes from the current clock.
            final Calendar date = Calendar.getInstance();
            date.set(calendar.getYear(), calendar.getMonth(), calendar.getDay());
            String birthday = AppDateFormatter.formatDateTime(date.getTime());
            // Everything from the first dot on is dropped, so a formatted value ending in .123
            // loses its milliseconds. This matches the 19-character form that onUploadDone pads
            // back with .000.
            if (birthday.contains(".")) {
                birthday = birthday.substring(0, birthday.indexOf("."));
            }
            profile.setBirthday(birthday);
        }
        // Nationality comes from the tag set by the country picker or by setNationalityItem; with
        // no tag the stored value stays.
        if (nationalityItem.getTag() != null) {
            final String newNationality = ((ModelCountry) nationalityItem.getTag()).getShortName();
            // OK. save desired value
            if (!profile.getNationality().equals(newNationality)) {
                profile.setNationality(newNationality);
            }
        }
        if (!profile.getOccupation().equals(occupationItem.getEpiText())) {
            profile.setOccupation(occupationItem.getEpiText());
        }
        if (profile.getGender() != gender) {
            profile.setGender(gender);
        }
        // imageList is cleared and refilled with the titled items in grid order, so the empty add
        // slot never reaches it.
        imageList.clear();
        for (ItemInfo profileInfo : imageAdapter.getData()) {
            if (!TextUtils.isEmpty(profileInfo.getTitle())) imageList.add(profileInfo.getTitle());
        }
        // The first title becomes the avatar. A relative name such as a/b.jpg gets the
        // ShareSettingHelper base string prepended, while anything starting with http is kept as
        // is.
        if (imageList != null && imageList.size() > 0) {
            if (((String) imageList.get(0)).startsWith("http")) {
                avatarUrl = (String) imageList.get(0);
            } else {
                avatarUrl = ShareSettingHelper.getInstance().getAliYun() + (String) imageList.get(0);
            }
        }
        // With no titled items, avatarUrl keeps its last value, so the profile avatar is not
        // cleared.
        if (avatarUrl != null) profile.setAvatar(avatarUrl);
        // Every title becomes an ImageItem with three zero numbers, prefixed the same way as the
        // avatar. The list replaces the avatars only when it differs by equals.
        List<ImageItem> list = new ArrayList<>();
        for (int i = 0; i < imageList.size(); i++) {
            String name = (String) imageList.get(i);
            if (name.startsWith("http")) list.add(new ImageItem(name, 0, 0, 0));
            else
                list.add(new ImageItem(ShareSettingHelper.getInstance().getAliYun() + name, 0, 0, 0));
        }
        if (!profile.getAvatars().equals(list)) {
            profile.setAvatars(list);
        }
        return profile;
    }

    /**
     * Gender changes
     */
    private void onGenderSelected(Gender selected) {
        // Only MALE and FEMALE update the row. Any other value still sets gender below without
        // changing the displayed text.
        if (selected == Gender.MALE) {
            genderItem.setEpiIvLogo(R.drawable.ic_male);
            genderItem.setEpiText(ContextHelper.getString(R.string.male));
        } else if (selected == Gender.FEMALE) {
            genderItem.setEpiIvLogo(R.drawable.ic_female);
            genderItem.setEpiText(ContextHelper.getString(R.string.female));
        }
        gender = selected.getValue();

        // Unlike the nationality picker, this updates the profile right away, and the presenter
        // then receives it.
        if (userProfile.getGender() != gender) {
            userProfile.setGender(gender);
        }

        presenter.showProfile(userProfile);
    }

    private static Boolean isSameShortName(final String shortName, final CatalogItem item) {
        // Matches a catalog entry by short name. The cast assumes the catalog holds ModelCountry
        // items.
        return ((ModelCountry) item).getShortName().equals(shortName);
    }

    private void onBirthdaySet(final DatePicker picker, final int year, final int month, final int dayOfMonth) {
        // The month arrives zero-based from DatePicker and is stored unchanged. The tag is what
        // fillProfile and the next picker read; userProfile gets the date only in fillProfile.
        final CalendarDate date = new CalendarDate(year, month, dayOfMonth);
        birthdayItem.setTag(date);
        birthdayItem.setEpiText(date.toDateString());
        presenter.showProfile(userProfile);
    }


    private void onDatePickerDismissed(final DialogInterface dlg) {
        // Clearing the container lets showContent open the next picker.
        dialogContainer = null;
    }

    //##########################################
    //#	ProfileUploadView
    //##########################################
    @Override
    public void showLoading() {
        // Passes false to progress, where showProfile passes true.
        progress(false);
    }

    @Override
    public void showProfile(final ProfileUpdate profile) {
        // fillProfile must run before showProfileList, because it refreshes imageList from the
        // grid and that list is what the presenter receives.
        userProfile = fillProfile(profile);
        // The filled profile is also given to CurrentSession.removeItem before the presenter call.
        CurrentSession.removeItem(userProfile);
        // update UI
        progress(true);

        presenter.showProfileList(userProfile, imageList);
    }

    @Override
    protected void onViewReady() {
        // The grid starts empty; onSelfLoaded supplies the real items through setNewData.
        imageAdapter = new AdapterProfileImageAdd(new ArrayList<>());
        imageAdapter.bindToRecyclerView(recyclerView);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(imageAdapter);
        itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);
        // The ivImage view is the drag handle, and true enables dragging on long press.
        imageAdapter.enableDragItem(itemTouchHelper, R.id.ivImage, true);
        imageAdapter.setOnItemClickListener(this);
        imageAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                // After a reorder, the presenter gets the adapter's live list, whose first titled
                // item is now the avatar.
                presenter.updateList(imageAdapter.getData());
            }
        });
        imageAdapter.setListener(new AdapterProfileImageAdd.RemoveListener() {
            @Override
            public void onRemoved() {
                // Removals are reported the same way through showList.
                presenter.showList(imageAdapter.getData());
            }
        });
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // The edit button replaces the photo at this position through a menu of camera,
                // gallery and, when allowed, GIF.
                if (id == R.id.ivEdit) {
                    // && binds tighter than ||, so the toast shows when the loaded self reports
                    // avatar_state or when an upload is running, even before userSelf loads.
                    if (userSelf != null && userSelf.isAvatar_state() || avatarUploading) {
                        ContextHelper.showToastFromResource(R.string.avatar_in_audit, Toast.LENGTH_SHORT);
                        return;
                    }

                    // Same menu as in onItemClick, except that camera and gallery pass false where
                    // that method passes true. The GIF entry sends setTabState(position, true,
                    // false) in both.
                    menuDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {

                        @Override
                        public void onItemSelected(final int idx) {
                            if (idx == 0) {
                                presenter.setItemState(position, false);
                            } else if (idx == 1) {
                                presenter.setTabState(position, false, true);
                            } else if (idx == 2) {
                                // Open gif profile picture
                                presenter.setTabState(position, true, false);
                            }
                        }

                        @Override
                        public void onMenuDismissed() {
                            menuDialog = null;
                        }
                    });
                    // Items are added with ids 2, 0 and 1, and onItemSelected compares idx with
                    // those same numbers.
                    if (gifAvatarPower) {
                        menuDialog.addItem(2, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.edit_is_gif));
                    }
                    menuDialog.addItem(0, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
                    menuDialog.addItem(1, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
                    // If showing fails, the menu reference is dropped and the error is logged.
                    try {
                        menuDialog.show(getHostActivity());
                    } catch (final Exception ex) {
                        menuDialog = null;
                        LogWriter.logError(ex);
                    }
                } else if (id == R.id.ivImage) {
                    // Switch avatar image
                    if (position <= 0) return;
                    // Tapping a photo other than the first makes it the avatar; the first item and
                    // the empty add slot are ignored.
                    if (TextUtils.isEmpty(imageAdapter.getItem(position).getTitle())) return;
                    // The two removals and two inserts swap the tapped item with item 0. For [A,
                    // B, C] with a tap at 2: remove(2) leaves [A, B], remove(0) leaves [B], add(0,
                    // C) gives [C, B], and add(2, A) gives [C, B, A].
                    ItemInfo selectItem = imageAdapter.getData().remove(position);
                    ItemInfo removeItem = imageAdapter.getData().remove(0);
                    imageAdapter.getData().add(0, selectItem);
                    imageAdapter.getData().add(position, removeItem);
                    // Only the two swapped cells are redrawn, and then the new order goes to the
                    // presenter.
                    imageAdapter.notifyItemChanged(0);
                    imageAdapter.notifyItemChanged(position);
                    presenter.updateList(imageAdapter.getData());
                }
            }
        });
        ivBack.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        birthdayItem.setOnClickListener(this);
        nickNameItem.setOnClickListener(this);
        signText.setOnClickListener(this);
        occupationItem.setOnClickListener(this);
        genderItem.setOnClickListener(this);
        nationalityItem.setOnClickListener(this);
        presenter.reset();
    }

    @Override
    protected void onPostViewCreated(Bundle savedInstanceState) {
        super.onPostViewCreated(savedInstanceState);
        // This runs only on recreation. imageList and avatarUrl come back under the keys
        // onSaveInstanceState wrote, and the presenter restores its own part.
        if (savedInstanceState != null) {
            // getStringArrayList returns null when the key is absent; onSaveInstanceState writes
            // it whenever imageList is non-null.
            imageList = savedInstanceState.getStringArrayList("List");
            avatarUrl = savedInstanceState.getString("avatar");
            presenter.restoreState(savedInstanceState);
        }
    }

    @Override
    protected void initControls(final View root) {
        activity = getHostActivity();
        // Without a host activity or an account session, the method returns before binding any
        // view or creating the presenter.
        if (activity == null) {
            return;
        }
        if (getAccountSession() == null) {
            return;
        }
        ivBack = (ImageView) root.findViewById(R.id.ivBack);
        tvSave = (ControlTextView) root.findViewById(R.id.tvSave);
        nickNameItem = (EditProfileItem) root.findViewById(R.id.epiNickName);
        birthdayItem = (EditProfileItem) root.findViewById(R.id.epiBirthday);
        genderItem = (EditProfileItem) root.findViewById(R.id.epiGender);
        nationalityItem = (EditProfileItem) root.findViewById(R.id.epiNationality);
        occupationItem = (EditProfileItem) root.findViewById(R.id.epiOccupation);
        signText = (TextView) root.findViewById(R.id.epiSign);
        valuesPanel = (LinearLayout) root.findViewById(R.id.pnlValues);
        recyclerView = (RecyclerView) root.findViewById(R.id.recyclerView);
        // Four photos per row.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // content
        userProfile = CurrentSession.toProfileObject(getAccountSession().getAccount());
        // Upload settings tie the uploader to this account session, fragment and activity, with
        // type 1.
        ImageUploader.UploadConfig config = ImageUploader.UploadConfig.builder().setAccountHolder(getAccountSession()).setFragment(this).setActivity(activity).setType(1).build();

        // the presenter registers itself through setPresenter
        new PersonalEditPresent(this, config, getAccountSession());
        // presenter is set only because the constructor above calls setPresenter; calling
        // hideLoading before that line would hit a null field.
        presenter.hideLoading();
    }

    @Override
    protected void onAccountChanged(UserSessionContext account) {
        super.onAccountChanged(account);
    }

    @Override
    public void onFileUploaded(File file, int index, boolean isAdd) {
        TagCont.TagLog.verbose(" ", getClass(), "path = " + file.getPath());
        TagCont.TagLog.verbose(" ", getClass(), "index = " + index);
        // Dragging is off while the upload runs, so the pending item cannot move; showUpload turns
        // it back on.
        imageAdapter.disableDragItem();
        // Adding keeps the empty add slot last and caps the grid at eight photos. For [p1..p7,
        // slot], size 8 takes the last branch: the new item goes in at 7, giving nine entries, and
        // the slot at index 8 is removed, leaving eight photos.
        if (isAdd) {
            // A first photo gets its own item, followed by a new empty add slot.
            if (imageAdapter.getData().size() == 0) {
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.setTitle(file.getPath());
                // The local path is the title until onUploadSucceeded swaps in the server URL. The
                // count starts at 1 and becomes 2 in markUploadDone or onUploadSucceeded.
                itemInfo.setRating( 0);
                itemInfo.setCount( 1);
                imageAdapter.addData(itemInfo);
                ItemInfo addImage = new ItemInfo();
                imageAdapter.addData(addImage);
            } else if (imageAdapter.getData().size() < 8) {
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.setTitle(file.getPath());
                itemInfo.setRating( 0);
                itemInfo.setCount( 1);
                imageAdapter.addData(imageAdapter.getData().size() - 1, itemInfo);
            } else {
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.setTitle(file.getPath());
                itemInfo.setRating( 0);
                itemInfo.setCount( 1);
                imageAdapter.addData(imageAdapter.getData().size() - 1, itemInfo);
                imageAdapter.remove(imageAdapter.getData().size() - 1);
            }
        } else {
            ItemInfo itemInfo = new ItemInfo();
            itemInfo.setTitle(file.getPath());
            itemInfo.setRating( 0);
            itemInfo.setCount( 1);
            // When not adding, the new local item replaces the entry at the index given by the
            // uploader.
            imageAdapter.setData(index, itemInfo);
        }
        avatarUploading = true;
    }

    @Override
    public void uploadError(final String localPath) {
        // The work is posted to the UI thread, and nothing happens once the fragment has no host
        // activity.
        if (getHostActivity() != null) getHostActivity().runOnUiThread(() -> onUploadFailed(localPath));
    }

    private void onUploadFailed(final String localPath) {
        final List<ItemInfo> list = imageAdapter.getData();
        // Every item whose title still equals the local path is removed, with a toast for each.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getTitle()) && list.get(i).getTitle().equals(localPath)) {
                ContextHelper.showToastFromResource(R.string.picture_upload_error, Toast.LENGTH_SHORT);
                imageAdapter.remove(i);
            }
        }
        avatarUploading = false;
    }

    @Override
    public void showUpload(final String serverUrl, final String localPath, final int index, final boolean isAdd) {
        TagCont.TagLog.verbose(" ", getClass(), "index = " + index);
        TagCont.TagLog.verbose(" ", getClass(), "url = " + serverUrl);
        // Dragging is re-enabled here on the calling thread, before the UI update is posted.
        imageAdapter.enableDragItem(itemTouchHelper);
        if (getHostActivity() != null) getHostActivity().runOnUiThread(() -> onUploadSucceeded(localPath, serverUrl));
    }

    private void onUploadSucceeded(final String localPath, final String serverUrl) {
        LogUtils.verbose("Thread", "success:" + Thread.currentThread().getName());
        final List<ItemInfo> list = imageAdapter.getData();
        // The item is found by its local path, renamed to the server URL and given count 2; the
        // presenter then gets the whole list.
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getTitle()) && list.get(i).getTitle().equals(localPath)) {
                list.get(i).setTitle(serverUrl);
                list.get(i).setCount( 2);
                imageAdapter.notifyItemChanged(i);
            }
        }
        presenter.showList(imageAdapter.getData());
    }

    private void markUploadDone(final String localPath) {
        // Marks the matching item with count 2 without touching its title, which still holds the
        // local path.
        LogUtils.verbose("Thread", "success:" + Thread.currentThread().getName());
        final List<ItemInfo> list = imageAdapter.getData();
        for (int i = 0; i < list.size(); i++) {
            if (!TextUtils.isEmpty(list.get(i).getTitle()) && list.get(i).getTitle().equals(localPath)) {
                list.get(i).setCount( 2);
                imageAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void showUploadProgress(final float progress, final String localPath, final int index, final boolean isAdd) {
        // The progress value itself is not used; every report marks the item with that local path.
        if (getHostActivity() != null) getHostActivity().runOnUiThread(() -> markUploadDone(localPath));
    }

    @Override
    public void onEmptyResult(EmptyModule emptyModel) {
        // Null results are ignored. A result that HttpStatusHelp does not treat as successful
        // shows its message as a toast.
        if (emptyModel == null) {
            return;
        }
        if (!HttpStatusHelp.isSuccess(emptyModel)) {
            final String msg = emptyModel.getMsg();
            ContextHelper.showToast(msg, Toast.LENGTH_SHORT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle bundle = null;
        String editedText = null;
        // Codes 10, 11 and 12 are the nickname, sign and occupation editors started in onClick.
        // The result code is not checked, only that data is present.
        if (requestCode == 10 && data != null) {
            String oldNickname = null;
            oldNickname = userProfile.getNickname();
            // The editor returns its value inside a bundle stored under Result.
            bundle = data.getBundleExtra("Result");
            editedText = bundle.getString("PersonalUserNickname");
            nickNameItem.setEpiText(editedText);
            // The edit reaches userProfile only when it is non-empty, free of restricted terms and
            // different from the current nickname.
            if (!StringHelper.isNullOrEmpty(editedText) && !BannedWords.containsRestrictedTerm(editedText) && !editedText.equals(userProfile.getNickname())) {
                userProfile.setNickname(editedText);
            }
            presenter.showProfile(userProfile);
            // After the presenter call, the row shows the nickname held before this edit again,
            // while userProfile keeps the edited one.
            nickNameItem.setEpiText(oldNickname);
        } else if (requestCode == 11 && data != null) {
            bundle = data.getBundleExtra("Result");
            editedText = bundle.getString("PersonalUserSign");
            signText.setText(editedText);
            // The sign is copied into userProfile when it differs; no word filter applies here.
            if (!signText.getText().equals(userProfile.getSign())) {
                userProfile.setSign(signText.getText().toString());
            }
            presenter.showProfile(userProfile);
        } else if (requestCode == 12 && data != null) {

            bundle = data.getBundleExtra("Result");
            editedText = bundle.getString("PersonalUserOccupation");
            occupationItem.setEpiText(editedText);
            if (!occupationItem.getEpiText().equals(userProfile.getOccupation())) {
                userProfile.setOccupation(occupationItem.getEpiText());
            }
            presenter.showProfile(userProfile);
        } else if (presenter != null) {
            presenter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            // Back finishes the host activity through ActivityUtils when one exists.
            if (getHostActivity() != null)
                ActivityUtils.finish(getHostActivity());
        } else if (id == R.id.epiBirthday) {
            // The presenter decides what a birthday tap does.
            presenter.onBirthdayClicked();
        } else if (id == R.id.epiNationality) {
            // Nationality and gender taps do nothing until onSelfLoaded has set userSelf, which
            // the edit intents read.
            if (userSelf != null) {
                // With no nationality yet, the picker edits it in place; once set, changes go
                // through ActivityProfileEdit in mode 2.
                if (TextUtils.isEmpty(nationality)) {
                    showCountryPicker(CountryPicker.CountryPickerType.NATIONALITY, nationalityItem);
                } else {
                    startActivityFromFunction(activity -> createNationalityEditIntent(activity));
                }
            }
        } else if (id == R.id.epiNickName) {
            // Modes 0, 1 and 2 for nickname, sign and occupation pair with request codes 10, 11
            // and 12 in onActivityResult.
            startActivityForResult(ActivityEditModify.newIntent(activity, nickNameItem.getEpiText(), 0, 0), 10);
        } else if (id == R.id.epiSign) {
            // The editor receives role id 0 when the user has no role or userSelf has not
            // loaded yet.
            int userRole = 0;
            if (userSelf != null && userSelf.getSelf().getUser_role() != null)
                userRole = userSelf.getSelf().getUser_role().getRole_id();
            startActivityForResult(ActivityEditModify.newIntent(activity, signText.getText().toString(), 1, userRole), 11);
        } else if (id == R.id.epiOccupation) {
            startActivityForResult(ActivityEditModify.newIntent(activity, occupationItem.getEpiText(), 2, 0), 12);
        } else if (id == R.id.tvSave) {
            // Save hands the current userProfile to the presenter.
            presenter.showProfile(userProfile);
        } else if (id == R.id.epiGender) {
            if (userSelf != null) {
                // Gender 0 opens the selection dialog; any other value goes to ActivityProfileEdit
                // in mode 1.
                if (gender == 0) {
                    showGenderDialog();
                } else {
                    startActivityFromFunction(activity -> createGenderEditIntent(activity));
                }
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Same gate as the edit button: avatar_state on the loaded self, or a running upload,
        // blocks the tap.
        if (userSelf != null && userSelf.isAvatar_state() || avatarUploading) {
            ContextHelper.showToastFromResource(R.string.avatar_in_audit, Toast.LENGTH_SHORT);
            return;
        }
        // avatar
        if (TextUtils.isEmpty(imageAdapter.getItem(position).getTitle())) {
            // Only the empty add slot opens the menu. Taps on photos have no effect here, since
            // their edit and swap actions are child clicks.
            menuDialog = new BottomSheetMenuDialog(new BottomSheetMenuDialog.IMenuListener() {

                @Override
                public void onItemSelected(final int idx) {
                    if (idx == 0) {
                        // Camera and gallery pass true where the edit button's menu passes false.
                        presenter.setItemState(position, true);
                    } else if (idx == 1) {
                        presenter.setTabState(position, true, true);
                    } else if (idx == 2) {
                        // Open gif profile picture
                        presenter.setTabState(position, true, false);
                    }
                }

                @Override
                public void onMenuDismissed() {
                    menuDialog = null;
                }
            });
            if (gifAvatarPower) {
                menuDialog.addItem(2, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.edit_is_gif));
            }
            menuDialog.addItem(0, R.drawable.ic_chat_camera, ContextHelper.getString(R.string.camera));
            menuDialog.addItem(1, R.drawable.ic_chat_gallery, ContextHelper.getString(R.string.gallery));
            try {
                menuDialog.show(getHostActivity());
            } catch (final Exception ex) {
                menuDialog = null;
                LogWriter.logError(ex);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (imageList != null) {
            // imageList is raw, so this is an unchecked store of its String titles. It and
            // avatarUrl are read back in onPostViewCreated.
            outState.putStringArrayList("List", imageList);
        }
        if (!TextUtils.isEmpty(avatarUrl)) {
            outState.putString("avatar", avatarUrl);
        }
        // presenter must be set here, as there is no null check.
        presenter.saveState(outState);
    }

    @Override
    public void onUploadDone() {
        // Fills the form from userProfile rather than from the loaded self.
        nickNameItem.setEpiText(userProfile.getNickname());
        try {
            String birthday = userProfile.getBirthday();
            if (!TextUtils.isEmpty(birthday)) {
                // The birthday is padded to the full date-time form before parsing. A 10-character
                // date gains " 00:00:00.000" and a 19-character date-time gains ".000", so both
                // reach 23 characters; other lengths are parsed as they are.
                if (birthday.length() == 10) {
                    birthday += " 00:00:00.000";
                } else if (birthday.length() == 19) {
                    // Saved data is missing millisecond values
                    birthday += ".000";
                }
                Date date = AppDateFormatter.parseDateTime(birthday);
                final Calendar calendar = Calendar.getInstance();
                calendar.setTime(date);
                // Calendar turns the parsed date into year, zero-based month and day, the same
                // fields the picker uses.
                final CalendarDate calendarDate = new CalendarDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DATE));
                birthdayItem.setEpiText(calendarDate.toDateString());
                birthdayItem.setTag(calendarDate);
            }
        } catch (ParseException e) {
            // An unparsable birthday blanks the text, while the tag keeps any earlier value.
            birthdayItem.setEpiText("");
            e.printStackTrace();
        }
        Gender sender = Gender.fromValue(userProfile.getGender());
        if (sender == Gender.MALE) {
            genderItem.setEpiIvLogo(R.drawable.ic_male);
            genderItem.setEpiText(ContextHelper.getString(R.string.male));
        } else if (sender == Gender.FEMALE) {
            genderItem.setEpiIvLogo(R.drawable.ic_female);
            genderItem.setEpiText(ContextHelper.getString(R.string.female));
        } else {
            // A gender that is neither male nor female hides the icon and shows the
            // please-fill-out text.
            genderItem.getIvLogo().setVisibility(View.GONE);
            genderItem.setEpiText(ContextHelper.getString(R.string.please_fill_out));
        }
        gender = sender.getValue();
        // Nationality comes from the fragment arguments under PersonalUserNationality, not from
        // userProfile.
        final String nationality = getArguments().getString("PersonalUserNationality");
        this.nationality = nationality;
        // The code handles the country catalog both as a return value and through the callback,
        // and each path fills the row. The failure callback does nothing, leaving the row
        // unchanged.
        SearchResults modelList = CatalogsService.getService(CountryService.class).getModel(new BaseService.ICatalogsCallback() {
            @Override
            public void onSuccess(SearchResults result) {
                setNationalityItem(result.getItems(), nationality, nationalityItem);
            }

            @Override
            public void onFailure(Throwable cause) {
            }
        });
        if (modelList != null) {
            setNationalityItem(modelList.getItems(), nationality, nationalityItem);
        }

        occupationItem.setEpiText(userProfile.getOccupation());
        signText.setText(userProfile.getSign());
    }

    /**
     * Sets the nationality field and shows the country found by short name, with its flag, name
     * and tag. An empty name or no match hides the icon and shows the please-fill-out text.
     */
    private void setNationalityItem(final List catalogs, final String realNationality, final EditProfileItem controlItem) {
        nationality = realNationality;
        if (!StringHelper.isNullOrEmpty(realNationality)) {
            final CatalogItem item = (CatalogItem) Functions.findFirst(catalogs, item1 -> isSameShortName(realNationality, (CatalogItem) item1));
            if (item != null) {
                controlItem.getIvLogo().setVisibility(View.VISIBLE);
                // icon update
                Glide.with(PersonalEditFragment.this).load(((ModelCountry) item).getItem().getFlagCircle()).into(controlItem.getIvLogo());
                // set display text
                controlItem.setEpiText(item.getName());
                // The tag is set only on a match; otherwise any earlier tag stays, and fillProfile
                // still reads it.
                controlItem.setTag(item);
            } else {
                controlItem.getIvLogo().setVisibility(View.GONE);
                controlItem.setEpiText(ContextHelper.getString(R.string.please_fill_out));
            }
        } else {
            controlItem.getIvLogo().setVisibility(View.GONE);
            controlItem.setEpiText(ContextHelper.getString(R.string.please_fill_out));
        }
    }
    /**
     * Fills the form from the loaded user data.
     */
    @Override
    public void onSelfLoaded(UserSelfModule self) {
        // Storing userSelf enables the nationality and gender rows and the avatar_state check on
        // photo taps.
        this.userSelf = self;
        // As in onGenderSelected, an unknown gender leaves the row's text untouched, while gender
        // still takes its value.
        Gender sender = Gender.fromValue(self.getSelf().getGender());
        if (sender == Gender.MALE) {
            genderItem.setEpiIvLogo(R.drawable.ic_male);
            genderItem.setEpiText(ContextHelper.getString(R.string.male));
        } else if (sender == Gender.FEMALE) {
            genderItem.setEpiIvLogo(R.drawable.ic_female);
            genderItem.setEpiText(ContextHelper.getString(R.string.female));
        }
        gender = sender.getValue();
        // Unlike onUploadDone, nationality comes from the loaded self; the catalog is read the
        // same way, by return value or callback.
        String nationality = self.getSelf().getNationality();
        SearchResults modelList = CatalogsService.getService(CountryService.class).getModel(new BaseService.ICatalogsCallback() {
            @Override
            public void onSuccess(SearchResults result) {
                setNationalityItem(result.getItems(), nationality, nationalityItem);
            }

            @Override
            public void onFailure(Throwable cause) {
            }
        });
        if (modelList != null) {
            setNationalityItem(modelList.getItems(), nationality, nationalityItem);
        }
        List<UserSelfModule.SelfBean.UserImageListBean> userImageList = self.getSelf().getUser_image_list();
        List<ItemInfo> addImageList = new ArrayList<>();
        if (userImageList != null) {
            // avatarState becomes true when any image in the list is non-empty. Every item, the
            // add slot too, is enabled when that or avatar_state holds.
            boolean avatarState = false;
            for (UserSelfModule.SelfBean.UserImageListBean bean : userImageList) {
                if (!bean.getImage().isEmpty()) {
                    avatarState = true;
                }
            }

            for (UserSelfModule.SelfBean.UserImageListBean bean : userImageList) {
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.setTitle(bean.getImage());
                itemInfo.setEnabled(userSelf.isAvatar_state() || avatarState);
                addImageList.add(itemInfo);
            }
            // && binds tighter than ||, so an add slot is appended when the list is empty, or when
            // it holds exactly one image while avatar_state is set.
            if (addImageList.size() == 0 || addImageList.size() == 1 && userSelf.isAvatar_state()) {
                ItemInfo itemInfo = new ItemInfo();
                itemInfo.setEnabled(userSelf.isAvatar_state() || avatarState);
                addImageList.add(itemInfo);
            }
            // With a null image list, the grid keeps its current data.
            imageAdapter.setNewData(addImageList);
        }

        // Whether the user's role may use a GIF avatar
        if (self.getSelf().getUser_role() != null) {
            // The role decides whether menus offer the GIF entry; without a role, the flag keeps
            // its previous value.
            gifAvatarPower = PowerConfig.getInstance().getGif_avatar_power(self.getSelf().getUser_role().getRole_id());
        }

        final String nick = self.getSelf().getNickname();
        // The row shows the loaded nickname, and userProfile takes it only under the same filter
        // as fillProfile.
        nickNameItem.setEpiText(nick);
        if (!StringHelper.isNullOrEmpty(nick) && !BannedWords.containsRestrictedTerm(nick) && !nick.equals(
                userProfile.getNickname())) {
            userProfile.setNickname(nick);
        }

    }

    private Intent createNationalityEditIntent(Activity activity) {
        // Both intent builders read userSelf, which onClick has already checked for null. They
        // differ only in the mode: 2 here for nationality and 1 below for gender.
        return ActivityProfileEdit.createIntent(activity, 2, userSelf.getSelf().isIs_edit_gender(), userSelf.getSelf().getGender(), userSelf.getSelf().getNext_edit_nationality_dateline(), userSelf.getSelf().getNationality());
    }

    private Intent createGenderEditIntent(Activity activity) {
        return ActivityProfileEdit.createIntent(activity, 1, userSelf.getSelf().isIs_edit_gender(), userSelf.getSelf().getGender(), userSelf.getSelf().getNext_edit_nationality_dateline(), userSelf.getSelf().getNationality());
    }
}
