package com.daltador.alive.mvp.presenter;

import static org.junit.Assert.assertEquals;

import com.daltador.alive.common.retrofit.module.ClubAddModule;
import com.daltador.alive.common.retrofit.module.EmptyModule;
import com.daltador.alive.common.retrofit.module.UserSelfModule;

import contract.ClubApplyView;
import contract.ClubCreateView;
import events.CertificationEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The club application and creation forms: a certification change posted while the form is open
 * reaches the form.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubApplyPresenterTest {

    @Test
    public void bothFormsShowACertificationChange() {
        List<CertificationEvent> shown = new ArrayList<>();
        ClubApplyPresenter apply = new ClubApplyPresenter(new ClubApplyView() {
            @Override
            public void setResult(CertificationEvent event) {
                shown.add(event);
            }

            @Override
            public void setUserData(UserSelfModule module) {
            }

            @Override
            public void applyResult(ClubAddModule module) {
            }

            @Override
            public void setPresenter(Object presenter) {
            }
        });
        ClubCreatePresenter create = new ClubCreatePresenter(new ClubCreateView() {
            @Override
            public void setResult(CertificationEvent event) {
                shown.add(event);
            }

            @Override
            public void setUserData(UserSelfModule module) {
            }

            @Override
            public void createResult(EmptyModule module) {
            }

            @Override
            public void setPresenter(Object presenter) {
            }
        });
        apply.subscribe();
        create.subscribe();
        CertificationEvent event = new CertificationEvent();
        try {
            EventBus.getDefault().post(event);
        } finally {
            apply.unsubscribe();
            create.unsubscribe();
        }
        assertEquals(Arrays.asList(event, event), shown);
    }
}
