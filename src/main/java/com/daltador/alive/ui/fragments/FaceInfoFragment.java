/*
 * Shows a card name and card id passed through newInstance's arguments under the keys "Name" and
 * "Id", and registers the fragment as the click listener for the support view.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.ui.activities.ViewFragmentBase;

public class FaceInfoFragment extends ViewFragmentBase implements View.OnClickListener {

    private TextView cardNameText;
    private TextView cardIdText;

    public FaceInfoFragment() { }

    public static FaceInfoFragment newInstance(String cardName, String cardId) {
        Bundle args = new Bundle();
        FaceInfoFragment fragment = new FaceInfoFragment();
        args.putString("Name", cardName);
        args.putString("Id", cardId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_face_info;
    }

    @Override
    protected void onViewReady() {
        // Without arguments both text views keep their layout text; a missing key yields null for
        // that view.
        if (getArguments() != null) {
            cardIdText.setText(getArguments().getString("Id"));
            cardNameText.setText(getArguments().getString("Name"));
        }
    }

    @Override
    protected void initControls(View view) {
        cardIdText = view.findViewById(R.id.tvCardId);
        cardNameText = view.findViewById(R.id.tvCardName);

        view.findViewById(R.id.tvSupport).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

    }
}
