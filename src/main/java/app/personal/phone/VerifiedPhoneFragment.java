/*
 * Shows the currently bound phone number or email, with a button to change it. The "Type" argument
 * picks the display: 1 shows the email text and the change-email label, and any other value shows
 * the number as "+code phone". The button asks ActivityPhone to close this fragment and open the
 * change screen in one transaction.
 */
package app.personal.phone;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.personal_center.ui.activities.ActivityPhone;

public class VerifiedPhoneFragment extends ViewFragmentBase implements View.OnClickListener {
    private TextView tvPhone;
    private TextView tvConfirmPwd;
    private TextView tvDeclare;


    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_personal_setting_verified_phone;
    }

    @Override
    protected void onViewReady() {
        if (getArguments()==null)return;
        String mobileOrEmail = getArguments().getString("PersonalMobileOrEmail");
        String code = getArguments().getString("Code");
        String phone = getArguments().getString("Phone");
        // Type 1 shows mobileOrEmail and ignores code and phone. Otherwise code "44" and phone
        // "7700" display as "+44 7700", and the label stays the phone one, as does tvDeclare's
        // layout text.
        if(getArguments().getInt("Type") == 1){
            tvDeclare.setText(R.string.bound_email);
            tvPhone.setText(mobileOrEmail);
            tvConfirmPwd.setText(R.string.change_email_number);
        }else {
            tvPhone.setText("+"+code + " " + phone);
            tvConfirmPwd.setText(R.string.change_mobile_number);
        }
        // The listener is attached only when arguments exist, so without them the button does
        // nothing.
        tvConfirmPwd.setOnClickListener(this);
    }

    @Override
    public void initControls(View v) {
        tvDeclare = v.findViewById(R.id.tvDeclare);
        tvPhone = v.findViewById(R.id.tvPhone);
        tvConfirmPwd = v.findViewById(R.id.tvConfirmPwd);
    }

    public static VerifiedPhoneFragment newInstance(int type,String mobileOrEmail,String code,String phone){
        Bundle bundle = new Bundle();
        bundle.putInt("Type",type);
        bundle.putString("PersonalMobileOrEmail",mobileOrEmail);
        bundle.putString("Code",code);
        bundle.putString("Phone",phone);
        VerifiedPhoneFragment fragment = new VerifiedPhoneFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both types open the change screen through showChangePhone. Closing this fragment and
        // opening the next one share the single transaction created here.
        if (id == R.id.tvConfirmPwd){
            ActivityPhone activity = (ActivityPhone) getActivity();
            if (activity == null)return;
            FragmentManager childFragmentManager = activity.getSupportFragmentManager();
            FragmentTransaction transaction = childFragmentManager.beginTransaction();
            activity.closeCurrentFragment(transaction);
            activity.showChangePhone(transaction);
        }
    }
}
