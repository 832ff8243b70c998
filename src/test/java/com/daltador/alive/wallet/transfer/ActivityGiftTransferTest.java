package com.daltador.alive.wallet.transfer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltador.alive.R;
import com.daltador.alive.TestApi;
import com.daltador.alive.entities.profile.ProfileAccess;
import com.daltador.alive.entities.profile.ProfileUpdate;
import com.daltador.alive.entities.profile.CurrentSession;

import app.core.AppContainer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Giving a reward to a post's author (as a moment's gift button opens it: the author's id and name,
 * the post): the tiers are the gift settings of the link variables the storage host serves; the
 * wallet request names the account's payment provider, which comes with the server's copy of the
 * account (its answer to a profile push). The wallet answer is checked against the app's own
 * signing key, a placeholder (RequestBuilder), so the server's signature never matches: the screen
 * reports the server error, whose OK closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityGiftTransferTest {

    @Test
    public void loadsTheWalletOfTheAccountsProviderAndStopsAtItsSignature() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        JSONObject privateBase = new JSONObject().put("notifyChatPush", 0)
                .put("finAccSettings", new JSONObject().put("providers", new JSONArray().put(new JSONObject().put("provider", 3).put("state", 1))));
        TestApi.answer("centralasia.service.example/account/social/v4/profile", new JSONObject().put("userProfile", new JSONObject()
                .put("publicBase", new JSONObject().put("userID", "7").put("firstName", "Tester").toString())
                .put("privateBase", privateBase.toString()).put("publicSocial", "{}").put("privateSocial", "{}")).toString());
        ProfileUpdate settings = CurrentSession.toProfile(CurrentSession.getEnvironment());
        settings.setNotifyChatPush(0);
        CurrentSession.updateItem(settings);
        assertTrue(TestApi.await(() -> CurrentSession.getEnvironment().getAccount().getFinAccSettings().getProviderList().size() == 1));
        // The service probe hands the storage host and the link variables' marker on (updateLinks).
        TestApi.answer("varinfo/link_variables.json", "{\"marker\":\"2\",\"values\":{\"giftsettings\":{\"postsettings\":{\"minlimit\":\"10\","
                + "\"maxlimit\":\"10000\",\"tiers\":[{\"amount\":\"10\",\"currency\":\"plt\"},{\"amount\":\"50\",\"currency\":\"plt\"},"
                + "{\"amount\":\"100\",\"currency\":\"plt\"}]}}}}");
        AppContainer.getProfileData().getProfileHelper().updateLinks("2",
                ((ProfileAccess) CurrentSession.getEnvironment()).getEndpointInfo().getStorage(true));
        assertTrue(TestApi.await(() -> "2".equals(AppContainer.getProfileData().getProfileTier().getMarker())));
        TestApi.answer("chat/v4/apis/payment.php", "{\"status_code\":0,\"data\":{\"accs\":[{\"acc_id\":\"7\",\"currency\":\"PLT\","
                + "\"amount\":\"500\",\"fee\":\"0\",\"limit_transfer\":\"10000\"}]},\"sign\":\"9E107D9D372BB6826BD81D3542A419D6\"}");

        ActivityController<ActivityGiftTransfer> controller = Robolectric.buildActivity(ActivityGiftTransfer.class,
                ActivityGiftTransfer.createIntent(RuntimeEnvironment.getApplication(), "9", "Ann", "301")).setup();
        ActivityGiftTransfer activity = controller.get();
        JSONObject wallet = new JSONObject(TestApi.request("chat/v4/apis/payment.php").getBody().readUtf8());
        assertEquals("7", wallet.getString("uid"));
        assertEquals(3, wallet.getInt("acc_prov"));
        assertEquals("token-7", wallet.getString("ct"));
        assertEquals("7", new JSONObject(wallet.getString("data")).getString("acc_id"));
        assertFalse(wallet.getString("sign").isEmpty());
        RecyclerView tiers = activity.findViewById(R.id.rVGiftValues);
        assertTrue(TestApi.await(() -> tiers.getChildCount() == 3));
        TextView first = tiers.getChildAt(0).findViewById(R.id.tvText);
        assertEquals("10 plt", first.getText().toString());
        assertFalse("no balance shown", first.isEnabled());

        assertTrue(TestApi.await(() -> ShadowDialog.getLatestDialog() != null));
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.cant_reach_servers_right_now),
                ((TextView) error.findViewById(R.id.txtMessage)).getText().toString());
        error.findViewById(R.id.btnPositive).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        controller.pause().stop().destroy();
    }

    @Test
    public void anAmountSentAfterTheServerErrorIsPutAwayShowsTheErrorAgain() throws Exception {
        TestApi.start();
        TestApi.signIn(7, "Tester");
        TestApi.answer("varinfo/link_variables.json", "{\"marker\":\"2\",\"values\":{\"giftsettings\":{\"postsettings\":{\"minlimit\":\"10\","
                + "\"maxlimit\":\"10000\",\"tiers\":[{\"amount\":\"10\",\"currency\":\"plt\"}]}}}}");
        AppContainer.getProfileData().getProfileHelper().updateLinks("2",
                ((ProfileAccess) CurrentSession.getEnvironment()).getEndpointInfo().getStorage(true));
        assertTrue(TestApi.await(() -> "2".equals(AppContainer.getProfileData().getProfileTier().getMarker())));
        ActivityGiftTransfer activity = Robolectric.buildActivity(ActivityGiftTransfer.class,
                ActivityGiftTransfer.createIntent(RuntimeEnvironment.getApplication(), "9", "Ann", "301")).setup().get();
        assertTrue(TestApi.await(() -> ShadowDialog.getLatestDialog() != null));
        Dialog error = ShadowDialog.getLatestDialog();
        error.cancel();

        ((TextView) activity.findViewById(R.id.customAmount)).setText("20");
        activity.findViewById(R.id.btnSend).performClick();
        assertTrue("no wallet entry: the server error shows again", ShadowDialog.getLatestDialog() != error);
    }
}
