/*
 * Plain chat message whose key is its text prefixed with "chat:".
 */
package app.chat3;

public class ChatMessage extends Message2 {

	public String getKey() {

		return "chat:" + getText();
	}

	public ChatMessage(int flags, String text){

		super(flags, text);
	}
}
