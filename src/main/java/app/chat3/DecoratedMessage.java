/*
 * Message that holds a decorator and, when processed, submits it in a new MessageBatch to the
 * session sync engine's out queue. It is created with flags 2, and its key joins the text and
 * index.
 */
package app.chat3;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.alive.help_classes.LogHelper;
import com.daltador.chat.entities.MessageDecorator;

import chat.message.MessageBatch;

public class DecoratedMessage extends Message2{

	private final MessageDecorator decorator;
	private final int index;


	private MessageDecorator getDecorator() {

		return decorator;
	}

	public String getKey() {

		return "decorator:" + getText() + "_" + index;
	}

	/**
	 * A null decorator sends nothing, and any failure while submitting is logged, not thrown.
	 */
	@Override
	public void process(UserSessionContext user) {


		try{

			MessageDecorator decorator = getDecorator();
			if(decorator!=null)
				user.getSyncEngine().getState().getOutQueue().submit(new MessageBatch().addDecorator(decorator));
		}
		catch (Exception ex){

			LogHelper.error(ex);
		}
	}

	DecoratedMessage(String text, int index, MessageDecorator decorator){

		super(2, text);
		this.index = index;
		this.decorator = decorator;
	}

}
