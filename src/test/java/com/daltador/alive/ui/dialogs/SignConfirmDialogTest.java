package com.daltador.alive.ui.dialogs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.common.retrofit.module.SignConfirmModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The seven-day sign-in confirmation, shown with its rewards, across a rotation of its screen. */
@RunWith(RobolectricTestRunner.class)
public class SignConfirmDialogTest {

    @Test
    public void closesInsteadOfCrashingWhenItsScreenIsRecreated() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        SignConfirmModule module = new SignConfirmModule();
        List<SignConfirmModule.RewardInfoListListBean> rewards = new ArrayList<>();
        SignConfirmModule.RewardInfoListListBean reward = new SignConfirmModule.RewardInfoListListBean();
        reward.setDay(1);
        reward.setPropCount(20);
        rewards.add(reward);
        module.setData(rewards);
        SignConfirmDialog.newInstance(module).show(controller.get().getSupportFragmentManager(), "dialog_sign_confirm");
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(controller.get().getSupportFragmentManager().findFragmentByTag("dialog_sign_confirm"));

        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull("the confirmation came back without its rewards",
                controller.get().getSupportFragmentManager().findFragmentByTag("dialog_sign_confirm"));
        controller.pause().stop().destroy();
    }
}
