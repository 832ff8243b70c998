package pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.daltador.alive.ui.fragments.ImagePreviewFragment;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

/**
 * Pages through the picture messages of a chat: one ImagePreviewFragment per message.
 */
public class ProfileRequest extends FragmentStatePagerAdapter {
    private final List pictures;

    public ProfileRequest(FragmentManager manager, List pictures) {
        super(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pictures = pictures;
    }

    @Override
    public int getCount() {
        return pictures.size();
    }

    @Override
    public Fragment getItem(int position) {
        return ImagePreviewFragment.newInstance((V2TIMMessage) pictures.get(position));
    }
}
