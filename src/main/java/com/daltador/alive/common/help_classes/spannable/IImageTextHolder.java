package com.daltador.alive.common.help_classes.spannable;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Class quản lí ImageText và Drawable hiển thị trong text
 *
 * Cần thêm thẻ <I#xxx> vào text rồi viết code map trả về ImageTextGroup trong IImageTextHolder.
 * Khi render text từ thẻ <I#xxx> ra hình ảnh, cần đảm bảo key của ImageTextGroup là đúng chuỗi thẻ <I#xxx>
 */
public interface IImageTextHolder {
    /**
     * Returns null for an unknown key; ImageTextSpanCreator then sets no span.
     */
    ImageTextGroup getImageTextGroup(String key);
    /**
     * ImagesTextHolder uses size as both width and height in pixels.
     */
    Drawable loadDrawable(Context context, ImageTextGroup imageTextGroup, int size);
}
