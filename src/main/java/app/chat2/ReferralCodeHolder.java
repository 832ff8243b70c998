/*
 * Drives a referral code widget through three views: an entry prompt, a panel showing the saved
 * code and a progress panel. The constructor looks up the views, attaches click handlers and shows
 * the code the listener already has. A reset switches to the entry prompt, and a request is meant
 * to be bracketed by showProgress and onFinished. The listener may be null; clicks then only
 * change the views.
 */
package app.chat2;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.daltador.alive.R;

public class ReferralCodeHolder implements View.OnClickListener {
    private final ReferralCodeListener listener;
    private final View rootView;
    private View codePanel;
    private TextView codeText;
    private TextView codeValueText;
    private View progressPanel;
    private View resetButton;

    public ReferralCodeHolder(View view, ReferralCodeListener listener) {
        this.rootView = view;
        this.listener = listener;
        // bindViews must come before init, because init attaches handlers to the views it finds.
        bindViews(view);
        init();
    }

    private void init() {
        this.codeText.setOnClickListener(this);
        this.resetButton.setOnClickListener(this);
        if (this.listener != null) {
            showCode(this.listener.getReferralCode());
        }
    }

    private void bindViews(View view) {
        this.codeText = (TextView) view.findViewById(R.id.txtReferralCode);
        this.resetButton = view.findViewById(R.id.btnReset);
        this.codePanel = view.findViewById(R.id.pnlReferralCode);
        this.codeValueText = (TextView) view.findViewById(R.id.txtReferralCodeValue);
        this.progressPanel = view.findViewById(R.id.pnlProgress);
    }

    public void showCodeEntry() {
        this.codePanel.setVisibility(View.GONE);
        this.codeText.setVisibility(View.VISIBLE);
    }

    public void showCode(CharSequence code) {
        // A null or empty code leaves the views as they are, so a missing initial code keeps the
        // layout's default state.
        if (!TextUtils.isEmpty(code)) {
            this.codeValueText.setText(code);
            this.codeText.setVisibility(View.GONE);
            this.codePanel.setVisibility(View.VISIBLE);
        }
    }

    public void setVisible(boolean visible) {
        if (visible) {
            this.rootView.setVisibility(View.VISIBLE);
        } else {
            this.rootView.setVisibility(View.GONE);
        }
    }

    public void showProgress() {
        // Both code views are hidden while the progress panel shows.
        this.codeText.setVisibility(View.GONE);
        this.codePanel.setVisibility(View.GONE);
        this.progressPanel.setVisibility(View.VISIBLE);
    }

    public void onFinished(boolean responseOk) {
        this.progressPanel.setVisibility(View.GONE);
        // On success only the progress panel is hidden, and both code views stay hidden until
        // showCode is called. On failure the entry prompt returns.
        if (!responseOk) {
            showCodeEntry();
        }
    }

    @Override
    public void onClick(View v) {
        // A tap on the entry prompt text calls onCopy.
        if (v.getId() == this.codeText.getId()) {
            if (this.listener != null) {
                this.listener.onCopy();
            }
        } else if (v.getId() == this.resetButton.getId()) {
            if (this.listener != null) {
                this.listener.onReset();
            }
            // The switch to entry happens whether or not a listener is set.
            showCodeEntry();
        }
    }

    public interface ReferralCodeListener {
        String getReferralCode();

        void onCopy();

        void onReset();
    }
}
