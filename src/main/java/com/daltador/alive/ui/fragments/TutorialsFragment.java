/*
 * Shows tutorial pages from a fixed web address in a WebView under a header, with a progress bar
 * while pages load. Back presses first walk the WebView's own history. The back button hands the
 * fragment to a TutorialsListener callback target. onViewCreated binds the views before
 * initControls wires them and starts the load.
 */
package com.daltador.alive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class TutorialsFragment extends BaseNestedFragment implements View.OnClickListener
{
	/**
	 * The callback target must implement this, because getListener casts to it.
	 */
	public interface TutorialsListener
	{
		public void onBack(BaseNestedFragment fragment);
	}
	
	
	private View			backButton;
	private ProgressBar		progressBar;
	
	private WebView			webView;
	
	
	
	
	private void bindViews(View view)
	{
		// References
		this.backButton = view.findViewById(R.id.btnBack);
		
		this.webView = (WebView) view.findViewById(R.id.webTutorials);
		this.progressBar = (ProgressBar) view.findViewById(R.id.progressWebLoad);
	}
	
	private void initControls(View view)
	{
	    ((TextView) view.findViewById(R.id.txtHeader)).setText(ContextHelper.getString(R.string.tutorials));
  
		// Back
		this.backButton.setOnClickListener(this);
		
		// WebView
		this.webView.setWebChromeClient(new WebChromeClient()
		{
			@Override
			public void onProgressChanged(final WebView view, final int newProgress)
			{
				super.onProgressChanged(view, newProgress);

				// At 100 the bar hides. Any other value shows the bar at that progress; for
				// example, 40 shows it at 40.
				if (newProgress == 100)
				{
					TutorialsFragment.this.progressBar.setVisibility(View.GONE);
				}
				else
				{
					TutorialsFragment.this.progressBar.setVisibility(View.VISIBLE);
					TutorialsFragment.this.progressBar.setProgress(newProgress);
				}
			}
		});
		
		// Setting a WebViewClient, even with no overrides, keeps followed links loading inside
		// this WebView.
		this.webView.setWebViewClient(new WebViewClient()
		{
			
		});
		
		// Script is off. Pages load with the default cache, get built-in zoom controls and keep
		// form data.
		this.webView.getSettings().setJavaScriptEnabled(false);
		this.webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
		this.webView.getSettings().setBuiltInZoomControls(true);
		this.webView.getSettings().setSaveFormData(true);
		
		final String TUTORIALS_URL = "http://support.example/hc/en-us/categories/360000004666";
		
		this.webView.loadUrl(TUTORIALS_URL);
	}
	
	@Override
	public boolean onLocalBack()
	{
		// Consumes the back press while the WebView has history. Once it has none, the parent
		// fragment's handling applies.
		if (this.webView.canGoBack())
		{
			this.webView.goBack();
			return true;
		}
		else
		{
			return super.onLocalBack();
		}
	}
	
	public TutorialsListener getListener()
	{
		return (TutorialsListener) super.getCallbackTarget();
	}

	@Override
	public void onClick(final View viewEvent)
	{
		final TutorialsListener listener = this.getListener();
		
		// Clicks are ignored when there is no callback target.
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
		final View view = inflater.inflate(R.layout.fragment_settings_tutorials, container, false);
		
		return view;
	}
	
	@Override
	public void onPause()
	{
		super.onPause();
		
		// Pauses the WebView along with the fragment, and onResume resumes it.
		this.webView.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		this.webView.onResume();
	}
	
	@Override
	public void onViewCreated(final View view, final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		this.bindViews(view);
		this.initControls(view);
	}
}
