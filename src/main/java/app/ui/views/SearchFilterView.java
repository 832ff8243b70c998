/*
 * Drives a search-filter panel: it binds the filter rows of an inflated layout, keeps a working
 * UserSearchFilter in step with what those rows show, and hands a finished filter to a
 * FilterListener when the OK button is pressed. Each row opens a picker whose view is given to the
 * listener's showPicker; the picker's callback writes the choice into the working filter, redraws
 * the row and asks the listener to refresh. setFilter works the other way, loading a filter into
 * the rows and fetching country, language and interest catalogs through getOrLoad, with late
 * results posted onto the session handler. The constructor must create the ModelSearch before
 * bindViews, and bindViews must call setFilter before anything reads the working filter.
 */
package app.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.common.ui.controls.ControlSearchCompleteTextView;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.help_classes.LanguageUtils;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.alive.help_classes.UserSearchFilter;
import com.daltador.alive.help_classes.refactor.BaseService;
import com.daltador.alive.help_classes.refactor.CatalogsService;
import com.daltador.alive.help_classes.refactor.service.CountryService;
import com.daltador.alive.help_classes.refactor.service.InterestsService;
import com.daltador.alive.help_classes.refactor.service.LanguageService;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.models.ModelCountry;
import com.daltador.alive.models.ModelInterest;
import com.daltador.alive.models.ModelLanguage;
import com.daltador.alive.models.ModelSearch;
import app.catalog2.ContentRepository;
import app.search3.SearchProviders;
import app.search3.SearchFactory;
import app.search3.SearchResults;
import app.picker.GenderPicker;
import app.content.ChatCellLayouts;
import app.region.picker.RegionInfo;
import app.region.picker.NumberRangeDialog;
import app.region.picker.SelectionHolder;
import app.region.picker.RegionPickerPage;
import app.core2.AppConfig;
import app.header.HeaderHelper;
import keyboard.ViewKeyboardHolder;
import catalog.CatalogItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Binds the filter form, reacts to its buttons and text field, and receives gender choices from
 * the selector built in bindViews.
 */
public class SearchFilterView extends PalsFilterBinder implements TextWatcher, View.OnClickListener,
    GenderPicker.GenderListener
{

  /**
   * Layout passed to the constructor; setRootVisible toggles the child with id R.id.root inside
   * it, not this view itself.
   */
  private final View root;
  private final Context context;
  private HeaderHelper headerHelper;
  private ImageView filterButton;
  private View clearButton;
  private ControlSearchCompleteTextView searchText;

  /**
   * Working filter edited in place by every picker callback and by onGenderSelected; buildFilter
   * and copyFilter hand out the result of UserSearchFilter.copy on it rather than the field.
   */
  private UserSearchFilter filter;
  /**
   * Receiver of pickers, refreshes and submitted filters; while it is null, onClick ignores every
   * button and the pickers do not open.
   */
  private FilterListener listener;
  private GenderPicker orderSelector;

  private ModelSearch search;
  private String userLocale;
  /**
   * Catalog lookups rebuilt on each setFilter call and used only there to turn stored UIDs back
   * into catalog items.
   */
  private SearchProviders catalog;

  private View learningLanguageRow;
  private View fluentLanguageRow;
  private View nationalityRow;
  private View interestsRow;
  private View canHelpRow;
  private View locationRow;

  private ModelInterest selectedInterest;
  private CompoundButton hideLowTrustCheck;
  private TextView ageText;
  /**
   * Range preselected when the age dialog opens; setAgeRange replaces it after each pick or
   * setFilter call.
   */
  private Pair<Integer, Integer> ageRange = new Pair<>(18, 70);
  private RegionPickerPage helpPicker;
  private RegionInfo selectedHelp;

  public SearchFilterView(View root, UserSessionContext userSession, FilterListener listener)
  {
    super(userSession);
    this.listener = listener;
    this.context = root.getContext();
    this.root = root;
    // The ModelSearch must exist before bindViews, which asks it for the suggestion adapter of the
    // search field.
    this.search = new ModelSearch(0, userSession);
    bindViews(root);
    // Loads stored searches after the views are bound, so the adapter already attached to the
    // field can show them.
    initSearch();
  }

  /**
   * True when the catalog item's UID equals the stored language UID; used by applyLanguages to
   * find each selected language.
   */
  private static Boolean matchLanguage(String lng, CatalogItem c)
  {
    return c.getUID().equals(lng);
  }

  private static Boolean matchCountry(String lng, CatalogItem c)
  {
    return c.getUID().equals(lng);
  }

  /**
   * Adds one interest view per item, each cast to ModelInterest, sized to its content and as tall
   * as the container; static, so it takes its context from ContextHelper.
   */
  private static void fillInterests(ViewGroup container, List<CatalogItem> interests)
  {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
    for (CatalogItem i : interests)
    {
      InterestItemHolder vh = new InterestItemHolder(ContextHelper.getContext());
      vh.bindInterest((ModelInterest) i);
      vh.setValueColor(ContextHelper.getColor(R.color.lrp_orange18));
      container.addView(vh.getView(), params);
    }
  }

  private void initSearch()
  {
    search.loadSearches();
  }

  /**
   * Clears every row of the form back to its empty state and then replaces the working filter with
   * a new UserSearchFilter, so earlier picks are dropped from the filter too; the listener is not
   * notified.
   */
  private void reset()
  {
    orderSelector.selectByGender(ChatCellLayouts.Gender.NONE);
    searchText.setText("");
    ageText.setText(ContextHelper.getString(R.string.any));
    ageText.setTag(new Pair<>(-1, -1));
    selectedInterest = null;
    showInterests(interestsRow, new ArrayList<>());
    showCountries(nationalityRow, new ArrayList<>());
    showCountries(locationRow, new ArrayList<>());
    showLanguages(learningLanguageRow, new ArrayList<>());
    showLanguages(fluentLanguageRow, new ArrayList<>());
    // Reset leaves the trust box checked, so buildFilter will use the settings threshold unless
    // the user unchecks it.
    hideLowTrustCheck.setChecked(true);
    showHelpCategory(canHelpRow, null);
    updateClearButton();

    filter = new UserSearchFilter();
  }

  /**
   * Negative bounds mean no limit. Examples: (-1,-1) shows the "any" string, (25,25) shows "25",
   * (18,70) shows "18 - 70", (20,-1) shows "> 20" and (-1,30) shows "< 30".
   */
  private void setAgeRange(Pair<Integer, Integer> ageRange)
  {
    this.ageRange = ageRange;
    // The range is also kept as the view's tag, matching the (-1,-1) tag set when the row is
    // bound.
    ageText.setTag(ageRange);

    if (ageRange.first < 0 && ageRange.second < 0)
    {
      ageText.setText(ContextHelper.getString(R.string.any));
    }
    else if (ageRange.first >= 0 && ageRange.second >= 0)
    {
      if (ageRange.first.equals(ageRange.second))
      {
        ageText.setText(String.valueOf(ageRange.first));
      }
      else
      {
        ageText.setText(String.format("%s - %s", String.valueOf(ageRange.first),
                                      String.valueOf(ageRange.second)));
      }
    }
    else if (ageRange.first >= 0)
    {
      ageText.setText(String.format("> %s", String.valueOf(ageRange.first)));
    }
    else if (ageRange.second >= 0)
    {
      ageText.setText(String.format("< %s", String.valueOf(ageRange.second)));
    }
  }

  private void setRootVisible(boolean visible)
  {
    root.findViewById(R.id.root).setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  /**
   * Shared opener for the multi-select pickers: builds a SearchListDialog with the current
   * selection and catalog service, then gives its view to the listener with the state bundle. Does
   * nothing when no listener is set or the row view is null.
   */
  private void openPicker(View initialView, String label, Set<String> selectedItems,
      BaseService service, SearchListDialog.SearchListListener listener)
  {
    if (this.listener == null || initialView == null)
    {
      return;
    }
    SearchListDialog searchPicker = new SearchListDialog(initialView, label, selectedItems,
                                                         3,
                                                         service, listener);
    this.listener.showPicker(searchPicker.getView(), makeStateBundle());
  }

  /**
   * Turns country UIDs into catalog items by looking each one up in the loaded results, keeping
   * the order of the UID array, then redraws the given row with them.
   */
  private void applyCountryNames(String[] countries, View initialView,
      SearchResults searchResults)
  {
    List<CatalogItem> selectedCountries = new ArrayList<>();
    for (String uid : countries)
    {
      ModelCountry country = (ModelCountry) Functions.find(searchResults.getItems(),
                                                           (CatalogItem item) -> matchCountry(uid, item));
      selectedCountries.add(country);
    }
    showCountries(initialView, selectedCountries);
  }

  /**
   * Opens a range dialog bounded to 18 through 70, preselected with the current ageRange;
   * ageRangeListener receives the result.
   */
  private void openAgeRangePicker()
  {
    if (listener == null)
    {
      return;
    }

    NumberRangeDialog dialog;

    dialog = new NumberRangeDialog(
        LayoutInflater.from(context).inflate(R.layout.control_range, null),
        18,
        70,
        true,
        ageRangeListener);
    dialog.setSelectedRange(ageRange.first, ageRange.second);

    this.listener.showPicker(dialog.getRootView(), makeStateBundle());
  }

  /**
   * Called on every text change and after reset or setFilter, so the clear icon appears only while
   * the search field holds text.
   */
  private void updateClearButton()
  {
    if (searchText.getText().length() > 0)
    {
      clearButton.setVisibility(View.VISIBLE);
    }
    else
    {
      clearButton.setVisibility(View.GONE);
    }
  }

  /**
   * Opens the help-category picker preselected with the filter's current mineVo; the inflated
   * local view shadows the root field and becomes the picker's page.
   */
  private void openHelpPicker(View anchor)
  {
    if (listener == null)
    {
      return;
    }

    View root = LayoutInflater.from(context).inflate(R.layout.controller_need_help_with, null);

    helpPicker = new RegionPickerPage(getProfile(),
                                      root,
                                      filter.getMineVo(),
                                      new RegionPickerPage.PickListener()
                                      {
                                        @Override
                                        public void onRegionPicked(RegionInfo result)
                                        {
                                          // The pick is written to the filter before the row is
                                          // redrawn, so a refresh triggered next already sees it.
                                          filter.setMineVo(result);
                                          showHelpCategory(anchor, result);
                                          if (listener != null)
                                          {
                                            listener.refresh();
                                          }
                                        }

                                        // Cancel clears the displayed category and selectedHelp,
                                        // but only while a listener is set.
                                        // filter.getMineVo() keeps its earlier value.
                                        @Override
                                        public void cancel()
                                        {
                                          if (listener != null)
                                          {
                                            listener.refresh();
                                            showHelpCategory(anchor, null);
                                          }
                                        }
                                      });

    listener.showPicker(root, makeStateBundle());
  }

  /**
   * Only the first item of the list becomes the selected interest and is drawn in the interests
   * row; a null or empty list leaves the current selection and row as they were.
   */
  private void applyInterests(List<CatalogItem> items)
  {
    if (items != null && !items.isEmpty())
    {
      selectedInterest = (ModelInterest) items.get(0);
      showInterest(interestsRow, selectedInterest);
    }
  }

  private void applyFluentLanguages(String[] languages, SearchResults searchResults)
  {
    applyLanguages(languages, fluentLanguageRow, searchResults);
  }

  /**
   * Catalog callbacks may arrive off the view's thread, so the row update is posted onto the
   * session handler instead of run in place.
   */
  private void postFluentLanguages(String[] languages, SearchResults searchResults)
  {
    getProfile().getHandler().post(() -> applyFluentLanguages(languages, searchResults));
  }

  private void applyLearningLanguages(String[] languages, SearchResults searchResults)
  {
    applyLanguages(languages, learningLanguageRow, searchResults);
  }

  private void postLearningLanguages(String[] languages, SearchResults searchResults)
  {
    getProfile().getHandler().post(() -> applyLearningLanguages(languages, searchResults));
  }

  /**
   * Opens the multi-select language picker for spoken languages, preselected with the UIDs already
   * in the filter.
   */
  private void openFluentPicker(View initialView, String label)
  {
    SearchListDialog.SearchListListener listener = new SearchListDialog.SearchListListener()
    {
      @Override
      public void onSelected(List<CatalogItem> items)
      {
        // Stores only the UIDs of the chosen languages in the filter, then redraws the row from
        // the full items.
        filter.setFluentLanguages(
            Functions.map((List<?>) items, (i) -> ((ModelLanguage) i).getUID()).toArray(new String[0]));
        showLanguages(initialView, items);
        // Reuses cancel so a completed pick also asks the listener to refresh.
        cancel();
      }

      @Override
      public void cancel()
      {
        if (SearchFilterView.this.listener != null)
        {
          SearchFilterView.this.listener.refresh();
        }
      }
    };
    // The language service gets an empty filter list before it is handed to the picker.
    BaseService service = CatalogsService.getService(LanguageService.class)
        .setFilter(new ArrayList<>());
    Set<String> fluentLangs = new HashSet<>(
        Arrays.asList(filter.getFluentLanguages()));

    openPicker(initialView, label, fluentLangs, service, listener);
  }

  /**
   * Shows a progress view in the interests row until the content repository reports it is loaded,
   * then swaps in the text view; returns quietly if the row is not bound yet.
   */
  private void updateInterestsState()
  {
    if (interestsRow == null)
    {
      return;
    }

    View progress = interestsRow.findViewById(R.id.progress);
    View text = interestsRow.findViewById(R.id.txt);
    if (getSession().isLoaded())
    {
      text.setVisibility(View.VISIBLE);
      progress.setVisibility(View.GONE);
    }
    else
    {
      progress.setVisibility(View.VISIBLE);
      text.setVisibility(View.GONE);
    }
  }

  /**
   * Opens the single-choice interest picker; it needs a listener, a row view and a session
   * profile, and returns without showing anything when any of them is missing.
   */
  private void openInterestPicker(View initialView, String label)
  {
    if (listener == null || initialView == null)
    {
      return;
    }

    UserSessionContext userSession = getProfile();

    if (userSession == null)
    {
      return;
    }

    BaseService interestsService = CatalogsService.getService(InterestsService.class);
    SearchPicker.SearchListener searchListener = new SearchPicker.SearchListener()
    {
      @Override
      public void onResult(Object o)
      {
        onInterestSelected((ModelInterest) o);
      }

      public void onInterestSelected(ModelInterest interest)
      {
        selectedInterest = interest;
        // Only one interest is kept, and the filter stores its short name, not its UID.
        filter.setInterests(new String[]{interest.getShortName()});
        showInterest(initialView, selectedInterest);
        cancel();
      }

      @Override
      public void cancel()
      {
        if (SearchFilterView.this.listener != null)
        {
          SearchFilterView.this.listener.refresh();
        }
      }
    };

    SearchPicker searchAndPickInterests = new SearchPicker(initialView,
                                                           label,
                                                           interestsService,
                                                           searchListener);

    listener.showPicker(searchAndPickInterests.getRoot(), makeStateBundle());
  }

  /**
   * Same lookup as applyCountryNames but for languages: each UID is matched by matchLanguage
   * against the loaded items, in array order, and the row is redrawn.
   */
  private void applyLanguages(String[] languages, View initialView,
      SearchResults searchResults)
  {
    List<CatalogItem> selectedLanguages = new ArrayList<>();
    for (String uid : languages)
    {
      ModelLanguage lang = (ModelLanguage) Functions.find(searchResults.getItems(),
                                                          (CatalogItem item) -> matchLanguage(uid, item));
      selectedLanguages.add(lang);
    }
    showLanguages(initialView, selectedLanguages);
  }

  /**
   * Same flow as openFluentPicker, but reads and writes the learning-language list of the filter.
   */
  private void openLearningPicker(View initialView, String label)
  {
    SearchListDialog.SearchListListener listener = new SearchListDialog.SearchListListener()
    {
      @Override
      public void onSelected(List<CatalogItem> items)
      {
        filter.setLearningLanguages(
            Functions.map((List<?>) items, (i) -> ((ModelLanguage) i).getUID()).toArray(new String[0]));
        showLanguages(initialView, items);
        cancel();
      }

      @Override
      public void cancel()
      {
        if (SearchFilterView.this.listener != null)
        {
          SearchFilterView.this.listener.refresh();
        }
      }
    };
    BaseService service = CatalogsService.getService(LanguageService.class)
        .setFilter(new ArrayList<>());
    Set<String> learningLangs = new HashSet<>(
        Arrays.asList(filter.getLearningLanguages()));

    openPicker(initialView, label, learningLangs, service, listener);
  }

  /**
   * Country picker for the current-location row; the chosen UIDs go to setCurrentLocations.
   */
  private void openCountryPicker(View initialView, String label)
  {
    SearchListDialog.SearchListListener listener = new SearchListDialog.SearchListListener()
    {
      @Override
      public void onSelected(List<CatalogItem> items)
      {
        filter.setCurrentLocations(
            Functions.map((List<?>) items, (i) -> ((ModelCountry) i).getUID()).toArray(new String[0]));
        showCountries(initialView, items);
        cancel();
      }

      @Override
      public void cancel()
      {
        if (SearchFilterView.this.listener != null)
        {
          SearchFilterView.this.listener.refresh();
        }
      }
    };
    BaseService service = CatalogsService.getService(CountryService.class);
    Set<String> selectedItems = new HashSet<>(Arrays.asList(filter.getCurrentLocations()));
    openPicker(initialView, label, selectedItems, service, listener);
  }

  /**
   * Country picker for the nationality row; it shares the country service with the location picker
   * but keeps its own list in the filter.
   */
  private void openNationalityPicker(View initialView, String label)
  {
    SearchListDialog.SearchListListener listener = new SearchListDialog.SearchListListener()
    {
      @Override
      public void onSelected(List<CatalogItem> items)
      {
        filter.setNationalities(
            Functions.map((List<?>) items, (i) -> ((ModelCountry) i).getUID()).toArray(new String[0]));
        showCountries(initialView, items);
        cancel();
      }

      @Override
      public void cancel()
      {
        if (SearchFilterView.this.listener != null)
        {
          SearchFilterView.this.listener.refresh();
        }
      }
    };

    BaseService service = CatalogsService.getService(CountryService.class);
    Set<String> selectedItems = new HashSet<>(Arrays.asList(filter.getNationalities()));
    openPicker(initialView, label, selectedItems, service, listener);
  }

  private ContentRepository getSession()
  {
    return getProfile().getContentRepository();
  }

  /**
   * Every picker is shown with a new bundle holding the integer 3 under the key "State".
   */
  private Bundle makeStateBundle()
  {
    Bundle bundle = new Bundle();
    bundle.putInt("State", 3);

    return bundle;
  }

  private ModelSearch getSearch()
  {
    return search;
  }

  /**
   * Callbacks the panel needs from its host: submitFilter receives the built filter, showPicker
   * displays a picker view, and refresh is called after a picker closes or changes a value.
   */
  public interface FilterListener
  {
    void submitFilter(UserSearchFilter filter);

    void showPicker(View view, Bundle bundle);

    void refresh();
  }

  /**
   * Starts from a copy of the working filter and adds the current search text and trust threshold.
   * The analytics call gets the copy before those two fields are written into it.
   */
  private UserSearchFilter buildFilter()
  {
    UserSearchFilter filter = copyFilter();

    sendFilterAnalytics(filter, "From Form");

    filter.setText(searchText.getText().toString());
    // A checked box uses the settings status code as threshold; unchecked uses 0.
    filter.setTrustThreshold(hideLowTrustCheck.isChecked() ? getSettings().getStatusCode() : 0);

    // The typed text is added to the saved searches only when saving is enabled in the local
    // store.
    if (AppConfig.getInstance().getLocalStore().isSaveSearchEnabled())
    {
      getSearch().writeNew(filter.getText());
    }

    return filter;
  }

  /**
   * Wires every button and row of the layout to its handler and draws each row in its empty state;
   * the row setup must come before setFilter, which redraws those rows.
   */
  private void bindViews(View root)
  {
    root.findViewById(R.id.btnReset).setOnClickListener(this);
    root.findViewById(R.id.btnOk).setOnClickListener(this);
    filterButton = root.findViewById(R.id.btnFilter);
    filterButton.setOnClickListener(this);
    userLocale = LanguageUtils.getUserLanguage(getProfile());

    headerHelper = new HeaderHelper(root);
    // The selection holder reports gender choices back through onGenderSelected.
    orderSelector = new SelectionHolder(root, this).initAllButton();

    searchText = root.findViewById(R.id.txtSearch);
    searchText.addTextChangedListener(this);
    // Done and Next on the keyboard are routed to onEditorAction, which hides the keyboard.
    searchText.setOnEditorActionListener(SearchFilterView.this::onEditorAction);
    searchText.setAdapter(search.getAdapter(searchText.getContext()));

    clearButton = root.findViewById(R.id.imgCancel);
    clearButton.setOnClickListener(this);

    updateClearButton();

    String fluentLabel = getLabel(R.id.fluentLanguage);
    fluentLanguageRow = findRow(R.id.fluentLanguage, root);
    fluentLanguageRow.setOnClickListener((row) -> onFluentClicked(fluentLabel, row));
    showLanguages(fluentLanguageRow, null);

    String learningLabel = getLabel(R.id.learningLanguage);
    learningLanguageRow = findRow(R.id.learningLanguage, root);
    learningLanguageRow.setOnClickListener((row) -> onLearningClicked(learningLabel, row));
    showLanguages(learningLanguageRow, null);

    String nationalityLabel = getLabel(R.id.nationality);
    nationalityRow = findRow(R.id.nationality, root);
    nationalityRow.setOnClickListener((row) -> onNationalityClicked(nationalityLabel, row));
    showCountries(nationalityRow, null);

    String interestsLabel = getLabel(R.id.interests);
    interestsRow = findRow(R.id.interests, root);
    interestsRow.setOnClickListener((row) -> onInterestsClicked(interestsLabel, row));
    showInterests(interestsRow, new ArrayList<>());

    String locationLabel = getLabel(R.id.currentLocation);
    locationRow = findRow(R.id.currentLocation, root);
    locationRow.setOnClickListener((row) -> onLocationClicked(locationLabel, row));
    showCountries(locationRow, null);

    // The age row keeps its display view in ageText so setAgeRange can update it later.
    View row = findRow(R.id.ageGroup, root);
    ageText = row.findViewById(R.id.txtValue);
    ageText.setText(ContextHelper.getString(R.string.any));
    ageText.setTag(new Pair<>(-1, -1));
    row.setOnClickListener(this::onAgeClicked);

    hideLowTrustCheck = findRow(R.id.hideLowTrustScore, root).findViewById(R.id.chkButton);

    // The filter is still null here, so setFilter only builds the catalog and installs an empty
    // UserSearchFilter. It must run before the filter.getMineVo() call below, which would
    // otherwise hit a null filter.
    setFilter(filter);
    updateInterestsState();

    row = findRow(R.id.iCanHelp, root);
    ControlTextView value = row.findViewById(R.id.txtValue);
    value.setText(ContextHelper.getString(R.string.any));
    canHelpRow = row;
    canHelpRow.setOnClickListener(this::onCanHelpClicked);
    // Reads the filter installed by setFilter above.
    showHelpCategory(canHelpRow, filter.getMineVo());
  }

  /**
   * The filter row with the given id under root.
   */
  private View findRow(int rowResId, View root)
  {
    return root.findViewById(rowResId);
  }

  /**
   * Hands the countries and a fill callback to showValueList; fillCountries draws one flag per
   * country.
   */
  private void showCountries(View initialView, List<CatalogItem> countries)
  {
    showValueList(initialView,
              countries,
              (vg, i) -> fillCountries(vg, i));
  }

  /**
   * Wraps one interest in a list for showInterests; a null row or interest leaves the row
   * unchanged.
   */
  private void showInterest(View initialView, ModelInterest interest)
  {
    if (initialView == null || interest == null)
    {
      return;
    }

    List<CatalogItem> interests = new ArrayList<>();
    interests.add(interest);
    showInterests(initialView, interests);
  }

  private void showInterests(View initialView, List<CatalogItem> interests)
  {
    showValueList(initialView,
              interests,
              (vg, i) -> fillInterests(vg, i));
  }

  private void showLanguages(View initialView, List<CatalogItem> languages)
  {
    showValueList(initialView,
              languages,
              (vg, i) -> fillLanguages(vg, i));
  }

  /**
   * Draws the help category row from regionInfo; passing null clears both the field and the
   * displayed value.
   */
  private void showHelpCategory(View initialView, RegionInfo regionInfo)
  {
    // Set first because fillHelpCategory reads this field, not the list passed to showValueList.
    selectedHelp = regionInfo;
    List<RegionInfo> categories = Functions.listOf(regionInfo);
    showValueList(initialView,
              categories,
              (vg, i) -> fillHelpCategory(vg, i));
  }

  /**
   * Done and Next hide the keyboard and consume the action; any other action returns false so the
   * field's default handling runs.
   */
  private boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent)
  {
    if (actionId == EditorInfo.IME_ACTION_DONE
        || actionId == EditorInfo.IME_ACTION_NEXT)
    {
      hideKeyboard();
      return true;
    }

    return false;
  }

  @Override
  public void afterTextChanged(Editable s)
  {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after)
  {
  }

  /**
   * Icon for each filter row id; ids not listed here get null.
   */
  @Override
  Integer getIconResId(int rowResId)
  {
    if (rowResId == R.id.fluentLanguage)
    {
      return R.drawable.ic_filter_fluent_lang;
    }

    if (rowResId == R.id.learningLanguage)
    {
      return R.drawable.ic_filter_learning_language;
    }

    if (rowResId == R.id.nationality)
    {
      return R.drawable.ic_filter_nationality;
    }

    if (rowResId == R.id.currentLocation)
    {
      return R.drawable.ic_filter_current_location;
    }

    if (rowResId == R.id.ageGroup)
    {
      return R.drawable.ic_filter_age;
    }

    if (rowResId == R.id.interests)
    {
      return R.drawable.ic_filter_intrerests;
    }

    if (rowResId == R.id.iCanHelp)
    {
      return R.drawable.ic_filter_category;
    }

    if (rowResId == R.id.hideLowTrustScore)
    {
      return R.drawable.ic_filter_trust;
    }

    return null;
  }

  /**
   * The clicked view is not used; the picker always opens on the bound fluentLanguageRow.
   */
  private void onFluentClicked(String label, View initialView)
  {
    openFluentPicker(fluentLanguageRow, label);
  }

  private void onLearningClicked(String label, View initialView)
  {
    openLearningPicker(learningLanguageRow, label);
  }

  private void onNationalityClicked(String label, View initialView)
  {
    openNationalityPicker(nationalityRow, label);
  }

  private void onInterestsClicked(String label, View initialView)
  {
    openInterestPicker(interestsRow, label);
  }

  private void onLocationClicked(String label, View initialView)
  {
    openCountryPicker(locationRow, label);
  }

  private void onAgeClicked(View row)
  {
    openAgeRangePicker();
  }

  private void onCanHelpClicked(View row)
  {
    openHelpPicker(canHelpRow);
  }

  /**
   * The gender choice goes straight into the working filter; no row is redrawn and no refresh is
   * requested.
   */
  @Override
  public void onGenderSelected(ChatCellLayouts.Gender gender)
  {
    filter.setGender(gender);
  }

  /**
   * Each row label ends in a colon except the help-categories one; ids not listed give an empty
   * string.
   */
  @Override
  String getLabel(int rowResId)
  {
    if (rowResId == R.id.fluentLanguage)
    {
      return ContextHelper.getString(R.string.spoken_language) + ":";
    }

    if (rowResId == R.id.learningLanguage)
    {
      return ContextHelper.getString(R.string.learning_language) + ":";
    }

    if (rowResId == R.id.nationality)
    {
      return ContextHelper.getString(R.string.nationality) + ":";
    }

    if (rowResId == R.id.currentLocation)
    {
      return ContextHelper.getString(R.string.current_location) + ":";
    }

    if (rowResId == R.id.ageGroup)
    {
      return ContextHelper.getString(R.string.age_group) + ":";
    }

    if (rowResId == R.id.interests)
    {
      return ContextHelper.getString(R.string.interests) + ":";
    }

    if (rowResId == R.id.iCanHelp)
    {
      return ContextHelper.getString(R.string.help_categories);
    }

    if (rowResId == R.id.hideLowTrustScore)
    {
      return ContextHelper.getString(R.string.hide_low_trust_score_users) + ":";
    }

    return "";
  }

  /**
   * Adds one flag image per country, each as wide as the medium profile flag and as tall as the
   * container. The list is cast through Object, so each element must be a ModelCountry, and each
   * is rebuilt with the user locale before binding.
   */
  private void fillCountries(ViewGroup countryContainer,
      List<CatalogItem> favoriteLanguages)
  {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        context.getResources().getDimensionPixelSize(R.dimen.profile_flag_width_medium),
        LinearLayout.LayoutParams.MATCH_PARENT);
    for (ModelCountry country : (List<ModelCountry>) (Object) favoriteLanguages)
    {
      CountryImageHolder iv = new CountryImageHolder();
      iv.setCountry(ModelCountry.newInstance(country.getItem(), getUserLocale()));
      countryContainer.addView(iv.getImageView(), params);
    }
  }

  /**
   * Same layout as fillCountries, but every language is rebuilt with the user locale and the
   * boolean true before it is bound.
   */
  private void fillLanguages(ViewGroup languageContainer, List<CatalogItem> learningLanguages)
  {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        context.getResources().getDimensionPixelSize(R.dimen.profile_flag_width_medium),
        LinearLayout.LayoutParams.MATCH_PARENT);
    String userLanguage = getUserLocale();
    for (ModelLanguage language : (List<ModelLanguage>) (Object) learningLanguages)
    {
      LanguageImageHolder iv = new LanguageImageHolder();
      iv.bindLanguage(ModelLanguage.newInstance(language.getItem(), true, userLanguage));
      languageContainer.addView(iv.getImageView(), params);
    }
  }

  /**
   * Always adds a single control bound to selectedHelp, so the categories list only controls,
   * through showValueList, whether this is called.
   */
  private void fillHelpCategory(ViewGroup categoryContainer,
      List<RegionInfo> categories)
  {
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.MATCH_PARENT);
    IconTextControl categoryHolder = new IconTextControl(ContextHelper.getContext());
    categoryHolder.bind(selectedHelp);
    categoryHolder.setTextColor(ContextHelper.getColor(R.color.lrp_orange18));
    categoryContainer.addView(categoryHolder.getView(), params);
  }

  /**
   * Posts the nationality update onto the session handler so it runs there instead of inside the
   * catalog callback.
   */
  private void postNationalities(String[] countries, SearchResults searchResults)
  {
    getProfile().getHandler()
        .post(() -> applyNationalities(countries, searchResults));
  }

  private void applyNationalities(String[] countries, SearchResults searchResults)
  {
    applyCountryNames(countries, nationalityRow, searchResults);
  }

  private void applyInterestsFrom(SearchResults searchResults)
  {
    applyInterests(searchResults.getItems());
  }

  /**
   * Posts the interest update onto the session handler, as the other post methods do.
   */
  private void postInterests(SearchResults searchResults)
  {
    getProfile().getHandler().post(() -> applyInterestsFrom(searchResults));
  }

  private void postLocations(String[] countries, SearchResults searchResults)
  {
    getProfile().getHandler().post(() -> applyLocations(countries, searchResults));
  }

  private void applyLocations(String[] countries, SearchResults searchResults)
  {
    applyCountryNames(countries, locationRow, searchResults);
  }

  /**
   * Writes a picked range to both the row and the filter; negative bounds from the dialog are
   * stored unchanged as no limit.
   */
  private NumberRangeDialog.RangeCallback ageRangeListener =
      new NumberRangeDialog.RangeCallback()
      {
        @Override
        public void onRangeSelected(Pair<Integer, Integer> range)
        {
          setAgeRange(range);
          filter.setAgeFrom(range.first);
          filter.setAgeTo(range.second);
        }

        @Override
        public void cancel()
        {
          if (listener != null)
          {
            listener.refresh();
          }
        }
      };

  /**
   * Failures while hiding the soft keyboard are logged and not rethrown, so callers like onClick
   * carry on.
   */
  public void hideKeyboard()
  {
    try
    {
      ViewKeyboardHolder.hideSoftInput(searchText);
    }
    catch (Exception e)
    {
      LogHelper.error(e);
    }
  }

  /**
   * Reapplies the working filter through setFilter, redrawing every row from it; does nothing
   * while the filter is null.
   */
  public void refresh()
  {
    if (this.filter != null)
    {
      setFilter(filter);
    }
  }

  /**
   * Loads a filter into the form. The working filter becomes a copy of newFilter; if that copy is
   * null an empty filter is installed and the rows are left untouched. Otherwise each stored value
   * is pushed into its row.
   */
  public void setFilter(UserSearchFilter newFilter)
  {
    this.filter = UserSearchFilter.copy(newFilter);

    UserSessionContext session = getProfile();
    catalog = SearchFactory.create()
        .withInterests(session)
        .withCountries(session)
        .withExcludingLanguages(session, new ArrayList<>())
        .withLanguages(session);

    if (this.filter == null)
    {
      this.filter = new UserSearchFilter();
      return;
    }

    // Empty text and a null gender keep what the field and selector already show rather than
    // clearing them.
    if (!TextUtils.isEmpty(newFilter.getText()))
    {
      searchText.setText(newFilter.getText());
    }

    if (newFilter.getGender() != null)
    {
      orderSelector.setSelection(newFilter.getGender());
    }

    {
      String[] locations = newFilter.getCurrentLocations();
      if (locations.length != 0)
      {
        // getOrLoad may return the loaded results at once; when it returns null the row is filled
        // only later, through the callback and the handler post.
        SearchResults searchResults = catalog.getCountries()
            .getOrLoad((r) -> postLocations(locations, (SearchResults) r));
        if (searchResults != null)
        {
          applyCountryNames(locations, locationRow, searchResults);
        }
      }
    }

    {
      String[] nationalities = newFilter.getNationalities();
      if (nationalities.length != 0)
      {
        SearchResults searchResults = catalog.getCountries()
            .getOrLoad((r) -> postNationalities(nationalities, (SearchResults) r));
        if (searchResults != null)
        {
          applyCountryNames(nationalities, nationalityRow, searchResults);
        }
      }
    }

    // Any stored interest triggers a catalog load; the row then shows the first item of the loaded
    // interest list.
    if (!Arrays.asList(newFilter.getInterests()).isEmpty())
    {
      SearchResults searchResults = catalog.getInterests()
          .getOrLoad((r) -> postInterests((SearchResults) r));
      if (searchResults != null)
      {
        applyInterests(searchResults.getItems());
      }
    }

    {
      String[] languages = newFilter.getFluentLanguages();
      if (languages.length != 0)
      {
        SearchResults searchResults = catalog.getLanguages()
            .getOrLoad((r) -> postFluentLanguages(languages, (SearchResults) r));
        if (searchResults != null)
        {
          applyLanguages(languages, fluentLanguageRow, searchResults);
        }
      }
    }

    {
      String[] languages = newFilter.getLearningLanguages();
      if (languages.length != 0)
      {
        // Learning languages are looked up in the excluding-languages catalog built with an empty
        // exclusion list.
        SearchResults searchResults = catalog.getExcludingLanguages()
            .getOrLoad((r) -> postLearningLanguages(languages, (SearchResults) r));
        if (searchResults != null)
        {
          applyLanguages(languages, learningLanguageRow, searchResults);
        }
      }
    }

    // Uses the field, which copies newFilter at this point because of the assignment above.
    showHelpCategory(canHelpRow, filter.getMineVo());

    // Age bounds come from newFilter, so stored negative bounds show as "any" or as one-sided
    // ranges.
    setAgeRange(new Pair<>(newFilter.getAgeFrom(), newFilter.getAgeTo()));

    updateClearButton();

    // The box is checked when the stored threshold reaches the settings status code. Example: with
    // a status code of 3, a threshold of 0 leaves it unchecked and 3 or more checks it.
    int trustThreshold = filter.getTrustThreshold();
    int defaultThreshold = getSettings().getStatusCode();
    hideLowTrustCheck.setChecked(trustThreshold >= defaultThreshold);
  }

  public String getUserLocale()
  {
    return userLocale;
  }

  /**
   * Hands out UserSearchFilter.copy of the working filter; buildFilter adds the form's text and
   * threshold on top of it.
   */
  public UserSearchFilter copyFilter()
  {
    return UserSearchFilter.copy(filter);
  }

  /*
   * На пуше фильтра нужно скрыть поле ввода с помощью setRootVisible.
   * На кнопку фильтра показывать это поле
  * */
  @Override
  public void onClick(View v)
  {
    // Without a listener no button does anything, including reset and clear.
    if (listener == null)
    {
      return;
    }

    int id = v.getId();
    if (id == R.id.btnReset)
    {
      reset();
    }
    else if (id == R.id.btnFilter)
    {
      setRootVisible(true);
      hideKeyboard();
      filterButton.setVisibility(View.INVISIBLE);
    }
    else if (id == R.id.btnOk)
    {
      setRootVisible(false);
      hideKeyboard();
      filterButton.setVisibility(View.VISIBLE);
      listener.submitFilter(buildFilter());
    }
    else if (id == R.id.imgCancel)
    {
      // Setting empty text would also hide the clear icon through onTextChanged; it is hidden here
      // directly as well.
      searchText.setText("");
      clearButton.setVisibility(View.GONE);
    }
  }

  /**
   * Each edit of the search text updates the clear icon's visibility.
   */
  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count)
  {
    updateClearButton();
  }
}
