/*
 * Shows a bottom sheet for one live room with a four-column grid of games and a short rank list,
 * and opens a tapped game in a web container inside the same dialog. The game list, rank list,
 * user level and game code arrive through LiveData observers on an AssetViewModel. onStart starts
 * those loads, after initControls has created the view model and its observers. A game of type 2
 * opens through BsWebview once its code arrives; any other type opens through GameWebHost with a
 * URL built here. The visibility of confirmView is the shared state: GONE means no game is open,
 * and both the Back key and the close button check it. EventBus links this dialog to the rank
 * dialog and to whatever reacts to a game closing.
 */
package com.daltador.alive.game;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltador.alive.R;
import com.daltador.alive.common.data.GlobalData;
import com.daltador.alive.common.data.GlobalDef;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.CheckDoubleClickUtil;
import com.daltador.alive.common.help_classes.HPChatContextHelper;
import com.daltador.alive.common.help_classes.LanguageHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.BsGameCodeModule;
import com.daltador.alive.common.retrofit.module.GameListModule;
import com.daltador.alive.common.retrofit.module.LiveRankListModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.entities.profile.CurrentSession;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvvm.AssetViewModel;
import com.daltador.alive.ui.activities.ActivityRecharge;
import com.google.gson.Gson;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import game.web.GameWebHost;
import game.web.VisibilityListener;

import org.greenrobot.eventbus.ThreadMode;

import events.ShowRechargeEvent;

public class DialogGameList extends DialogFragment implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener {

    public static final String TAG = "live_game_list_dialog";

    /**
     * Argument key for the live room id. newInstance writes it and initControls reads it back, so
     * the id survives the fragment being recreated.
     */
    private static final String LIVE_ID_KEY = "live_uid";
    private String liveUid;

    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewRankSmall;
    private AdapterGameList mAdapter;
    private AdapterRankListSmall mAdapterRankSmall;

    private LinearLayout llGameList;
    private LinearLayout llRankSmall;
    private ImageView ivShowRank;
    private ImageView ivClose;
    private FrameLayout confirmView;
    private FrameLayout roteView;
    private WebView webView;
    private ImageView imgRotate;

    private DialogGameRank rankDialog;

    /**
     * Time of the last Back press forwarded to a type 1 game, in milliseconds. It starts at 0, so
     * the first press is never treated as a double press.
     */
    private long lastClickTime = 0;
    private GameWebHost dlWebview;
    private BsWebview bsWebView;
    /**
     * The game tapped last. It stays null until onItemClick runs, and onBsGameCodeLoaded needs it
     * to know which URL to load.
     */
    private GameListModule.ListDataBean mGameItemBean = null;

    private AssetViewModel viewModel;

    private Gson gson;
    /**
     * Cached user level. onStart seeds it from GlobalData, and onUserSelfLoaded replaces it once
     * the self profile loads.
     */
    private int level;

    public DialogGameList() {
    }



    /**********************************************************************************************
     * Util
     *********************************************************************************************/

    public void closeWebView() {
        // Closing a game closes the whole dialog. The event is posted after dismiss and carries a
        // delay of 500 unless another value is given.
        dismiss();
        EventBus.getDefault().post(new GameDelayOpenEvent());
    }

    public void openWebView() {
        // Runs when the web host reports its page shown. Only the game grid is hidden; the small
        // rank panel keeps its state.
        llGameList.setVisibility(View.GONE);
    }

    /**
     * Type of the game tapped last, 0 before any tap. onDialogKey forwards Back to the page only
     * when this is 1.
     */
    private int mCurrentGameType = 0;

    private void initWebView(){
        dlWebview.init(getActivity().getApplicationContext());
        // A new listener is set on every tap. It routes the page hiding itself to closeWebView,
        // which dismisses this dialog, and the page showing itself to openWebView.
        dlWebview.setListener(new VisibilityListener() {
            @Override
            public void onHide() {
                closeWebView();
            }

            @Override
            public void onShow() {
                openWebView();
            }
        });
        dlWebview.setupWebView(confirmView,webView);
        dlWebview.setLoadingViews(imgRotate,roteView);
    }

    private void initBsWebView(){
        // Unlike the dl path, BsWebview receives this fragment and uses llRankSmall as one of its
        // loading views. The spinner starts at once because the page URL is loaded only after the
        // game code arrives.
        bsWebView.init(getActivity().getApplicationContext(),this);
        bsWebView.setWebView(confirmView,webView);
        bsWebView.setLoadView(imgRotate,roteView,llRankSmall);
        bsWebView.showLoad();
    }



    private void readyOpenWebView() {
        // INVISIBLE keeps both views laid out and takes confirmView out of GONE. From here Back
        // takes the game path in onDialogKey, while ivClose still works until the container turns
        // VISIBLE.
        confirmView.setVisibility(View.INVISIBLE);
        roteView.setVisibility(View.INVISIBLE);
    }
    /**********************************************************************************************
    * SECTION API CALLBACK
    *********************************************************************************************/

    private void onGameListLoaded(GameListModule gameListModule) {
        mAdapter.setNewData(gameListModule.getList());
    }

    private void onRankListLoaded(LiveRankListModule liveRankListModule) {
        mAdapterRankSmall.setNewData(liveRankListModule.getList());
    }

    private void onUserSelfLoaded(UserSelfModule userSelfModule){
        // The level is stored only when the module, self and grade all exist; otherwise the
        // earlier cached value stays.
        if (userSelfModule != null && userSelfModule.getSelf() != null && userSelfModule.getSelf().getGrade() !=null) {
            level = userSelfModule.getSelf().getGrade().getLv();
            // Caching the level lets the next onStart begin from it before the network answers.
            GlobalData.getInstance().putInt(GlobalDef.selfLevelKey, level);
        }
    }

    private void onBsGameCodeLoaded(BsGameCodeModule bsGameCodeModule){
        // The code can only be used for a game that was already tapped. A value arriving before
        // any tap is logged and dropped.
        if(mGameItemBean == null || bsWebView == null){
            Log.e("error","mGameItemBean is null");
            return;
        }
        bsWebView.setCodeModule(bsGameCodeModule,liveUid);
        bsWebView.loadUrl(mGameItemBean.getUrl());
    }

    private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Only the key-up of Back is consumed. Its key-down and every other key return false and
        // fall through to the dialog's default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_UP) {

            // With no game open, Back simply closes the dialog.
            if (confirmView.getVisibility() == View.GONE) {
                this.dismiss();
            } else {
                // Every game whose type is not 1 closes on a single press. This includes types 0
                // and 3, which still open through the dl host.
                if (dlWebview == null || mCurrentGameType != 1){
                    closeWebView();
                }else{
                    // Two presses less than 300 ms apart close the game, and a slower press is
                    // sent to the page as back(). For example, presses at 1000 and 1200 close the
                    // game, while presses at 1000 and 1400 both go to the page.
                    long currentTime = System.currentTimeMillis();
                    if (currentTime - lastClickTime < 300) {
                        lastClickTime = currentTime;
                        closeWebView();
                    } else {
                        lastClickTime = currentTime;
                        dlWebview.evaluateJs("back()");
                    }
                }
            }
            return true;
        } else {
            return false;
        }
    }



    private void loadDLGameUrl(GameListModule.ListDataBean bean){
        // Builds the launch URL by appending a query to the game's base URL. For example, base
        // .../index.html with id 7 and room 123 gives
        // ...index.html?gameid=7&engameid=7&code=<token>&uid=<uid>&bizAppId=1000&language=<lang>&exparams={"live_uid":123}.
        // Debug builds insert online=0 before language.
        String url = bean.getUrl();
        url += "?gameid=" + bean.getId();
        url += "&engameid=" + bean.getId();
        url += "&code=" + HPChatContextHelper.getInstance().getToken();
        url += "&uid=" + CurrentSession.getCurrentSessionHolder().getProfile().getUid();
        url += "&bizAppId=1000";

        if (RetrofitNetwork.isDebug()) {
            url += "&online=0";
        }

        url += "&language=" + LanguageHelper.getLanguageType();
        GameExparam param=new GameExparam();
        // Integer.parseInt throws NumberFormatException if liveUid is null or not a decimal
        // integer, so dl games need a numeric room id from newInstance.
        param.setLive_uid(Integer.parseInt(liveUid));
        // Gson is created on first use and kept for later taps.
        if(gson==null){
            gson=new Gson();
        }
        url += "&exparams=" + gson.toJson(param);
        dlWebview.openUrl(url);
    }

    /**********************************************************************************************
     *  SECTION LIVE CYCLE
     *********************************************************************************************/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onCloseRankDialog receives events for
        // the whole fragment lifetime.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All view lookups and observers are set up here, before onStart starts the loads that
        // feed them.
        initControls(view);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Every key event reaching the dialog goes to onDialogKey. It decides whether Back closes
        // the dialog, closes the game or is passed to the page.
        dialog.setOnKeyListener((DialogInterface.OnKeyListener) (dialog1, keyCode, event)
                -> DialogGameList.this.onDialogKey(dialog1, keyCode, event));

        return dialog;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_game_list, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            // The sheet is anchored to the bottom with a transparent background and dimAmount 0,
            // so content behind it is not darkened. It spans the full screen width and the
            // parent's height.
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(com.daltador.alive.common.R.style.MaterialDialogSheetAnimation);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.dimAmount = 0.0f;
            window.setAttributes(params);
            window.setLayout(My.Device.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Starts from the level cached by an earlier onUserSelfLoaded, or 0 if there is none,
        // until the fresh profile arrives.
        level = GlobalData.getInstance().getInt(GlobalDef.selfLevelKey, 0);

        // These loads run on every start, so returning to the dialog, for example from the
        // recharge activity, reloads all three. Results arrive through the observers registered in
        // initControls.
        viewModel.loadGameList();
        viewModel.loadRankList(liveUid);
        viewModel.loadUserSelf();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // CloseWebGameEvent is posted before unregistering, on every destruction of the fragment,
        // whether or not a game was opened.
        EventBus.getDefault().post(new CloseWebGameEvent());
        EventBus.getDefault().unregister(this);
    }

    protected void initControls(View view) {
        if (getArguments() != null) {
            // liveUid stays null when the dialog was built without newInstance arguments.
            liveUid = getArguments().getString(LIVE_ID_KEY);
        }

        mRecyclerView = view.findViewById(R.id.recycler_view_game);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        mRecyclerView.setLayoutManager(gridLayoutManager);

        // The adapters start empty and are filled by setNewData when data arrives.
        mAdapter = new AdapterGameList(new ArrayList<>());
        mAdapter.bindToRecyclerView(mRecyclerView);
        mAdapter.setOnItemClickListener(this);
        llGameList = view.findViewById(R.id.llGameList);
        llRankSmall = view.findViewById(R.id.llRankSmall);

        //展开排行榜的按钮
        ivShowRank = view.findViewById(R.id.ivShowRank);
        ivClose = view.findViewById(R.id.ivClose);

        confirmView = view.findViewById(R.id.flGameWindow);
        roteView = view.findViewById(R.id.flGameRotate);
        webView = view.findViewById(R.id.WebView);
        imgRotate = view.findViewById(R.id.imageRote);

        //逻辑用的viewModel
        viewModel = new ViewModelProvider(this).get(AssetViewModel.class);
        viewModel.getGameListLiveData().observe(this, (data) -> onGameListLoaded((GameListModule) data));
        // Both containers start GONE, which onDialogKey and the ivClose handler read as no game
        // open.
        confirmView.setVisibility(View.GONE);
        roteView.setVisibility(View.GONE);

        confirmView.setBackgroundColor(Color.TRANSPARENT);
        // setBackgroundColor installs a color drawable, so getBackground is non-null for the alpha
        // call.
        confirmView.getBackground().setAlpha(0);
        // New hosts are created for each view. initWebView or initBsWebView configures one of them
        // when a game is tapped.
        dlWebview = new GameWebHost();
        bsWebView = new BsWebview();

        mRecyclerViewRankSmall = view.findViewById(R.id.recycler_view_rank_small);
        mRecyclerViewRankSmall.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapterRankSmall = new AdapterRankListSmall(new ArrayList<>());
        mAdapterRankSmall.bindToRecyclerView(mRecyclerViewRankSmall);

        // The ranking loaded for liveUid fills the small list and later seeds the full rank
        // dialog.
        viewModel.getRankListLiveData().observe(this, data -> onRankListLoaded((LiveRankListModule) data));
        viewModel.getUserSelfLiveData().observe(this, data -> onUserSelfLoaded((UserSelfModule) data));
        viewModel.getGameBsCodeLiveData().observe(this,data -> onBsGameCodeLoaded((BsGameCodeModule)data));
        ivShowRank.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // Setting click listeners makes these containers clickable. Taps on them are absorbed and
        // end in onClick's default branch instead of reaching the views beneath.
        llGameList .setOnClickListener(this);
        llRankSmall.setOnClickListener(this);
        view.findViewById(R.id.flGameWindow).setOnClickListener(this);
        view.findViewById(R.id.flGameRotate).setOnClickListener(this);
    }

    /**********************************************************************************************
     * SECTION ON CLICK
     *********************************************************************************************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShowRank: {
                // Both panels stay hidden while the full rank dialog shows. onCloseRankDialog
                // makes them visible again when that dialog is destroyed.
                llRankSmall.setVisibility(View.INVISIBLE);
                llGameList.setVisibility(View.INVISIBLE);

                // The rank dialog is built once, from the small list's data at the first tap, and
                // reused for later taps.
                if (rankDialog == null) {
                    rankDialog = DialogGameRank.newInstance(mAdapterRankSmall.getData());
                }
                // Added as a child fragment, so it belongs to this dialog's own fragment manager.
                FragmentAddUtils.addFragmentDialog(this.getChildFragmentManager(), rankDialog, DialogGameRank.TAG);
                break;
            }
            case R.id.ivClose:
                // The close button is ignored while the game container is VISIBLE. It still closes
                // the dialog while the game is INVISIBLE and loading.
                if(confirmView.getVisibility() == View.VISIBLE){
                    break;
                }
                DialogGameList.this.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Taps within 1000 ms of the previous one, keyed by this layout id, are ignored.
        if(CheckDoubleClickUtil.getInstance().isDoubleClickWithin(R.layout.dialog_game_list,1000))return;
        GameListModule.ListDataBean currentItem = mAdapter.getItem(position);
        mGameItemBean = currentItem;
        readyOpenWebView();
        // Container height is the screen width times height/width, taken from whRate given as
        // "W:H". For example, "750:1334" gives about 1.779, so a 1080 px wide screen gets a 1921
        // px tall container.
        float rate = 1.0f;
        String whRate = currentItem.getWhRate();
        if(whRate != null && !whRate.isEmpty()){
            String[] parts = whRate.split(":");
            // parseInt throws if either side of the colon is not an integer, and parts[1] exists
            // only if the string contains a colon.
            int width = Integer.parseInt(parts[0]);
            int height = Integer.parseInt(parts[1]);
            rate = height / (float)width;
        }

        // A missing, square or wider-than-tall ratio becomes 1.01. For example, "1:1" gives a 1090
        // px tall container on a 1080 px wide screen.
        if(rate <= 1.0){
            rate = 1.01f;
        }
        // This cast holds only while confirmView sits directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams)confirmView.getLayoutParams();
        params.width = My.Device.getScreenWidth();
        params.height = (int)(My.Device.getScreenWidth() * rate);

        confirmView.setLayoutParams(params);

        int type = currentItem.getType();
        // Stored for onDialogKey. Type 2 waits for the game code, and onBsGameCodeLoaded then
        // loads mGameItemBean's URL.
        mCurrentGameType =  type;
        if(type == 1){
            initWebView();
            loadDLGameUrl(currentItem);
        }else if(type == 2){
            initBsWebView();
            viewModel.loadGameBsCode();
        }else{
            //默认是dl
            initWebView();
            loadDLGameUrl(currentItem);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCloseRankDialog(GameRankCloseEvent event) {
        // Restores both panels hidden in the ivShowRank branch. It runs on the main thread because
        // it touches views.
        llRankSmall.setVisibility(View.VISIBLE);
        llGameList.setVisibility(View.VISIBLE);
    }

    /**********************************************************************************************
     *  SECTION UTIL METHODS
     *********************************************************************************************/

    public static DialogGameList newInstance(String liveID){
        Bundle bundle = new Bundle();
        DialogGameList mDialog = new DialogGameList();
        bundle.putString(LIVE_ID_KEY,liveID);
        mDialog.setArguments(bundle);
        return mDialog;
    }

    public void showRecharge() {
        // A special channel opens the recharge activity directly; otherwise the request goes out
        // as a ShowRechargeEvent for another subscriber to handle.
        if(ChannelUtil.isSpecialChannel()){
            startActivity(ActivityRecharge.createRechargeIntent(getContext()));
        }else{
            EventBus.getDefault().post(new ShowRechargeEvent());
        }
    }

}
