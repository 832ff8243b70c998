/*
 * A ListView adapter over the user's languages, stored as SortableItem entries. Each row shows the
 * language name and image resolved from the language catalog by locale, an experience text, and a
 * rating bar that writes changes back into its item. One ItemHolder is created per inflated row,
 * stored as the row's tag and rebound to whatever position the row shows next. The adapter owns
 * its list: setItems copies the input, while addItem and removeItem change it in place and call
 * notifyDataSetChanged. Rating changes are logged under an event name chosen by comparing mode
 * with the static editProfileMode.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import app.catalog.LanguageItem;
import app.picker.LanguageList;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.ExperienceFormatter;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.services.ServiceCallbacks;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdapterNativeLanguages extends BaseAdapter implements LanguageList {

    private final int layoutResId;
    private final Context context;
    private final LayoutInflater inflater;
    /**
     * Only when this is true can the delete button appear; with false, bind always hides it.
     */
    private final boolean readOnly;
    /**
     * Allows deleting even the last remaining item, both in the visibility check and in the click
     * check.
     */
    private final boolean editable;

    /**
     * A raw list whose elements are cast to SortableItem by getItem, so callers must only put
     * SortableItem objects in it.
     */
    private List items = new ArrayList();
    private UserSessionContext profile;
    private int mode;
    /**
     * Static and shared by every instance. An unset int defaults to 0, so a mode of 0 counts as
     * edit-profile until this is assigned.
     */
    public static int editProfileMode;


    /**
     * Holds the view references and the bound item for one row, and acts as the listener for both
     * the delete button and the rating bar.
     */
    public class ItemHolder implements View.OnClickListener, RatingBar.OnRatingBarChangeListener {

        private View deleteButton;
        private ImageView imgValue;
        private TextView txtValue;
        private TextView txtExperience;
        private RatingBar ratingBar;
        private ModelLanguage languageModel;
        private View itemView;
        private SortableItem item;

        private void bindRatingListener() {
            ratingBar.setOnRatingBarChangeListener(this);
        }

        private void findViews() {
            View valueLanguage = itemView.findViewById(R.id.valueLanguage);
            imgValue = valueLanguage.findViewById(R.id.imgValue);
            txtValue = valueLanguage.findViewById(R.id.txtValue);
            txtExperience = itemView.findViewById(R.id.txtLanguageExperience);
            ratingBar = itemView.findViewById(R.id.viewRating);
            deleteButton = itemView.findViewById(R.id.btnDelete);
        }

        /**
         * Inflation, view lookup and listener binding happen only on the first call, so reusing a
         * holder never inflates a second view. Passing a null parent means the layout root's
         * layout params are not applied.
         */
        public View inflateView() {
            if (itemView == null) {
                itemView = inflater.inflate(layoutResId, null);
                findViews();
                bindRatingListener();
            }
            return itemView;
        }

        public void bind(SortableItem item) {
            this.item = item;
            // The catalog lookup uses an empty filter list and the item's locale; a null result
            // leaves the row with no image.
            LanguageItem language = CatalogsService.getService(LanguageService.class)
                    .setFilter(new ArrayList<String>())
                    .getJson(item.getLocale());
            if (language != null) {
                String users_language = LanguageUtils.getUserLanguage(profile);
                txtValue.setText(LanguageUtils.getItemText(language,  true));
                languageModel = ModelLanguage.newInstance(language, false, users_language);
                languageModel.bindImage(imgValue);
            } else {
                imgValue.setImageDrawable(null);
            }
            if (txtExperience != null) {
                txtExperience.setText(ExperienceFormatter.format(item.getRating(), context));
            }
            ratingBar.setRating(item.getRating());

            // The delete button shows only in readOnly mode and only when more than one item
            // remains or editable is set. For example, a single item with editable false hides it.
            if (readOnly) {
                if (getItems().size()>1 || editable) {
                    deleteButton.setVisibility(View.VISIBLE);
                    deleteButton.setOnClickListener(this);
                } else {
                    deleteButton.setVisibility(View.GONE);
                    deleteButton.setOnClickListener(null);
                }
            } else {
                deleteButton.setVisibility(View.GONE);
                deleteButton.setOnClickListener(null);
            }
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == deleteButton.getId()) {
                // The last-item rule is checked again at click time, since the count may have
                // changed after this row was bound.
                if (AdapterNativeLanguages.this.getCount() == 1 && !editable) {
                    ContextHelper.makeToast(context, ContextHelper.getString(R.string.you_cant_remove_last_item), Toast.LENGTH_SHORT).show();
                } else {
                    AdapterNativeLanguages.this.removeItem(item);
                }
            }
        }

        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            Map<String, String >map = new HashMap<String, String>();
            map.put("Action","Change rating for SL");
            if (mode == editProfileMode) {
                ServiceCallbacks.logWithExtras("Action Edit Profile",map);

            } else {
                ServiceCallbacks.logWithExtras("Optional Full Reg Page 3",map);
            }
            // The float rating is truncated to an int, so 3.5 is stored as 3. The event above is
            // logged whether or not the user made the change.
            this.item.setRating((int) rating);

        }
    }

    /**
     * Uses the native-language layout with readOnly and editable both false, so rows built this
     * way never show a delete button.
     */
    public AdapterNativeLanguages(UserSessionContext profile, Context context, int mode2) {
        this(profile, context, false, false, R.layout.layout_settings_value_native_language, mode2);
    }

    public AdapterNativeLanguages(UserSessionContext profile, Context context, boolean readOnly, boolean editable,
                                  int layoutResId, int mode2) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mode = mode2;
        this.profile = profile;
        this.layoutResId = layoutResId;
        this.readOnly = readOnly;
        this.editable = editable;
    }

    @Override
    public long getItemId(int position) {
        // Positions double as ids, so an item's id changes whenever items before it are added or
        // removed.
        return position;
    }

    private void removeItem(SortableItem item) {
        items.remove(item);
        notifyDataSetChanged();
    }

    @Override
    public void addItem(SortableItem item) {
        items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SortableItem item = getItem(position);
        ItemHolder holder;
        View itemView;
        if (convertView == null) {
            holder = new ItemHolder();
            itemView = holder.inflateView();
            itemView.setTag(holder);
        } else {
            itemView = convertView;
            holder = (ItemHolder) convertView.getTag();
        }
        holder.bind(item);
        return itemView;
    }

    @Override
    public SortableItem getItem(int position) {
        // Returns null for a position past the end instead of throwing.
        return items.size() > position ? (SortableItem) items.get(position) : null;
    }


    public List getItems() {
        return items;
    }

    public void setItems(List items) {
        // Copies the input so later add and remove calls don't change the caller's list, although
        // getItems hands out this internal list directly.
        this.items = new ArrayList(items);
        notifyDataSetChanged();
    }
}
