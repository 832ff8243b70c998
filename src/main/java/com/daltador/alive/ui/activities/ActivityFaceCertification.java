/*
 * Hosts FaceCertificationFragment under a titled bar and drives it through a
 * FaceCertificationPresenter built with the account. Both the launch intent and any intent later
 * delivered to this instance go through handleCertificationResult. That method reads a
 * "queryResult" parameter from the intent's data URI and, on success, clears pending verification
 * and refreshes the status.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.FaceCertificationPresenter;
import com.daltador.alive.ui.fragments.FaceCertificationFragment;

public class ActivityFaceCertification extends HPLifecycleActivityBase
        implements View.OnClickListener {

    /**
     * Created in onLoadContent before handleCertificationResult runs, because that method calls
     * it.
     */
    private FaceCertificationPresenter presenter;
    private FaceCertificationFragment certificationFragment;

    public static Intent createIntent(Context context) {
        return new Intent(context, ActivityFaceCertification.class);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext profile) {
        setContentView(R.layout.activity_fragment);

        View backView = findViewById(R.id.viewBack);
        backView.setOnClickListener(this);
        TextView titleView = findViewById(R.id.tvTitle);
        titleView.setText(ContextHelper.getString(R.string.face_authentication));

        certificationFragment = (FaceCertificationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.flContainer);
        if (certificationFragment == null) {
            certificationFragment = FaceCertificationFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(getSupportFragmentManager(),
                    certificationFragment, R.id.flContainer);
        }

        // Must come before handleCertificationResult below, which dereferences presenter.
        presenter = new FaceCertificationPresenter(certificationFragment, getAccount());

        handleCertificationResult(getIntent());
    }

    @Override
    public void onClick(View v) {
        finishWithTransition();
    }

    /**
     * Example: a data URI with queryResult=true clears pending verification and refreshes the
     * status. queryResult=false, a different casing such as TRUE, a missing parameter, no data URI
     * or a null intent all leave the state unchanged.
     */
    protected void handleCertificationResult(Intent intent) {
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String result = uri.getQueryParameter("queryResult");
        if ("true".equals(result)) {
            presenter.setPendingVerify(false);
            presenter.refreshStatus();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // super.onNewIntent does not replace getIntent(), so the new intent is handled directly
        // here.
        handleCertificationResult(intent);
    }
}
