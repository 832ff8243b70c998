/*
 * Hosts a nested navigator that switches between a recording tab and a phrase-picking tab, and
 * acts as host for both child fragments. It turns their outcomes into result intents. A finished
 * recording builds a Type 1 intent and a picked PhraseItem builds a Type 2 intent, and both go to
 * the callback target cast to ResultCallback2. Picking no phrase sends the navigator back to the
 * record tab, and confirming exit finishes the activity. The duration setting handed to the
 * children comes from the active profile and is only set once onViewCreated has run.
 */
package com.daltador.alive.ui.fragments;

import app.record.RecordActionListener;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core.AppContainer;
import app.chat.media.FeedService;
import app.fragment.factory.RecordAudioNavigator;
import app.dorbeno.ChatContext;
import app.dorbeno.PlaybackSource;
import com.daltador.alive.R;
import com.daltador.alive.hp_interfaces.IntSource;
import media.PhraseItem;

/**
 * Hosts the record and dorbeno tabs in a nested navigator and hands results to ResultCallback2
 * as intents.
 */
public class ContentHostFragment extends BaseAccountFragment implements DorbenoFragment.DorbenoHost, RecordAudioFragment.FragmentHost {
    /**
     * Stays null until initSession runs from onViewCreated. It also stays null when the arguments
     * are missing or carry a non-zero "ss". getSettings returns it as is.
     */
    private IntSource session;

    // A zero "ss" argument selects the active session
    private void initSession(Bundle args) {
        if (args == null) {
            return;
        }
        // A missing "ss" key reads as 0, so arguments without it also pick the active session's
        // duration setting.
        int settingsId = args.getInt("ss", 0);
        if (settingsId == 0) {
            this.session = AppContainer.getProfileData().getSummary().getSettings().getDurationSpec();
        }
    }

    @Override
    public PlaybackSource getRecordingRepository() {
        return getProvider().getPlayback();
    }

    @Override
    public IntSource getSettings() {
        return session;
    }

    @Override
    protected RecordAudioNavigator createNestedManager() {
        return new RecordAudioNavigator(getChildFragmentManager());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With saved state the restored tab stays. Otherwise the record tab opens when restoring
        // from the arguments fails.
        if (savedInstanceState == null && !this.restoreFragmentFromState(getArguments())) {
            navigateTo("tabFragmentRecordAudio");
        }
        return inflater.inflate(R.layout.fragment_content, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initSession(getArguments());
    }

    @Override
    public void openTab(String tag) {
        navigateTo(tag);
    }

    @Override
    public String getHeaderTitle() {
        return null;
    }

    @Override
    public ChatContext getProvider() {
        // Resolved anew on each call from the current account session rather than cached in a
        // field.
        return FeedService.getAudioStore(getAccountSession());
    }

    public ResultCallback2 getResultCallback() {
        // Casts the callback target on each use; a target that is not a ResultCallback2 makes the
        // cast throw ClassCastException.
        return (ResultCallback2) super.getCallbackTarget();
    }

    @Override
    public RecordActionListener getAudioSource() {
        // A new listener is created on each call. It routes a finished recording to the result
        // callback and a dorbeno request to the phrasebooks tab.
        return new RecordActionListener() {
            @Override
            public void onRecordComplete(String filePath, int duration) {
                ContentHostFragment.this.getResultCallback().deliverResult(Activity.RESULT_OK,
                        createAudioResult(ContentHostFragment.this, filePath, duration));
            }

            @Override
            public void onDorbenoRequested() {
                ContentHostFragment.this.navigateTo("tabFragmentPhrasebooks");
            }
        };
    }

    @Override
    public void onExitConfirmed(BaseNestedFragment recordFragment) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onFileSelected(PhraseItem link) {
        if (link != null) {
            getResultCallback().deliverResult(Activity.RESULT_OK,
                    buildFileIntent(link));
        } else {
            // A null item means nothing was picked, so the record tab is shown again instead of
            // delivering a result.
            navigateTo("tabFragmentRecordAudio");
        }
    }

    static Intent createAudioResult(ContentHostFragment fragment, String file, int duration) {
        return fragment.buildAudioIntent(file, duration);
    }

    private Intent buildAudioIntent(String filePath, int duration) {
        Intent result = new Intent();

        // "Type" 1 marks a recording: "Name" is the file path and "Duration" is as recorded.
        // Dorbeno results use Type 2 and add "Data".
        result.putExtra("Type", 1);
        result.putExtra("Name", filePath);
        result.putExtra("Duration", duration);

        return result;
    }

    private Intent buildFileIntent(PhraseItem phrase) {
        Intent result = new Intent();

        result.putExtra("Type", 2);
        // Name and Duration use the same keys as a Type 1 result, with Name taken from the phrase
        // file's absolute path.
        result.putExtra("Data", phrase.toJson().toString());
        result.putExtra("Name", phrase.getFile().getAbsolutePath());
        result.putExtra("Duration", phrase.getDuration());

        return result;
    }

    public interface ResultCallback2 {
        void deliverResult(int resultCode, Intent data);
    }
}
