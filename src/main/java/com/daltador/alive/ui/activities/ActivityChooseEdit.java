/*
 * Hosts the profile-edit pickers in one fragment container and uses the "Type" extra to choose
 * which picker opens first. Fragments change screens through switchFragment, or through
 * openFragment, which also passes a type in the fragment's arguments. A back press goes to the
 * current fragment before the activity finishes.
 */
package com.daltador.alive.ui.activities;

import app.contract.EmptyCallback;
import app.contract.StringIntCallback;
import app.fragment.factory.BaseFragmentNavigator;
import app.fragment.factory.ChooseProfileFragmentFactory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.daltador.alive.R;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.mvp.presenter.ChooseEditUserPresenter;

public class ActivityChooseEdit extends HPLifecycleActivityBase implements StringIntCallback {
    public static Intent newIntent(Context context, int type){
        final Intent intent = new Intent(context, ActivityChooseEdit.class);
        intent.putExtra("Type", type);
        return intent;
    }

    private EmptyCallback presenter;

    public void bindPresenter(EmptyCallback presenter) {
        this.presenter = presenter;
        this.getLifecycle().addObserver(this.presenter);
    }

    @Override
    protected BaseFragmentNavigator createNestedFragmentController() {
        return new ChooseProfileFragmentFactory(getSupportFragmentManager());
    }

    @Override
    public void switchFragment(String alias){
        showFragment(alias);
    }

    @Override
    protected void onLoadContent(Bundle savedInstanceState, UserSessionContext session) {
        setContentView(R.layout.activity_fragment_no_title_tab);

        // The instance is not kept here; this.presenter is set only through setPresenter, which
        // also registers it on the lifecycle.
        final ChooseEditUserPresenter presenter = new ChooseEditUserPresenter(this);

        // Type 1 opens choose_gender_fragment, 2 choose_national_fragment and 3
        // choose_birthday_fragment; a missing extra reads as 0 and, like any other value, opens
        // gender.
        int type = getIntent().getIntExtra("Type", 0);


        if ( type == 1) {
            showFragment("choose_gender_fragment");
        }else if ( type == 2) {
            showFragment("choose_national_fragment");
        }else if ( type == 3) {
            showFragment("choose_birthday_fragment");
        }else{
            showFragment("choose_gender_fragment");
        }
    }

    @Override
    public void onBackPressed(){
        // The current fragment can handle back itself; the activity finishes only when onLocalBack
        // returns false, and super.onBackPressed is never called.
        if(!getCurrentFragment().onLocalBack()){
            finish();
        }
    }

    @Override
    public void openFragment(String alias, int type){
        // The type is stored in the new fragment's arguments under "Type", the same key the intent
        // uses.
        final Bundle args = new Bundle();
        args.putInt("Type", type);
        showFragmentWithArgs(alias, args);
    }

    @Override
    public void setPresenter(Object presenter) {
        bindPresenter((EmptyCallback) presenter);
    }
}
