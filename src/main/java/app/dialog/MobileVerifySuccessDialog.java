/*
 * Dialog fragment that shows a message, an optional title and one action button. The fluent with*
 * methods and the listener setters only store plain fields, and onViewCreated reads them once, so
 * they must be called before the view is created. The text shown is the custom text, or
 * R.string.new_mobile_number, with tips appended. Tapping the action dismisses the dialog and then
 * calls ActionListener, while DestroyListener fires from onDestroy. These fields are not restored
 * if the system recreates the fragment.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.daltador.alive.R;

public class MobileVerifySuccessDialog extends DialogFragment implements View.OnClickListener {

    private TextView actionView;
    private DestroyListener destroyListener;
    private ActionListener actionListener;
    private TextView  textView;
    private TextView titleView;
    /**
     * Replaces the default text when non-null; tips is still appended after it.
     */
    private String text;
    /**
     * 0 means keep the layout's own label; any other value is used as a string resource id.
     */
    private int actionResId;
    /**
     * Same 0-means-unset rule as actionResId, applied to the title view.
     */
    private int titleResId;

    public interface ActionListener {
        void onAction();
    }
    public interface DestroyListener {
        void onDestroy();
    }

    /**
     * tips is stored in the arguments bundle under "Types", so unlike the fields it survives
     * recreation by the system.
     */
    public static MobileVerifySuccessDialog newInstance(final String tips) {

        Bundle args = new Bundle();
        args.putString("Types", tips);

        MobileVerifySuccessDialog fragment = new MobileVerifySuccessDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public MobileVerifySuccessDialog withCancelable(boolean flag) {
        setCancelable(flag);
        return this;
    }

    public MobileVerifySuccessDialog withActionRes(int id) {
        actionResId = id;
        return this;
    }

    @Override
    public void onClick(View v) {

        // Dismisses before notifying, so the listener runs after the dismissal has been requested.
        if (R.id.tvAction == v.getId()){
            dismiss();
            if (actionListener != null){
                actionListener.onAction();
            }
        }
    }

    public void setActionListener(final ActionListener listener) {
        this.actionListener = listener;

    }

    public void setDestroyListener(final DestroyListener listener) {
        destroyListener = listener;
    }

    public MobileVerifySuccessDialog withText(String txt) {
        text = txt;
        return this;
    }

    public MobileVerifySuccessDialog withTitleRes(final int id) {
        titleResId = id;
        return this;
    }

    /**
     * A public no-argument constructor lets the framework recreate the fragment; use newInstance
     * to pass tips.
     */
    public MobileVerifySuccessDialog() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        View view = inflater.inflate(R.layout.dialog_personal_mobile_success, container, false);

        actionView = view.findViewById(R.id.tvAction);
        titleView = view.findViewById(R.id.tvTitle);
        textView = view.findViewById(R.id.tvText);

        actionView.setOnClickListener(this);

        return view;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // onDestroy also runs when the fragment is destroyed for a configuration change, not only
        // after the user dismisses it.
        if (destroyListener != null){
            destroyListener.onDestroy();
        }
    }

    @Override
    public void onStart()
    {
        super.onStart();

        Window window = getDialog().getWindow();
        if (window == null) return;

        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, height wraps the content
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Either guard returns early and leaves the layout's default texts in place.
        if (getArguments() == null || getContext() == null){
            return;
        }

        final String types = getArguments().getString("Types");

        String defaultText = getContext().getResources().getString(R.string.new_mobile_number);

        // Example: text "Saved: " and tips "5" show "Saved: 5"; a null tips argument would append
        // the literal "null".
        String finalText =  (text != null ? text : defaultText);
        finalText = finalText + types;


        textView.setText(finalText);

        if (titleResId != 0){
            titleView.setText(titleResId);
        }

        if (actionResId != 0){
            actionView.setText(actionResId);
        }
    }
}
