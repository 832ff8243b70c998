/*
 * Shows a medal's levels as a horizontally paged, snapping carousel, with a second horizontal list
 * of indicators below it and left/right arrow buttons. onLoadContent reads the medal id, name and
 * level from the intent and registers the LiveData observer. It then asks MedalViewModel to load
 * the detail. When the result arrives, handleMedalList fills both adapters and posts a
 * ScrollToMedalTask that pages to the item matching the requested level. From then on, each scroll
 * of the carousel works out the centred item, which drives currentIndex, arrow visibility and the
 * highlighted indicator. The arrow clicks move currentIndex by one within 0..maxIndex.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.daltador.alive.R;
import com.daltador.alive.adapters.AdapteMedalActvityDetail;
import com.daltador.alive.adapters.AdapteMedalDetail;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.retrofit.module.MedalWearListModule;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.StatusBarUtil;
import com.daltador.alive.help_live.SystemBarHelper;
import com.daltador.alive.mvvm.MedalViewModel;

import java.util.ArrayList;

public class ActivityMedalInfo extends HPLifecycleActivityBase implements View.OnClickListener {
    /**
     * Left package-private because ScrollToMedalTask calls smoothScrollToPosition on it from
     * outside this class.
     */
    RecyclerView medalRecycler;
    private MedalViewModel viewModel;
    private AdapteMedalDetail medalAdapter;
    /**
     * Adapter for the indicator row; its items' show flags mark which page is current, and
     * selectItem rewrites them.
     */
    private AdapteMedalActvityDetail detailAdapter;
    private ControlTextView nameText;
    private RecyclerView indicatorRecycler;
    private FrameLayout leftButton;
    private FrameLayout rightButton;
    /**
     * Index of the last medal item, set to list size minus one in handleMedalList, so an empty
     * list gives -1. The scroll listener compares positions against it to hide the right arrow,
     * and onClick uses it to stop forward paging.
     */
    int maxIndex = 0;


    private int medalId = 0;
    /**
     * The level from the launching intent; ScrollToMedalTask compares it with each item's medal
     * level to pick the starting page.
     */
    int medalLevel = 0;
    private String medalName = "";
    /**
     * True whenever the carousel's scroll state is anything other than idle (state 0), false once
     * it settles.
     */
    private boolean scrolling = false;
    /**
     * Page index that the arrows step from. onClick changes it before scrolling, and the scroll
     * listener then overwrites it with the adapter position of the child actually nearest the
     * centre.
     */
    int currentIndex = 0;

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext accountSession) {
        // The status bar is made transparent with light icons, so the top view's margin below is
        // pushed down by the status bar height to keep content from drawing under it.
        setContentView(R.layout.dialog_new_medal_info);
        StatusBarUtil.from(this).setLightStatusBar(true).setTransparentStatusbar(true).process();
        this.viewModel = new ViewModelProvider(this).get(MedalViewModel.class);

        // Adjust top margin for status bar



        ((LinearLayout.LayoutParams) findViewById(R.id.viewTop).getLayoutParams()).topMargin = SystemBarHelper.getStatusBarHeight(this);

        // The back button and both arrows share this activity's onClick, which tells them apart by
        // view id.
        View closeButton = findViewById(R.id.ivBack);
        medalRecycler = (RecyclerView) findViewById(R.id.rvData);
        nameText = (ControlTextView) findViewById(R.id.tvName);

        this.indicatorRecycler = (RecyclerView) findViewById(R.id.rvIndicator);
            // Initialize navigation buttons
        leftButton = (FrameLayout) findViewById(R.id.flLeft);
        rightButton = (FrameLayout) findViewById(R.id.flRight);
        closeButton.setOnClickListener(this);
        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);

        // Initialize RecyclerViews and observe data
        initRecyclers();
        // The observer is registered before loadMedalDetail is called, so the result of that
        // request is delivered to handleMedalList.
        observeMedals();

        // Check if we have an intent with medal data
        if (getIntent() == null) {
            // Without an intent no id is read and no load is started, leaving both lists empty.
            return;
        }

        // Load medal data from intent
        this.medalId = getIntent().getIntExtra("sId", 0);
        this.medalName = getIntent().getStringExtra("Name");
        this.medalLevel = getIntent().getIntExtra("Level", 0);

        this.nameText.setText(this.medalName);
            // Load medal details
        this.viewModel.loadMedalDetail(this.medalId);
    }

    /**
     * Both lists use horizontal LinearLayoutManagers and start with empty adapters that
     * handleMedalList later fills. PagerSnapHelper makes the medal list settle on one item per
     * fling. The scroll listener links the two lists.
     */
    private void initRecyclers() {
        // Initialize main medal RecyclerView

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            medalRecycler.setLayoutManager(linearLayoutManager);
            this.medalAdapter = new AdapteMedalDetail(new ArrayList());
            this.medalAdapter.bindToRecyclerView(medalRecycler);

            PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(medalRecycler);

// Initialize indicator RecyclerView
        LinearLayoutManager indicatorLayoutManager = new LinearLayoutManager(this);
        indicatorLayoutManager .setOrientation(LinearLayoutManager.HORIZONTAL);
            indicatorRecycler.setLayoutManager(indicatorLayoutManager );
            this.detailAdapter = new AdapteMedalActvityDetail(new ArrayList());
            this.detailAdapter.bindToRecyclerView(indicatorRecycler);

            // Set up scroll listener
        medalRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Compared with 0, which is RecyclerView's idle state.
                    ActivityMedalInfo.this.scrolling = newState != 0;
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // The centre test below only runs for a LinearLayoutManager, which
                    // initRecyclers always installs here.
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();

                    // Only handle scroll position for linear layout managers
                    if (layoutManager instanceof LinearLayoutManager) {
                        // Find the item closest to the center of the screen
                        int centerX = recyclerView.getWidth() / 2;
                        int centerY = recyclerView.getHeight() / 2;
                        View closestChild = ActivityMedalInfo.this.findClosestChild(recyclerView, centerX, centerY);

                        if (closestChild != null) {
                            // Get the position of the centered item
                            int position = recyclerView.getChildAdapterPosition(closestChild);

                            // Update navigation button visibility based on position
                            if (position == 0) {
                                // First item - hide left button
                                leftButton.setVisibility(View.GONE);
                                rightButton.setVisibility(View.VISIBLE);
                            } else {
                                // Example with three medals: maxIndex is 2, so position 2 hides
                                // the right arrow and position 1 shows both.
                                if (position == ActivityMedalInfo.this.maxIndex) {
                                    // Last item - hide right button
                                    rightButton.setVisibility(View.GONE);
                                    leftButton.setVisibility(View.VISIBLE);
                                } else {
                                    // Middle items - show both buttons
                                    rightButton.setVisibility(View.VISIBLE);
                                    leftButton.setVisibility(View.VISIBLE);
                                }
                            }

                            // Update current index and selection
                            currentIndex = position;
                            selectItem(position);
                        }
                    }
                }
            });
    }

    /**
     * Acts only when getRet() is 0 and both the data and its list are non-null; any other response
     * leaves the current lists as they are. The show flags are reset so that only the first item
     * is marked before the indicator adapter gets the list. The scroll to the requested level is
     * posted 200 ms later instead of run at once.
     */
    private void handleMedalList(MedalWearListModule selectedItemPosition) {
        if (selectedItemPosition.getRet() == 0 && selectedItemPosition.getData() != null && selectedItemPosition.getData().getList() != null) {
            int lastIndex = selectedItemPosition.getData().getList().size() - 1;
            this.maxIndex = lastIndex;
            this.medalAdapter.setNewData(selectedItemPosition.getData().getList());
            int index = 0;
            while (index < selectedItemPosition.getData().getList().size()) {
                MedalWearListModule.ListBean showModule = selectedItemPosition.getData().getList().get(index);
                showModule.setShow(false);
                if (index == 0) {
                    showModule.setShow(true);
                }

                ++index;
            }

            this.detailAdapter.setNewData(selectedItemPosition.getData().getList());
            // The task reads medalLevel and writes currentIndex on this activity when it runs on
            // the main thread.
            this.medalRecycler.postDelayed(new ScrollToMedalTask(this, selectedItemPosition), 200);
        }
    }
    
    /**
     * Marks only the indicator at itemPosition as shown and clears the rest, then refreshes the
     * whole indicator list. An itemPosition outside 0..size-1 leaves every indicator cleared.
     * Example: with four items and itemPosition 2, the flags become false, false, true, false.
     */
    private void selectItem(int itemPosition) {
        int index = 0;
        while (index < this.detailAdapter.getData().size()) {
            MedalWearListModule.ListBean medalItem = this.detailAdapter.getItem(index);
            if (itemPosition == index) {
                medalItem.setShow(true);
            } else {
                medalItem.setShow(false);
            }

            ++index;
        }

        this.detailAdapter.notifyDataSetChanged();
    }
    /**
     * Builds the launch intent under the keys "sId", "Name" and "Level" that onLoadContent reads
     * back.
     */
    public static Intent newIntent(Context context, int medalId, String medalName, int medalLevel) {
        Intent intent = new Intent(context, ActivityMedalInfo.class);
        intent.putExtra("sId",medalId);
        intent.putExtra("Name",medalName);
        intent.putExtra("Level",medalLevel);
        return intent;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.flLeft) {
            // Taps inside the 500 ms window reported by CheckDoubleClickUtil are dropped, so quick
            // repeated taps do not skip several pages.
            if (CheckDoubleClickUtil.getInstance().isDoubleClick(500L)) {
                return;
            }
            // Stops at the first page. The index is changed before the smooth scroll, and the
            // scroll listener later corrects it to the centred child.
            if (this.currentIndex <= 0) {
                return;
            }
            --this.currentIndex;
            this.medalRecycler.smoothScrollToPosition(this.currentIndex);
            return;
        }
        if (id == R.id.flRight) {
            if (CheckDoubleClickUtil.getInstance().isDoubleClick(500L)) {
                return;
            }
            // Stops at maxIndex. With an empty list maxIndex is -1, so 0 >= -1 and forward taps do
            // nothing.
            if (this.currentIndex >= this.maxIndex) {
                return;
            }
            ++this.currentIndex;
            this.medalRecycler.smoothScrollToPosition(this.currentIndex);
        }else if (v.getId() == R.id.ivBack){


            finishWithTransition();
        }
    }
    /**
     * Scans only the children the RecyclerView currently has laid out, and measures the
     * straight-line distance from each child's centre to (centerX, centerY). The distance is cut
     * to an int. Because the comparison is strict, the earliest child wins a tie. With no children
     * the result is null.
     */
    private View findClosestChild(RecyclerView rvList, int centerX, int centerY) {
        View closestChild = null;
        int minDistance = Integer.MAX_VALUE;

        // Iterate through all visible children
        for(int i = 0; i< rvList.getChildCount(); i++) {
            View currentChild = rvList.getChildAt(i);

            // Calculate center position of current child
            int childCenterX = currentChild.getLeft() + (currentChild.getWidth() / 2);
            int childCenterY = currentChild.getTop() + (currentChild.getHeight() / 2);

            // Calculate distance from screen center to child center
            int distance = (int) Math.hypot(childCenterX - centerX, childCenterY - centerY);

            // Update closest child if this one is closer
            if (distance < minDistance) {
                minDistance = distance;
                closestChild = currentChild;
            }
        }

        return closestChild;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
    private void observeMedals() {
        // Each value the view model posts on medalDetailData is handed to handleMedalList while
        // this activity is at least started.
        this.viewModel.medalDetailData.observe(this, applicationStatus -> {
            // Observer for medal details data
            ActivityMedalInfo.this.handleMedalList(applicationStatus);
        });
    }
}
