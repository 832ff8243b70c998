/*
 * Turns a JSON array into a list of uid/text pairs. The constructor hands listCreator to
 * JsonHelper.toList, whose newList supplies an ArrayList and whose newItem wraps a JSON object in
 * a UidText.
 */
package app.common;

import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UidTextList {
	private final List items;

	private static final JsonEntry.IListCreator listCreator = new JsonEntry.IListCreator() {

		@Override
		public List newList() {
			return new ArrayList();
		}

		@Override
		public UidText newItem(String srcName, JSONObject jobj) {
			return new UidText(jobj);
		}
	};

	public UidTextList(JSONArray jsonArray) {
		items = JsonHelper.toList(jsonArray, listCreator);
	}

	/**
	 * Returns the stored list itself, not a copy.
	 */
	public List<UidText> getItems() {
		return items;
	}

	/**
	 * A uid and text pair
	 */
	public static final class UidText {

		private final String uid;
		private final String text;

		public UidText(JSONObject jobj) {
			// optString yields an empty string instead of throwing when the "uid" or "txt" key is
			// absent.
			this(jobj.optString("uid"), jobj.optString("txt"));
		}

		public String getText() {
			return text;
		}

		public String getUid() {
			return uid;
		}

		public UidText(String uid, String text) {
			this.uid = uid;
			this.text = text;
		}
	}
}
