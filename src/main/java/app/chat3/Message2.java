/*
 * Base for chat board entries: each has a text and a flag bitmask tested by hasFlag, and the
 * static factories pick the concrete type and flag value. Subclasses supply getKey, and process
 * does nothing unless overridden, as DecoratedMessage does.
 */
package app.chat3;

import com.daltador.alive.entities.profile.UserSessionContext;
import com.daltador.chat.entities.MessageDecorator;

import java.util.ArrayList;
import java.util.List;

public abstract class Message2 {

	private final int flags;
	private String text;

	/**
	 * Builds seven moment entries for one user, all with flags 16, in the fixed index order 3, 6,
	 * 0, 2, 1, 4, 12.
	 */
	public static List<Message2> createMoments(String userId) {

		List<Message2> boards = new ArrayList<>();
		boards.add(new MomentMessage(16, 3, userId));
		boards.add(new MomentMessage(16, 6, userId));
		boards.add(new MomentMessage(16, 0, userId));
		boards.add(new MomentMessage(16, 2, userId));
		boards.add(new MomentMessage(16, 1, userId));
		boards.add(new MomentMessage(16, 4, userId));
		boards.add(new MomentMessage(16, 12, userId));
		return boards;
	}

	public static Message2 createText(String text){

		return new ChatMessage(13, text);
	}

	public static Message2 createSystem(String text){

		return new ChatMessage(8, text);
	}

	public static Message2 createAction(String text){

		return new ChatMessage(5, text);
	}

	/**
	 * The gender argument becomes the DecoratedMessage index that goes into its key.
	 */
	public static Message2 createDecorated(String decorator, int gender, MessageDecorator decorators){

		return new DecoratedMessage(decorator, gender, decorators);
	}

	public abstract String getKey();

	public String getText() {

		return text;
	}

	public void process(UserSessionContext user){

	}

	Message2(int flags, String text){

		this.text = text;
		this.flags = flags;
	}

	/**
	 * True when any bit of f is set in the flags, e.g. flags 13 (binary 1101) match 1, 4 or 8 but
	 * not 2.
	 */
	public boolean hasFlag(int f) {

		return (f & this.flags) != 0;
	}
}
