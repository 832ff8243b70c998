/*
 * Dialog fragment that shows a verification hint with credit scores for mobile, email and ID card,
 * plus an action button and a checkbox. newInstance puts the tips string and the three scores into
 * the arguments bundle, and onViewCreated formats them into the text views. User input goes to one
 * Listener callback: action 0 when the button is tapped (after dismiss), and action 1 with the
 * checkbox state as a Boolean when the user toggles the box. The listener is a plain field, so it
 * is not restored if the system recreates the fragment.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class VerifyHintDialog extends DialogFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener{

    /**
     * Assigned in onCreateView and read in onViewCreated; null before the view exists.
     */
    private TextView textView, emailView, idCardView, phoneView;

    public interface Listener {
        void onResult(int action, Object data);
    }

    /**
     * Receives both the button (0) and the checkbox (1) events; while null, events are ignored.
     */
    private Listener listener;

    /**
     * tips must hold an integer string, because onViewCreated parses it with Integer.parseInt.
     */
    public static VerifyHintDialog newInstance(final String tips, final int idCardScore, final int emailScore, final int mobileScore) {

        Bundle args = new Bundle();
        args.putString("Types", tips);
        args.putInt("ScoreIdCard", idCardScore);
        args.putInt("ScoreEmail", emailScore);
        args.putInt("ScoreMobile", mobileScore);

        VerifyHintDialog fragment = new VerifyHintDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public VerifyHintDialog() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_verify_hint, container, false);

        TextView actionView = view.findViewById(R.id.tvAction);
        textView = view.findViewById(R.id.tvText);
        emailView = view.findViewById(R.id.tvEmail);
        idCardView = view.findViewById(R.id.tvIdCard);
        phoneView = view.findViewById(R.id.tvPhone);
        // The checkbox and the action view stay local; their state reaches the caller only through
        // the listener.
        CheckBox checkBox  = view.findViewById(R.id.tvNotHintAgain);

        actionView.setOnClickListener(this);
        checkBox.setOnCheckedChangeListener(this);

        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window == null) return;

        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;

        window.setAttributes(params);
        // Full width, height wraps the content
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getArguments() == null || getContext() == null){
            return;
        }

        final String types = getArguments().getString("Types");
        // A missing score key reads as 0 through Bundle.getInt.
        final int mobileScore = getArguments().getInt("ScoreMobile");
        final int idCardScore = getArguments().getInt("ScoreIdCard");
        final int emailScore = getArguments().getInt("ScoreEmail");

        // Example: tips "3" fills the format's integer slot with 3; a non-numeric or null tips
        // throws NumberFormatException here.
        textView.setText(String.format(ContextHelper.getString(R.string.personal_verify_text), Integer.parseInt(types)));

        phoneView.setText(String.format(ContextHelper.getString(R.string.personal_settings_phone_credit), mobileScore));

        emailView.setText(String.format(ContextHelper.getString(R.string.personal_settings_phone_credit), emailScore));

        idCardView.setText(String.format(ContextHelper.getString(R.string.personal_settings_phone_credit), idCardScore));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed() separates user taps from programmatic setChecked calls, so restoring state
        // does not notify the listener.
        if (buttonView.isPressed() && listener != null){
            // isChecked is autoboxed to Boolean and passed as the Object data.
            listener.onResult(1, isChecked);
        }
    }

    @Override
    public void onClick(final View v) {
        // A click on the action view dismisses first, then reports action 0 with null data.
        dismiss();
        if (listener != null){
            listener.onResult(0, null);
        }
    }
}
