package com.daltador.alive.ui.activities;

import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryPurchasesParams;
import com.daltador.alive.TestApi;
import com.daltador.alive.common.help_classes.ChannelUtil;
import com.daltador.alive.common.help_classes.ContextHelper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/**
 * Test helper: the install channel set to a Google Play one ("2"), as the app reads it from its
 * saved channel; the paying screens run billing only there. {@link #reset()} removes it again and
 * clears ChannelUtil's static cache (and any purchases a test handed the store).
 */
final class PlayChannel {
    private PlayChannel() {
    }

    static void use() throws Exception {
        // Written where ChannelUtil reads it: the context the app keeps in ContextHelper.
        ContextHelper.getContext().getSharedPreferences("CHANNEL", Context.MODE_PRIVATE)
                .edit().putString("saveChannel", "2").commit();
        clearCache();
    }

    static void reset() throws Exception {
        BillingClient.setTestPurchases(null);
        ContextHelper.getContext().getSharedPreferences("CHANNEL", Context.MODE_PRIVATE)
                .edit().remove("saveChannel").commit();
        clearCache();
    }

    private static void clearCache() throws Exception {
        Field channel = ChannelUtil.class.getDeclaredField("cachedChannel");
        channel.setAccessible(true);
        channel.set(null, null);
        Field type = ChannelUtil.class.getDeclaredField("channelType");
        type.setAccessible(true);
        type.setInt(null, -1);
    }

    /** What the store still holds as owned (a consumed purchase is no longer owned). */
    static List<String> ownedTokens() {
        List<String> tokens = new ArrayList<>();
        BillingClient client = BillingClient.newBuilder(RuntimeEnvironment.getApplication()).setListener((r, p) -> { }).build();
        client.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult result) {
                client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                        (r, list) -> {
                            for (Purchase p : list) {
                                tokens.add(p.getPurchaseToken());
                            }
                            tokens.add("end");
                        });
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        TestApi.await(() -> tokens.contains("end"));
        tokens.remove("end");
        return tokens;
    }
}
