/*
 * Shows one "waiting for review" message chosen from the type and name that newInstance stores in
 * the argument bundle under "Type" and "Name".
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.ui.activities.ViewFragmentBase;

public class ClubReviewStatusFragment extends ViewFragmentBase {

    public static ClubReviewStatusFragment newInstance(int type, String name) {
        Bundle args = new Bundle();
        args.putInt("Type", type);
        args.putString("Name", name);
        ClubReviewStatusFragment fragment = new ClubReviewStatusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private TextView statusText;

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_club_review_status;
    }

    @Override
    protected void onViewReady() {
        // Without arguments the text view keeps whatever the layout gives it.
        if (getArguments() == null) {
            return;
        }

        int type = getArguments().getInt("Type");
        String name = getArguments().getString("Name");

        // Type 1 shows the message for the user's own request. Any other value formats the stored
        // name into the general waiting message.
        if (type == 1) {
            statusText.setText(ContextHelper.getString(R.string.waiting_review_self));
        }
        else {
            statusText.setText(String.format(ContextHelper.getString(R.string.waiting_review), name));
        }
    }

    @Override
    protected void initControls(View view) {
        statusText = view.findViewById(R.id.tvStatusText);
    }
}
