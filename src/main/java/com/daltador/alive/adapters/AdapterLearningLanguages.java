/*
 * Lists the languages a user is learning, one reusable row per sortable item, and implements
 * LanguageList so items can be added through that interface. Each row's LanguageViewHolder
 * resolves the item's locale to a catalog language entry to show its name and flag. When the
 * adapter was built in delete mode, the holder also exposes a delete button while more than one
 * item remains. The inner holder reaches adapter state through the static accessor methods at the
 * bottom of the class.
 */
package com.daltador.alive.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.SortableItem;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.models.ModelLanguage;

import java.util.ArrayList;
import java.util.List;

import app.catalog.LanguageItem;
import app.picker.LanguageList;

public class AdapterLearningLanguages extends BaseAdapter implements LanguageList {
    /**
     * Fixed at construction; the two-argument constructor passes false.
     */
    private final boolean deleteMode;
    private List items = new ArrayList();

    private final UserSessionContext profile;
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * Holds one row's views and the item it shows, and listens for clicks on that row's delete
     * button.
     */
    public class LanguageViewHolder implements View.OnClickListener {
        private ImageView flagImage;
        private SortableItem language;
        private ModelLanguage languageModel;
        private TextView nameText;
        private View rootView;
        private View deleteButton;

        private void bindViews() {
            View languageValueLayout = this.rootView.findViewById(R.id.valueLanguage);
            this.flagImage = languageValueLayout.findViewById(R.id.imgValue);
            this.nameText = languageValueLayout.findViewById(R.id.txtValue);
            this.deleteButton = this.rootView.findViewById(R.id.btnDelete);
        }

        public View createView() {
            if (this.rootView == null) {
                this.rootView = inflaterOf(AdapterLearningLanguages.this).inflate(R.layout.layout_settings_value_learning_language, null);
                bindViews();
            }
            return this.rootView;
        }

        public void bind(SortableItem language) {
            this.language = language;
            UserSessionContext profile = profileOf(AdapterLearningLanguages.this);
            // The locale is resolved through the language service with an empty filter list; a
            // null result means the catalog has no entry for that locale.
            LanguageItem langJson  = CatalogsService.getService(LanguageService.class).setFilter(new ArrayList()).getJson(language.getLocale());
            if (langJson != null) {
                this.languageModel = ModelLanguage.newInstance(langJson,false, LanguageUtils.getUserLanguage(profile) );
                this.nameText.setText(LanguageUtils.getItemText(langJson, true));
                this.languageModel.bindImage(this.flagImage);
            } else {
                this.flagImage.setImageBitmap(null);
            }
            if (isDeleteModeOf(AdapterLearningLanguages.this)) {
                // The delete button is offered only when at least two items exist, so the last
                // language cannot be removed from a row; the listener is cleared whenever the
                // button is hidden.
                if (itemsOf(AdapterLearningLanguages.this).size() > 1) {
                    this.deleteButton.setVisibility(View.VISIBLE);
                    this.deleteButton.setOnClickListener(this);
                    return;
                }
                this.deleteButton.setVisibility(View.GONE);
                this.deleteButton.setOnClickListener(null);
                return;
            }
            this.deleteButton.setVisibility(View.GONE);
            this.deleteButton.setOnClickListener(null);
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == this.deleteButton.getId()) {
                // Repeats the one-item guard at click time and shows a toast instead of removing
                // the item.
                if (AdapterLearningLanguages.this.getCount() == 1) {
                    ContextHelper.makeToast(contextOf(AdapterLearningLanguages.this),
                            ContextHelper.getString(R.string.you_cant_remove_last_item), 0).show();
                } else {
                    AdapterLearningLanguages.this.removeItem(this.language);
                }
            }
        }
    }

    public AdapterLearningLanguages(UserSessionContext profile, Context context) {
        this(profile, context, false);
    }

    private UserSessionContext getProfile() {
        return this.profile;
    }

    @Override
    public void addItem(SortableItem item) {
        this.items.add(item);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public SortableItem getItem(int position) {
        if (items.size() > position) {
            return (SortableItem) items.get(position);
        }
        return null;
    }

    @Override
    public View getView(int position, View rowView, ViewGroup parent) {
        LanguageViewHolder holder;
        SortableItem item = getItem(position);
        if (rowView == null) {
            holder = new LanguageViewHolder();
            rowView = holder.createView();
            rowView.setTag(holder);
        } else {
            holder = (LanguageViewHolder) rowView.getTag();
        }
        holder.bind(item);
        return rowView;
    }

    /**
     * Returns the internal list itself, so changes made through it skip notifyDataSetChanged.
     */
    public List getItems() {
        return this.items;
    }

    /**
     * Removes the first element equal to the item and refreshes the rows.
     */
    public void removeItem(SortableItem item) {
        this.items.remove(item);
        notifyDataSetChanged();
    }

    public void setItems(List items) {
        // Copies the caller's list, so later changes to that list do not reach the adapter.
        this.items = new ArrayList(items);
        notifyDataSetChanged();
    }

    public AdapterLearningLanguages(UserSessionContext profile, Context context, boolean deleteMode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.profile = profile;
        this.deleteMode = deleteMode;
    }

    /**
     * These accessors give the inner holder the adapter's inflater, items, delete mode, profile
     * and context.
     */
    static LayoutInflater inflaterOf(AdapterLearningLanguages adapter) {
        return adapter.inflater;
    }

    static List itemsOf(AdapterLearningLanguages adapter) {
        return adapter.items;
    }

    static boolean isDeleteModeOf(AdapterLearningLanguages adapter) {
        return adapter.deleteMode;
    }

    static UserSessionContext profileOf(AdapterLearningLanguages adapter) {
        return adapter.getProfile();
    }

    static Context contextOf(AdapterLearningLanguages adapter) {
        return adapter.context;
    }
}
