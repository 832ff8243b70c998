/*
 * Shows the signed-in user's identity certification: name, citizenship, ID number, the front and
 * back ID images, and a third image only for certification type 1. onViewReady shows progress and
 * asks the presenter for the user's record. The presenter then calls back showLoading and
 * onInfoLoaded, which fills the views or toasts the server's message. setPresenter must run before
 * onViewReady, because onViewReady calls the presenter without a null check.
 */
package app.personal.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.retrofit.HttpStatusHelp;
import com.daltador.alive.common.retrofit.module.BaseModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;
import com.daltador.alive.ui.personal_center.view.VerifyItem;

import app.profile.view.InfoView;
import app.profile.view.UserItemView;

public class IdentityVerifyFragment extends ViewFragmentBase implements InfoView {

    /**
     * Rows filled through setAssignText from the certification record once a successful response
     * arrives.
     */
    private VerifyItem viName;
    private VerifyItem viNationality;
    private VerifyItem viID;
    private ImageView ivFront;
    private ImageView ivBack;
    private ImageView ivHoldingId;
    /**
     * Container for the holding-ID image. This code only ever makes it visible, for type 1, so its
     * starting visibility comes from the layout.
     */
    private LinearLayout llHoldingId;
    private UserItemView presenter;
    /**
     * Host activity cached in onViewReady. The Glide loads in onInfoLoaded are bound to it, so
     * they rely on onViewReady having run first.
     */
    private ActivityPhone activity;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_setting_verify;
    }

    @Override
    protected void onViewReady() {
        activity = (ActivityPhone) getActivity();
        // Without a host there is no activity for Glide, so no request is made and progress is
        // never shown.
        if (activity == null)return;
        progress(true);
        // Requires getAccount() to have a loaded profile; a missing one throws here.
        String user_id = getAccount().getProfile().getUserId();
        presenter.showUserItem(getAccount(),user_id);
    }

    @Override
    public void setPresenter(Object presenter) {
        this.presenter = (UserItemView) presenter;
        // Registering the presenter as a lifecycle observer lets it follow this fragment's
        // lifecycle without further calls from here.
        getLifecycle().addObserver(this.presenter);
    }

    @Override
    public void showLoading() {
        // The presenter's loading callback maps to progress(false), the counterpart of the
        // progress(true) set before the request.
        progress(false);
    }

    @Override
    public void initControls(View v) {
        viName = v.findViewById(R.id.viName);
        viNationality = v.findViewById(R.id.viNationality);
        viID = v.findViewById(R.id.viID);
        ivFront = v.findViewById(R.id.ivFront);
        ivBack = v.findViewById(R.id.ivBack);
        ivHoldingId = v.findViewById(R.id.ivHoldingId);
        llHoldingId = v.findViewById(R.id.llHoldingId);
    }

    @Override
    public void onInfoLoaded(BaseModule module) {
        // The presenter must deliver a UserSelfModule; any other BaseModule subclass fails this
        // cast.
        UserSelfModule data = (UserSelfModule) module;
        if (HttpStatusHelp.isSuccess(data)){
            UserSelfModule.SelfBean.CertificationBean certificationBean = data.getSelf().getCertification();
            viName.setAssignText(certificationBean.getName());
            viNationality.setAssignText(certificationBean.getCitizenship());
            viID.setAssignText(certificationBean.getIdcard());
            // Each image uses the same drawable both as a placeholder while loading and as a
            // fallback when the load fails.
            Glide.with(activity)
                    .load(certificationBean.getImage_1())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure).into(ivFront);
            Glide.with(activity)
                    .load(certificationBean.getImage_2())
                    .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                    .error(R.drawable.ic_head_portrait_placeholder_figure).into(ivBack);
            // Only certification type 1 reveals the holding-ID row and loads image 3; other types
            // leave the row as the layout set it.
            if (certificationBean.getType() == 1){
                llHoldingId.setVisibility(View.VISIBLE);
                Glide.with(activity)
                        .load(certificationBean.getImage_3())
                        .placeholder(R.drawable.ic_head_portrait_placeholder_figure)
                        .error(R.drawable.ic_head_portrait_placeholder_figure).into(ivHoldingId);
            }
        }else {
            // On failure the server message is toasted, and the views keep whatever they showed
            // before.
            ContextHelper.showToast(data.getMsg(),Toast.LENGTH_SHORT);
        }
    }

    /**
     * No arguments are stored, but an empty bundle is still set, so getArguments() is non-null.
     */
    public static IdentityVerifyFragment newInstance(){
        Bundle bundle = new Bundle();
        IdentityVerifyFragment fragment = new IdentityVerifyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
