/*
 * Resolves the distribution channel string once per process and caches it in a static field. The
 * lookup goes from the saved SharedPreferences value to the VasDolly channel reader, then to the
 * CHANNEL_ID manifest meta-data, and finally to the fallback "1". isSpecialChannel builds on that
 * result and caches its own yes/no answer.
 */
package com.daltador.alive.common.help_classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.daltador.alive.common.help_classes.config.BaseConfig;
import com.tencent.vasdolly.helper.ChannelReaderUtil;

public class ChannelUtil {
    private static String cachedChannel;

    public static class ChannelConfig extends BaseConfig {
        protected ChannelConfig() {
            super(null, null);
        }
    }
    /**
     * Holds -1 until isSpecialChannel first runs, then 1 for channel "2" or "6" and 0 for any
     * other channel.
     */
    private static int channelType = -1;

    public static String getChannel(){
        Context context = ContextHelper.getContext();
        return resolveChannel(context);
    }

    /**
     * Only a value from the channel reader is written back to the CHANNEL preferences. Meta-data
     * and fallback values are cached in memory only, so the next process repeats the lookup. A
     * bundle without CHANNEL_ID yields the getInt default of 0, giving "0".
     */
    public static String resolveChannel(Context context){
        if(!TextUtils.isEmpty(cachedChannel)){
            return cachedChannel;
        }
        String channel = "";
        SharedPreferences channelInfo = context.getSharedPreferences("CHANNEL", Context.MODE_PRIVATE);
        String saveChannel = channelInfo.getString("saveChannel", "");
        if(saveChannel.isEmpty()){
            cachedChannel = channel = ChannelReaderUtil.getChannel(context);
            if(channel != null && !channel.isEmpty()){
                SharedPreferences.Editor ed = channelInfo.edit();
                ed.putString("saveChannel", cachedChannel);
                ed.apply();
                return cachedChannel;
            }else{
                try {
                    ApplicationInfo appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                    Bundle bundle = appInfo.metaData;
                    if(bundle != null){
                        channel = String.valueOf(bundle.getInt("CHANNEL_ID"));
                        return cachedChannel = channel;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                }
            }
            return cachedChannel = "1";
        }
        return cachedChannel = saveChannel;
    }

    public static boolean isSpecialChannel(){
        if(channelType < 0){
            String channel = resolveChannel(ContextHelper.getContext());
            if(channel.equals("2") || channel.equals("6"))
                channelType = 1;
            else
                channelType = 0;
        }
        return channelType == 1;
    }
}
