/*
 * Extends MediaServerV2 with content type, position and query fields. Proximity is supported only
 * while the local store's maintenance flag is set, and clearState restores the field defaults.
 */
package app.media2;

import com.daltador.alive.common.media.MediaServerV2;

import app.core2.AppConfig;

public class MediaSession extends MediaServerV2 {

	public enum ContentType {
		CHAT_MESSAGE, PHRASE, PHRASE_DICTION, VOCAB, AUDIO_TRANSLATE, MOMENT, RECORD
	}

	public ContentType contentType;
	public int position;
	public String query = "";

	@Override
	protected boolean supportsProximity() {
		return AppConfig.getInstance().getLocalStore().getMaintenance();
	}

	public void clearState() {
		contentType = null;
		position = 0;
		query = "";
	}
}
