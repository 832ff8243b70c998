/*
 * Shows a centered dialog with two actions: one opens the ActivityTeenTip screen with a scene
 * transition, and the other closes the dialog. It extends DialogFragment directly, so onCreateView
 * inflates the layout and wires both buttons to onClick, and onStart styles the window itself. The
 * intent is created through launchIntent, which passes the host activity to the factory it is
 * given.
 */
package com.daltador.alive.ui.dialogs;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.functions.Functions;
import com.daltador.alive.ui.activities.ActivityTeenTip;

public class TeenModeDialog extends DialogFragment implements View.OnClickListener {
    public static TeenModeDialog newInstance() {
        Bundle args = new Bundle();
        TeenModeDialog fragment = new TeenModeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds the intent from the host activity and starts it with a scene transition. It does
     * nothing when getActivity() returns null or the factory returns no intent.
     */
    private void launchIntent(Functions.IF1<Intent, FragmentActivity> makeIntent) {
        FragmentActivity activity = getActivity();
        if (activity == null) return;
        Intent intent = (Intent) makeIntent.call(activity);
        if (intent == null) return;
        // The transition is built from the activity alone, with no shared elements.
        ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(activity);
        activity.startActivity(intent, options.toBundle());
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tvTeenMode) {
            // The dialog stays open while the new screen starts.
            launchIntent(ActivityTeenTip::createIntent);
        } else if (viewId == R.id.tvAction) {
            // Dismissal is allowed even after the state has been saved.
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the superclass setup runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_teens_mode, container, false);
        view.findViewById(R.id.tvTeenMode).setOnClickListener(this);
        view.findViewById(R.id.tvAction).setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window gets centered gravity, a transparent background, full width and wrapped
        // height; without a window it keeps its defaults.
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawable(new ColorDrawable((Color.TRANSPARENT)));
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

}
