/*
 * Moment entry with the text "moment", an index and the user id as data; its key is always null.
 */
package app.chat3;

public class MomentMessage extends Message2{


	private final int index;
	private final String data;

	public int getIndex() {

		return index;
	}

	public String getData() {

		return data;
	}

	public String getKey() {

		return null;
	}

	MomentMessage(int flags, int index, String userId){

		super(flags, "moment");
		this.index = index;
		this.data = userId;
	}
}
