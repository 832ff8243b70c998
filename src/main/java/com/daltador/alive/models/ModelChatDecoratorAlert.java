/*
 * Drives the new-feedback alert strip: show writes a one-or-many feedback count from the selector
 * and makes the strip visible, and hide fades it out. The close button first calls the registered
 * IMarkerFeedbackAsRead, if there is one, then hides the strip with a 200 ms fade. Tapping the
 * text or the strip calls the selector's select and leaves the strip shown.
 */
package com.daltador.alive.models;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;

public class ModelChatDecoratorAlert
{
	private boolean _isInit;
	private boolean _isVisible;
    private View _view;
    private TextView _textView;
    private Animation _animation;
    private IChatItemSelector _selector;
    private IMarkerFeedbackAsRead _markerFeedbackAsRead;
    
    /**
     * Set through setMarkerFeedbackAsRead; only the close button fires it.
     */
    public interface IMarkerFeedbackAsRead
    {
    	void markFeedbacksAsRead();
    }
    
    public ModelChatDecoratorAlert(final Context context, final View view)
    {
        _textView = view.findViewById(R.id.chatDecoratorAlertText);
        _view = view.findViewById(R.id.chatDecoratorAlert);
        _view.setVisibility(View.GONE);
        _animation = AnimationUtils.loadAnimation(context, R.anim.line_fade_in);
        view.findViewById(R.id.chatDecoratorAlertClose).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(_markerFeedbackAsRead != null)
				{
					_markerFeedbackAsRead.markFeedbacksAsRead();
				}
				hide(200);
			}
		});
        setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				if(_selector != null)
				{
					_selector.select();
				}
			}
		});
    }
    
    private void setOnClickListener(final View.OnClickListener listener)
    {
    	_view.setOnClickListener(listener);
    	_textView.setOnClickListener(listener);
    }
	
    public void hide()
    {
    	hide(500);
    }
    
    private void hide(final int milSec)
    {
    	// Fades only from a shown state; the view is set GONE at once, and the flag is cleared in
    	// either case.
    	if(_isVisible)
    	{ 
        	_animation.setDuration(milSec);
        	_view.startAnimation(_animation);
        	_view.setVisibility(View.GONE);
    	}
    	_isVisible = false;
    }
    
    public boolean isVisible()
    {
    	return _isVisible;
    }
    
    public void setMarkerFeedbackAsRead(final IMarkerFeedbackAsRead markerFeedbackAsRead)
    {
    	_markerFeedbackAsRead = markerFeedbackAsRead;
    }
    
    public void show(final IChatItemSelector selector)
    {
    	if( selector == null)
    		return;
    	
    	_selector = selector;
    	_view.setVisibility(View.VISIBLE);
    	final String alertText;
    	final int messagesCount = selector.getCount();
    	// Only a count of exactly 1 uses the singular text; 0 or more than 1 go through the plural
    	// format with the number.
    	if( messagesCount == 1)
    	{
    		alertText = ContextHelper.getString(R.string.alert_one_new_feedback);
    	}
    	else
    	{
    		alertText = String.format(ContextHelper.getString(R.string.alert_new_feedbacks), messagesCount);
    	}
    	
		_textView.setText(alertText);
		_isVisible = true;
    }
}
