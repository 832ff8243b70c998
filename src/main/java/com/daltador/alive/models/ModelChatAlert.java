/*
 * Drives the new-messages alert strip in a chat screen. show fills the text from an
 * IChatItemSelector's count and optional date and makes the strip visible; hide fades it out.
 * Tapping the text or the strip calls the selector's select and then hides the strip. The close
 * button only hides it, with a shorter 200 ms fade. The visible flag lives here rather than being
 * read from the view, so it only reflects show and hide calls.
 */
package com.daltador.alive.models;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.help_classes.My;
import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LanguageUtils;

import app.common.AppDateFormatter;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class ModelChatAlert
{
	private boolean _isInit;
	private boolean _isVisible;
    private View _view;
    private TextView _textView;
    private Animation _animation;
    private IChatItemSelector _selector;
    private final UserSessionContext _environment;

    public ModelChatAlert(final Context context, final UserSessionContext environment, final View view)
    {
        _environment = environment;
        _textView = view.findViewById(R.id.chatAlertText);
        _view = view.findViewById(R.id.chatAlert);
        // Starts hidden; show is the only place that makes the strip visible.
        _view.setVisibility(View.GONE);
        _animation = AnimationUtils.loadAnimation(context, R.anim.line_fade_in);
        view.findViewById(R.id.chatAlertClose).setOnClickListener(v -> hide(200));
        setOnClickListener(v ->
		{
			if(_selector != null)
			{
				_selector.select();
				hide();
			}
		});
    }
    
    private String formatDate(final Date dateIn)
	{
		if(dateIn == null)
		{
			return "";
		}
		
		String retVal;
		final AppDateFormatter df = AppDateFormatter.getInstance();
		final TimeZone tz = TimeZone.getTimeZone("UTC");
		
		final Calendar current = Calendar.getInstance(tz );
		final Calendar date = Calendar.getInstance(tz);
		date.setTime(dateIn);
		// The same-day check compares against now in UTC, and a match gives only the adjusted
		// time. Otherwise, a date on yesterday's day gives a line separator, the yesterday word
		// and the time. Anything older gives a line separator, the weekday and the long date, both
		// in the session language.
		if(AppDateFormatter.isSameDay(current, date))
		{
			retVal = df.formatAdjustedTime(dateIn);
		}
		else
		{
			final Calendar yesterdayDate = Calendar.getInstance();
			yesterdayDate.add(Calendar.DAY_OF_YEAR, -1);
			
			if(AppDateFormatter.isSameDay(yesterdayDate, date))
			{
				retVal = String.format("%s %s, %s", 
						My.Environment.getLineSeparator(),
						ContextHelper.getString(R.string.date_yesterday),
						df.formatAdjustedTime(dateIn));							
			}
			else
			{
				final String language = LanguageUtils.getSessionLanguage();
				final String longDayFormat = df.formatWeekday(dateIn, language);
				final String longDate = df.formatLongDate(dateIn, language);
				retVal = String.format("%s%s, %s", 
						My.Environment.getLineSeparator(),
						longDayFormat,
						longDate);			
			} 
		} 
		
		return retVal;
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
    	// The fade runs only if the strip was shown. The view becomes GONE right after the
    	// animation starts, and the flag is cleared in either case.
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
    
	public void show(final IChatItemSelector selector)
    {
		if(selector == null)
    	    return;
		
    	_selector = selector;
    	_view.setVisibility(View.VISIBLE);
    	final Date date = selector.getDate();
    	final int messagesCount = selector.getCount();
    	final String alertText;
    	
    	// There are four texts: one or many new messages, each with or without a since part built
    	// by formatDate. A count of 0 takes the plural format.
    	if(date == null)
    	{
        	if( messagesCount == 1)
        	{
        		alertText = ContextHelper.getString(R.string.alert_one_new_message);
        	}
        	else
        	{
        		alertText = String.format(ContextHelper.getString(R.string.alert_new_messages), messagesCount);
        	}
    	}
    	else
    	{
    		if(messagesCount == 1)
    		{
    			final String formated = formatDate(date);
                alertText = String.format(ContextHelper.getString(R.string.alert_one_new_message_since), formated);
    		}
    		else
    		{
                final String formated = formatDate(date);
    			alertText = String.format(ContextHelper.getString(R.string.alert_new_messages_since), messagesCount, formated);
    		}
    	}
    	
		_textView.setText(alertText);
		_isVisible = true;
    }
}
