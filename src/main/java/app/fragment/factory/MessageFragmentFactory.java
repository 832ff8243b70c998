/*
 * Maps eleven navigation tags to the message pages for BaseFragmentNavigator. Each page is built
 * through its class's newInstance and then given args. Unknown tags give null.
 */
package app.fragment.factory;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.daltador.alive.ui.activities.ViewFragmentBase;
import com.daltador.alive.ui.fragments.BaseNestedFragment;
import com.daltador.alive.ui.fragments.MessageActivityFragment;
import com.daltador.alive.ui.fragments.MessageClubFragment;
import com.daltador.alive.ui.fragments.MessageFragment;
import com.daltador.alive.ui.fragments.MessageHelpFragment;
import com.daltador.alive.ui.fragments.MessageMomentFragment;
import com.daltador.alive.ui.fragments.MessageFragment4;
import com.daltador.alive.ui.fragments.MessageInteractFragment;
import com.daltador.alive.ui.fragments.MessageLiveFragment;
import com.daltador.alive.ui.fragments.MessageNoticeFragment;
import com.daltador.alive.ui.fragments.MessageWorthFragment;
import com.daltador.alive.ui.fragments.SystemMessageFragment;

/**
 * Builds the message pages. Tags and class names do not line up: "message_fragment" builds
 * MessageFragment4, "message_follow_fragment" builds MessageFragment and "message_moment_fragment"
 * builds MessageMomentFragment. The system tag is spelled "message_sysetem_fragment", and callers must
 * pass that exact string.
 */
public class MessageFragmentFactory extends BaseFragmentNavigator {
    public MessageFragmentFactory(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    protected BaseNestedFragment createFragment(String tag, Bundle args) {
        // Typed as ViewFragmentBase, so every page built here is a ViewFragmentBase, which the
        // return type shows is also a BaseNestedFragment.
        ViewFragmentBase fragment = null;
        // Matching is exact and case-sensitive, so a tag spelled any other way yields null; a null
        // tag throws NullPointerException from the string switch.
        switch (tag) {
            case "message_interact_fragment": {
                fragment = MessageInteractFragment.newInstance();
                break;
            }
            case "message_fragment": {
                fragment = MessageFragment4.newInstance();
                break;
            }
            case "message_worth_fragment": {
                fragment = MessageWorthFragment.newInstance();
                break;
            }
            // The club page's tag is "message_interact_club", without the "_fragment" suffix the
            // other tags carry. It shares its prefix with "message_interact_fragment" but builds
            // MessageClubFragment.
            case "message_interact_club": {
               fragment = MessageClubFragment.newInstance();
                break;
            }
            case "message_live_fragment": {
                fragment = MessageLiveFragment.newInstance();
                break;
            }
            case "message_help_fragment": {
                fragment = MessageHelpFragment.newInstance();
                break;
            }
            case "message_follow_fragment": {
                fragment = MessageFragment.newInstance();
                break;
            }
            case "message_notice_fragment": {
                fragment = MessageNoticeFragment.newInstance();
                break;
            }
            case "message_activity_fragment": {
                fragment = MessageActivityFragment.newInstance();
                break;
            }
            case "message_sysetem_fragment": {
                fragment = SystemMessageFragment.newInstance();
                break;
            }
            case "message_moment_fragment": {
                fragment = MessageMomentFragment.newInstance();
                break;
            }
        }
        // setArguments runs after newInstance, so args becomes the arguments bundle of whichever
        // page was built.
        if (fragment != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }
}
