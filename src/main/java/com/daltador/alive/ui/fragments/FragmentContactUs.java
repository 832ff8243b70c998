/*
 * Lists contact entries for a user in three vertical sections: common, labor and VIP. It requests
 * the list for the stored uid and adds one ContactUsItemView per entry to the matching container.
 * The VIP section is hidden unless the role argument is non-zero, and the info view follows the
 * remote ClientSwitch config. The request subscription is held in a CompositeDisposable that
 * onDestroy clears.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.daltador.alive.R;
import com.daltador.alive.adapters.ContactUsItemView;
import com.daltador.alive.apollo.entities.ClientSwitch;
import com.daltador.alive.common.retrofit.API;
import com.daltador.alive.common.retrofit.RequestBodyBuilder;
import com.daltador.alive.common.retrofit.RetrofitNetwork;
import com.daltador.alive.common.retrofit.module.ContactusListModule;
import com.daltador.alive.ui.activities.ViewFragmentBase;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import app.apollo.ApolloConfig;

import okhttp3.RequestBody;

public class FragmentContactUs extends ViewFragmentBase {

    private LinearLayout commonContainer;
    private LinearLayout laborContainer;
    private LinearLayout vipContainer;
    private LinearLayout vipLayout;

    private View infoView;
    /**
     * Uid sent with the list request; 0 when the argument is missing.
     */
    private int userId;

    protected CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Both values travel in the argument bundle, so the fragment can be recreated with them.
     */
    public static FragmentContactUs newInstance(int userRole, int userUid){
        Bundle args = new Bundle();
        args.putInt("UserRole",userRole);
        args.putInt("UserId",userUid);
        FragmentContactUs fragment = new FragmentContactUs();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_contact_us;
    }

    @Override
    protected void onViewReady() {
        // Role 0, which is also the default when the argument is absent, hides both the VIP header
        // and its container; any other role shows them.
        int userRole = getArguments().getInt("UserRole",0);
        userId = getArguments().getInt("UserId",0);
        if (userRole == 0){
            vipLayout.setVisibility(View.GONE);
            vipContainer.setVisibility(View.GONE);
        }else {
            vipLayout.setVisibility(View.VISIBLE);
            vipContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initControls(View view) {
        commonContainer = view.findViewById(R.id.RecyclerView1);
        laborContainer = view.findViewById(R.id.RecyclerView2);
        vipContainer = view.findViewById(R.id.RecyclerView3);
        vipLayout = view.findViewById(R.id.linearVip);
        // Hidden here; the role check in onViewReady decides the final visibility.
        vipLayout.setVisibility(View.GONE);
        vipContainer.setVisibility(View.GONE);
        infoView = view.findViewById(R.id.aInfo);
        // Read here as well so the request sent by loadContactList just below carries the uid.
        userId = getArguments().getInt("UserId",0);
        loadContactList();
    }

    /**
     * The request is asynchronous, while the info view is set at once from config. Rows are
     * appended to the containers without clearing them first, so each call adds another set.
     */
    public void loadContactList(){
        RequestBody body = new RequestBodyBuilder().put("uid",userId).build();
        RetrofitNetwork.retrofitNewAPI.create(API.UserApi.class).getContactusList(body)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ContactusListModule>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    public void onNext(ContactusListModule module) {
                        // Rows are added only for a zero ret with data present. Each list is
                        // walked in order, so the server's order is the display order. Errors are
                        // ignored, which leaves the containers empty.
                        if (module.getRet() == 0 && module.getContactusListData() != null ){
                            List<ContactusListModule.ContactUsListInfo> commonList = module.getContactusListData().getCommonList();
                            for (int i = 0 ;i < commonList.size() ;i++){
                                ContactUsItemView itemView = new ContactUsItemView(getContext());
                                itemView.setData(commonList.get(i));
                                commonContainer.addView(itemView);
                            }

                            List<ContactusListModule.ContactUsListInfo> laborList = module.getContactusListData().getLaborList();
                            for (int i = 0 ;i < laborList.size() ;i++){
                                ContactUsItemView itemView = new ContactUsItemView(getContext());
                                itemView.setData(laborList.get(i));
                                laborContainer.addView(itemView);
                            }

                            List<ContactusListModule.ContactUsListInfo> vipList = module.getContactusListData().getVipList();
                            for (int i = 0 ;i < vipList.size() ;i++){
                                ContactUsItemView itemView = new ContactUsItemView(getContext());
                                itemView.setData(vipList.get(i));
                                vipContainer.addView(itemView);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                });

        // A missing config is treated the same as a disabled switch.
        ClientSwitch clientSwitch =
                (ClientSwitch) ApolloConfig.getInstance().getConfig(ClientSwitch.class);
        if (clientSwitch != null) {
            if (clientSwitch.isShow_first_info()){
                infoView.setVisibility(View.VISIBLE);
            }else {
                infoView.setVisibility(View.GONE);
            }
        }else {
            infoView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing disposes a pending request so onNext does not add views after the fragment is
        // destroyed.
        disposables.clear();
    }
}
