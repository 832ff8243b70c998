/*
 * Combines the app-version key with the night-mode bits of the current configuration, so keys
 * differ between day and night themes as well as between versions. obtain makes a new instance on
 * each call; only the version part is cached.
 */
package app.cache.key;

import android.content.Context;
import android.content.res.Configuration;

import com.bumptech.glide.util.Util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/**
 * 获取到应用程序当前的UI模式。
 */
public final class UiModeSignature implements Key {
    // 应用程序当前的UI模式
    private final int uiMode;
    private final Key delegate;

    /**
     * @param uiMode 应用程序当前的UI模式
     * @param delegate 应用程序版本的签名
     */
    private UiModeSignature(int uiMode, Key delegate) {
        this.uiMode = uiMode;
        this.delegate = delegate;
    }

    /**
     * 获取应用程序当前的UI模式，并返回一个包含当前应用版本的签名对象
     *
     * @param context 上下文 为了获取应用程序包名和版本信息
     * @return 签名对象，包含当前应用程序的版本号
     */
    public static Key obtain(Context context) {
        Key current = AppVersionSignature.obtain(context);
        // The mask keeps only the night bits: a uiMode of 0x21, normal type plus night yes, yields
        // 0x20, and other mode bits do not change the key.
        int mode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return new UiModeSignature(mode, current);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest digest) {
        delegate.updateDiskCacheKey(digest);
        // Four big-endian bytes follow the delegate's bytes, so 0x20 becomes 00 00 00 20; the
        // digest depends on order, so these two writes must stay in sequence.
        digest.update(ByteBuffer.allocate(4).putInt(uiMode).array());
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof UiModeSignature) {
            UiModeSignature other = (UiModeSignature) o;
            return this.uiMode == other.uiMode && delegate.equals(other.delegate);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(delegate, uiMode);
    }
}
