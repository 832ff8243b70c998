/*
 * Defines one shared holder of image-text groups. Each group ties a tag such as "<i#001>" to a
 * drawable, a number and a bracketed text name. The constructor fills the list, then indexes every
 * group into the groupsByKey and extraGroups lookups inherited from ImagesTextHolder.
 */
package com.daltador.alive.help_classes;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.spannable.ImageTextGroup;
import com.daltador.alive.common.help_classes.spannable.ImagesTextHolder;

import java.util.ArrayList;
import java.util.List;

public class EmojiHolder extends ImagesTextHolder {
    /**
     * Built when the class loads; the private constructor prevents any other instance.
     */
    public static EmojiHolder INSTANCE = new EmojiHolder();
    public final List groups = new ArrayList();

    private EmojiHolder() {
        super();

        initGroups();
    }

    private void initGroups() {
        groups.add(new ImageTextGroup(this, "<i#001>", R.drawable.ic_startscreen_orange_01, 0x1F603, "(img_orange_01)"));
        groups.add(new ImageTextGroup(this, "<i#002>", R.drawable.ic_startscreen_orange_02, 0x1F600, "(img_orange_02)"));
        groups.add(new ImageTextGroup(this, "<i#003>", R.drawable.ic_startscreen_orange_03, 0x1F609, "(img_orange_03)"));

        groups.add(new ImageTextGroup(this, "<i#010>", R.drawable.ic_chat_voice_call, 0x1F610, "(voice_call)"));
        groups.add(new ImageTextGroup(this, "<i#012>", R.drawable.ic_chat_video_call, 0x1F612, "(video_call)"));
        groups.add(new ImageTextGroup(this, "<i#011>", R.drawable.ic_voip_missed_call_notification, 0x1F611, "(red_voice_call)"));
        groups.add(new ImageTextGroup(this, "<i#013>", R.drawable.ic_chat_deleted_message, 0x1F613, "(deleted_message)"));
        groups.add(new ImageTextGroup(this, "<i#014>", R.drawable.ic_chat_deleted_message_plural, 0x1F614, "(deleted_messages)"));

        // Runs after every group is added, so both lookups cover the whole list. A group is found
        // by its key in groupsByKey and by each of its arguments in extraGroups.
        for (ImageTextGroup group : ((List<ImageTextGroup>) groups)) {
            groupsByKey.put(group.key, group);
            for (String argument : group.arguments) {
                extraGroups.put(argument, group);
            }
        }
    }
}
