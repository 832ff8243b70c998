/*
 * Shows the first login screen: an auto-sliding get-started pager with sign-in and register
 * buttons. The sign-in button appears only after the pager reports completion, a flag kept in
 * AppConfig so later visits show it at once. Either button first requests storage permission. It
 * then reports the chosen SignMethod to the activity's PreviewCallback whether or not the
 * permission was granted. The presenter, session and callback all come from the host, which must
 * be ActivityLogin.
 */
package com.daltador.alive.ui.grp_login;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.core2.AppConfig;
import app.login.LoginFlow;
import app.login.SignMethod;
import app.ui.views.ImagePager;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.permissions.EPermission;
import com.daltador.alive.common.ui.interfaces.IKeyDownHandler;
import com.daltador.alive.help_classes.ProgramControllerHelper;
import com.daltador.alive.help_classes.Tag;
import com.daltador.alive.services.ServiceCallbacks;

/**
 * 预览页
 */
public class LoginPreviewFragment extends Fragment implements View.OnClickListener,IKeyDownHandler {

    private ImagePager startPager;
    private TextView signInButton;
    private LoginFlow presenter;
    private LoginSession loginState;
    private PreviewCallback callback;

    public interface PreviewCallback extends Tag{
        void onLoginTypeSelected(SignMethod signMethod);
    }

    private void initViews(View view) {
        signInButton = view.findViewById(R.id.btnSignIn);
        // INVISIBLE rather than GONE keeps the button's layout space, so showing it later does not
        // shift the screen.
        signInButton.setVisibility(AppConfig.getInstance().isGetStartedComplete() ? View.VISIBLE : View.INVISIBLE);

        startPager = new ImagePager(view.findViewById(R.id.pagerGetStarted), AppConfig.getInstance().isGetStartedComplete());
        startPager.setCompletionListener(()->{
            LoginPreviewFragment.this.showSignInButton();
        });

        signInButton.setOnClickListener(this);

        View registerButton = view.findViewById(R.id.btnRegister);
        registerButton.setOnClickListener(this);
    }

    /**
     * Persists completion so later visits show the button without replaying the get-started
     * sequence.
     */
    private void showSignInButton() {
        signInButton.setVisibility(View.VISIBLE);
        AppConfig.getInstance().setGetStartedComplete(true);
    }

    /**
     * The callback gets the method whether or not the permission was granted. The profile cache is
     * refreshed only when granted and everNeverAskAgain are both true.
     */
    private void onPermissionResult(SignMethod method, EPermission p, boolean granted, boolean everNeverAskAgain) {
        if (callback != null) {
            if (granted && everNeverAskAgain) {
                presenter.getProfileCache().refresh();
            }
            callback.onLoginTypeSelected(method);
        }
    }

    /**
     * When the fragment has no activity, the permission request is skipped and the method is
     * reported directly.
     */
    private void requestLogin(SignMethod method) {
        FragmentActivity act = getActivity();
        if (act != null) {
            ProgramControllerHelper.getController().getPermissionExecutor().request(act, EPermission.STORAGE, (EPermission p, boolean granted, boolean everNeverAskAgain)->{
                LoginPreviewFragment.this.onPermissionResult(method,p, granted, everNeverAskAgain);
            });
        } else {
            if (callback != null) {
                callback.onLoginTypeSelected(method);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnSignIn) {
            requestLogin(SignMethod.Login);
        } else if (id == R.id.btnRegister) {
            requestLogin(SignMethod.Register);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_loginpreview, container, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        startPager.stopAutoSlide();
        ServiceCallbacks.logInfo("Show Get Started");
    }

    @Override
    public void onResume() {
        super.onResume();
        startPager.startAutoSlide();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The cast assumes ActivityLogin hosts this fragment. The fields are set before initViews,
        // so the click path finds the callback and presenter ready.
        ActivityLogin activityLogin = (ActivityLogin)getActivity();
        loginState=activityLogin.getLoginSession();
        presenter = activityLogin.getPresenter();
        callback = (PreviewCallback) activityLogin.getHandler(ActivityLogin.LoginStep.Preview);

        presenter.getProfileCache().refresh();

        initViews(view);
    }

    @Override
    public boolean onKeyDown(int keyCode, @Nullable KeyEvent event) {
        return false;
    }

}
