/*
 * Asks the user whether to start face certification. tvYes builds an intent through
 * ActivityFaceCertification.createIntent, starts it with a scene-transition animation and closes,
 * while tvNo only closes. onStart centers the window, makes its background transparent, stretches
 * it to full width and lets its height follow the content.
 */
package com.daltador.alive.ui.dialogs;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.ui.activities.ActivityFaceCertification;

public class NeedCertificationDialog extends DialogFragment implements View.OnClickListener {

    public static NeedCertificationDialog newInstance() {
        Bundle args = new Bundle();
        NeedCertificationDialog fragment = new NeedCertificationDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Turns the host activity into an Intent through the given factory and starts it. It returns
     * without doing anything when the fragment has no activity or the factory yields null. The
     * factory's result is cast to Intent before use.
     */
    private void launchIntent(Functions.IF1<Intent, FragmentActivity> intentFactory) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        Intent intent = (Intent) intentFactory.call(activity);
        if (intent == null) return;
        activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity).toBundle());
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,@Nullable ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_need_cer, container, false);
        v.findViewById(R.id.tvYes).setOnClickListener(this);
        v.findViewById(R.id.tvNo).setOnClickListener(this);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);

            // Full width, with the height following the inflated layout.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tvNo) {
            dismiss();
        } else if (id == R.id.tvYes) {
            // The intent is launched before dismiss, while the fragment still reaches its activity
            // through getActivity.
            launchIntent(ActivityFaceCertification::createIntent);
            dismiss();
        }
    }
}
