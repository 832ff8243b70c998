/*
 * Builds a Glide Key from the installed app's version code and keeps one such key per package name
 * for the life of the process, so the key differs between app versions. obtain reads the shared
 * concurrent map first. On a miss, buildSignature fetches PackageInfo through getPackageInfo,
 * which gives null if the package cannot be resolved, and getVersionString turns it into the
 * string that ObjectKey wraps.
 */
package app.cache.key;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

import com.bumptech.glide.load.Key;

public abstract class AppVersionSignature {
	
	private static final String TAG = "AppVersionSignature";
    private static final ConcurrentMap<String, Key> cache = new ConcurrentHashMap<>();
    
    /*
      获取与特定应用程序版本相对应的签名。
      如果无法解析发行版本，则返回全局唯一的非持久性签名。
      上下文 为了获取应用程序的Package Name
    */
    public static Key obtain(Context context) {
        String packageName = context.getPackageName();
        Key signature = cache.get(packageName);
        if (signature == null) {
            signature = buildSignature(context);
            // Two callers that both missed agree on one key through putIfAbsent: the loser drops
            // its own, which matters when it holds a random UUID.
            Key existing = cache.putIfAbsent(packageName, signature);
            if (existing != null) {
                signature = existing;
            }
        }
        return signature;
    }

    private static Key buildSignature(Context context) {
        PackageInfo info = getPackageInfo(context);
        String versionString = getVersionString(info);
        return new ObjectKey(versionString);
    }
    
    /**
     * 在操作系统级别返回有关应用程序的信息.
     */
    private static PackageInfo getPackageInfo(Context context) {
    	PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        	Log.e(TAG, "Cannot resolve info for" + context.getPackageName(), e);
        }
        return packageInfo;
    }
    
    
    // 获得Version code
	private static String getVersionString(PackageInfo info) {
		// Version code 42 gives "42"; a null info gives a fresh UUID, so a key made after a
		// process restart will not match it.
		return info != null ? String.valueOf(info.versionCode) : UUID.randomUUID().toString();
	}
}
