/*
 * Builds a pager of live-preview pages, one per title in the given list, where every page gets the
 * same settings captured at construction. A single flag picks the page type for all positions.
 * When false, each page is a LivePushPreviewFragment given all ten settings. When true, it is a
 * LiveAudioPreviewFragment given only the two strings and the last integer. Nothing changes after
 * construction, so every position yields an equivalent fragment.
 */
package app.medal;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.daltador.alive.ui.fragments.live.LiveAudioPreviewFragment;
import com.daltador.alive.ui.fragments.live.LivePushPreviewFragment;

import java.util.ArrayList;
import java.util.List;

public class LiveStreamPagerAdapter extends FragmentStateAdapter {

    private List<String> titles = new ArrayList<>();
    private boolean flagJ;
    private boolean flagK;
    private boolean flagM;
    private boolean flagN;
    private int countL;
    private int countO;
    private int countP;
    private String tagQ;
    private String tagR;
    private int modeS;
    private boolean useBundleMode;


    public LiveStreamPagerAdapter(@NonNull FragmentActivity fragmentActivity,
                                  List<String> list,
                                  boolean isFlagNeeded,
                                  boolean boolNeed,
                                  boolean boolNo,
                                  boolean boolLock,
                                  int intall,
                                  int intp, int intS,
                                  String strS1, String strS2,
                                  int intS2, boolean isListNeedBundel) {
        super(fragmentActivity);
        // The empty ArrayList default is discarded here, so count and titles read the caller's
        // list directly.
        titles = list;
        flagJ = isFlagNeeded;
        flagK = boolNeed;
        // Parameters are not stored in declaration order: boolNo goes to flagN and boolLock to
        // flagM. The ints go intall to countP, intp to countL and intS to countO.
        flagN = boolNo;
        flagM = boolLock;
        countP = intall;
        countL = intp;
        countO = intS;
        tagQ = strS1;
        tagR = strS2;
        modeS = intS2;
        useBundleMode = isListNeedBundel;
    }

    public String getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public int getItemCount() {
        return titles.size();
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (!useBundleMode) {
            // Argument order here is flagK, flagN, flagJ, flagM, then countP, countL, countO,
            // which differs from the constructor's parameter order; both mappings have to change
            // together.
            return LivePushPreviewFragment.newInstance(flagK, flagN, flagJ, flagM, countP, countL, countO, tagQ, tagR, modeS);
        }
        // This mode ignores every boolean flag and all three counts.
        return LiveAudioPreviewFragment.newInstance(tagQ, tagR, modeS);
    }
}
