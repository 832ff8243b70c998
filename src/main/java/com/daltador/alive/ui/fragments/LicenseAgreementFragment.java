/*
 * Shows the license agreement text, rendered from an HTML string resource, under a header. A back
 * button asks the navigator callback to go back. onViewCreated keeps the root view, binds the back
 * button, fills the content and then logs that the screen was shown.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.services.ServiceCallbacks;

import app.fragment.factory.NavigatorListener;

public class LicenseAgreementFragment extends BaseAccountFragment implements View.OnClickListener
{
	private View					    rootView;
	private View					    backButton;
	
	private void setupContent()
	{
	    TextView txtHeader = (TextView) rootView.findViewById(R.id.txtHeader);
	    txtHeader.setText(ContextHelper.getString(R.string.license_agreement));
	    
		final TextView textContent = (TextView) this.rootView.findViewById(R.id.txtLicenseAgreement);
        
		// Html.fromHtml turns the resource's markup into styled text for the TextView.
		textContent.setText(Html.fromHtml(ContextHelper.getString(R.string.license_agreement_text)));
	    
	    this.backButton.setOnClickListener(this);
	}
	
	private void bindViews()
	{
		// References
		this.backButton = this.rootView.findViewById(R.id.btnBack);
	}
	
	public void onClick(final View viewEvent)
	{
		final NavigatorListener listener = (NavigatorListener) this.getCallbackTarget();
		
		// Without a navigator callback, the click is ignored.
		if (listener == null)
		{
			return;
		}
		
		final int resId = viewEvent.getId();
		
		if (resId == this.backButton.getId())
		{
			listener.onBack(this);
			
			return;
		}
	}
	
	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		final View view = inflater.inflate(R.layout.fragment_licenseagreement, container, false);
		
		return view;
	}
	
	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		this.rootView = view;
		this.bindViews();
		// bindViews must run first, because setupContent attaches the click listener to the back
		// button that bindViews finds.
		this.setupContent();
	    ServiceCallbacks.logWarning("Show License Agreement");
	}
}
