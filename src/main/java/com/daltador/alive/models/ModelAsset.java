/*
 * Works out an asset state for a chat message on every getState call and caches the last result;
 * once the state is NORMAL it stays NORMAL.
 */
package com.daltador.alive.models;

import app.chat5.ChatMessageContainer;
import app.chat5.ChatMessageItem;

import java.util.concurrent.TimeUnit;

public class ModelAsset
{
	public static final long TIME_OUT = 60 * 1000;
	
	private ChatMessageContainer _message;
	private EAssetState _state;
	
	ModelAsset(final ChatMessageContainer MessageContainer)
	{
		_message = MessageContainer; 

		_state = _message.getMessage().hasAsset() ? EAssetState.NONE : EAssetState.NORMAL;
	}

	public EAssetState getState()
	{
		if(_state == EAssetState.NORMAL)
		{
			return _state;
		}

		if(!_message.getMessage().hasAsset())
		{
			_state = EAssetState.NORMAL; 
		}
		else
		{
			// A pending ack gives BROKEN for incoming messages, REPEAT for outgoing ones with a
			// positive message id, and NONE otherwise.
			if(_message.hasPendingAck())
			{
				if(_message.isIncoming())
				{
					_state = EAssetState.BROKEN;
				}
				else if(_message.getMessageId() > 0)
				{
					_state = EAssetState.REPEAT;
				}
				else
				{
					_state = EAssetState.NONE;
				}
			}
			else
			{
				// If no sub-type-8 item exists yet, the message stays PROCESSING for up to
				// TIME_OUT (60000 ms) after its data-model timestamp, which is read in
				// System.nanoTime units. For example, 30 s elapsed gives PROCESSING, or NONE if
				// needsRetry; 61 s gives NONE.
				ChatMessageItem item = _message.findFirstOfSubType(8);
				
				// wait - still must upload
				if(item == null && TimeUnit.MILLISECONDS.convert(System.nanoTime() - _message.getDataModel(false).getTimestamp(), TimeUnit.NANOSECONDS) < TIME_OUT)
				{
					if(_message.needsRetry())
					{
						_state = EAssetState.NONE;
					}
					else
					{
						_state = EAssetState.PROCESSING;
					}
				}
				else if(item != null)
				{
					_state = EAssetState.NORMAL;
				}
				else
				{
					_state = EAssetState.NONE;
				}
			}
		}
		
		return _state;
	}
}
