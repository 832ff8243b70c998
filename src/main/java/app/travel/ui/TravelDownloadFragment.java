/*
 * Shows a download-choice screen for a travel plan and passes the user's choice to a registered
 * listener. When the view is created, the fragment binds two buttons and then reads a server flag
 * from VersionInfoHandler. That flag decides whether a download-later button is offered, and the
 * decision is stored as a Boolean tag on the download-now button. Clicks go through onClick to the
 * listener, along with the plan given by setPlan. If no listener is registered, a click does
 * nothing.
 */
package app.travel.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.ui.controls.ControlTextView;
import com.daltador.alive.common.ui.interfaces.IFragmentBase;
import com.daltador.alive.help_classes.VersionInfoHandler;
import app.travel.profile.TravelSettings;

public class TravelDownloadFragment extends Fragment
		 implements IFragmentBase, View.OnClickListener
{



    /**
     * Callback implemented by the host. The boolean passed to onDownloadNow is the tag set in
     * setupViews: TRUE when the server flag is set, FALSE otherwise.
     */
    public interface TravelDownloadListener
    {
        void onDownloadNow(TravelSettings plan, boolean getPal);
        void onDownloadLater(TravelSettings plan);
    }

    private TravelDownloadListener listener;

    private ControlTextView btnDownloadNow;
    private View btnDownloadLater;
    private TravelSettings plan;


    private void bindViews(View view)
    {
        btnDownloadNow = (ControlTextView)view.findViewById(R.id.btnDownloadNow);
        btnDownloadLater = view.findViewById(R.id.btnDownloadLater);
    }

    private void refreshViews()
    {

    }

    private void setupViews()
    {
        btnDownloadNow.setOnClickListener(this);
        // the button's tag tells the listener whether the download offer is shown
        if (VersionInfoHandler.instance.hasServerFlag(2))
        {
            btnDownloadNow.setTag(Boolean.TRUE);
            btnDownloadNow.setText(ContextHelper.getString(R.string.download_travel_pal));
            btnDownloadLater.setVisibility(View.VISIBLE);
            btnDownloadLater.setOnClickListener(this);
        } else
        {
            btnDownloadNow.setTag(Boolean.FALSE);
            btnDownloadNow.setText(ContextHelper.getString(R.string.continue_reading));
            // INVISIBLE rather than GONE keeps the button's space in the layout. Clearing its
            // click listener as well keeps the hidden button from reaching onClick.
            btnDownloadLater.setVisibility(View.INVISIBLE);
            btnDownloadLater.setOnClickListener(null);
        }
        refreshViews();
    }

    public void setPlan(TravelSettings plan)
    {
        this.plan = plan;
        refreshViews();
    }

    public void setListener(TravelDownloadListener listener)
    {
        this.listener = listener;
    }


    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent)
    {
        // Returning false leaves every key event unhandled by this fragment.
        return false;
    }

    @Override
    public void onClick(View view)
    {
        // Buttons are told apart by id, so both ids must be distinct in the layout.
        if (view.getId() == btnDownloadNow.getId())
        {
            // The tag is always set in setupViews before any click can arrive, so the Boolean cast
            // and unboxing get TRUE or FALSE.
            if (listener != null)
                listener.onDownloadNow(plan, (Boolean)btnDownloadNow.getTag());
        } else
        if (view.getId() == btnDownloadLater.getId())
        {
            if (listener != null)
                listener.onDownloadLater(plan);
        }

    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle)
    {
        return layoutInflater.inflate(R.layout.fragment_tpguide3, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // bindViews must come first, because setupViews uses the fields it fills.
        bindViews(view);
        setupViews();
    }

}
