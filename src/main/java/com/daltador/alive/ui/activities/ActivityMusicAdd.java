/*
 * Hosts the add-music screen: a titled shared layout with a back view and a search action. A
 * MusicAddFragment is added to the container only when none was restored, and a MusicAddPresenter
 * is created around that fragment on every load. Clicking the search action asks the fragment to
 * load its music list.
 */
package com.daltador.alive.ui.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_live.FragmentAddUtils;
import com.daltador.alive.mvp.presenter.MusicAddPresenter;
import com.daltador.alive.ui.fragments.MusicAddFragment;

public class ActivityMusicAdd extends HPLifecycleActivityBase implements View.OnClickListener{
    public static Intent newIntent(Context context) {
        return new Intent(context, ActivityMusicAdd.class);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext env) {
        this.setContentView(R.layout.activity_fragment);
        this.findViewById(R.id.viewBack).setOnClickListener(this);
        ((TextView) this.findViewById(R.id.tvTitle)).setText(ContextHelper.getString(R.string.add_music));
        TextView tvAction = (TextView) this.findViewById(R.id.tvAction);
        tvAction.setText(ContextHelper.getString(R.string.search));
        // The search action starts hidden, but its listener is set anyway, so making it visible is
        // all that is needed to enable it.
        tvAction.setVisibility(View.GONE);
        tvAction.setOnClickListener(this);

        MusicAddFragment fragment = (MusicAddFragment) this.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment == null) {
            fragment = MusicAddFragment.newInstance();
            FragmentAddUtils.addFragmentToActivity(
                    this.getSupportFragmentManager(), fragment, R.id.flContainer);
        }

        // A new presenter is made on each load, recreation included, and it takes whichever
        // fragment instance is now in the container.
        new MusicAddPresenter(fragment);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.viewBack) {
            this.finishWithTransition();
        } else if (id == R.id.tvAction) {
            // Looked up at click time instead of kept in a field, so this is the fragment in the
            // container at that moment.
            MusicAddFragment fragment = (MusicAddFragment) this.getSupportFragmentManager().findFragmentById(R.id.flContainer);
            if (fragment != null) {
                fragment.loadMusicList();
            }
        }
    }
}
