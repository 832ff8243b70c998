package app.entries;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.servers.push.NotificationEntry;

import chat.message.MessageFlags;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Notification entry read from JSON. Its meta data is parsed on demand.
 * 
 * 
 */
public class ChatEntry implements EntryView, JsonEntry.IInstanceCreator {
	private int recordId;
	private int count;
	private int protocol ;
	private String dependency;
	private String marker;
	private String sender;
	private String recipient;
	private String origin;
	private long serverId;
	private int type;
	private int state;
	private int subType;
	private int channel;
	private int notify;
	private EntryMeta meta;
	private String metaJson;
	private String token;

	/**
	 * Example: chat "abc" and message 12 give "abc_12".
	 */
	public static String messageKey(String chatId , int messageId) {
		return chatId +"_"  + String.valueOf(messageId) ;
	}

	/**
	 * Creates a chat entry populated with values from the json object.
	 * @param item the item containing the source values
	 * @param origin the origin of the json object
	 * @return the created instance
	 */
	public static ChatEntry  fromJson( JSONObject item, String origin) {
		ChatEntry entry = null ;
		try {
			// Missing numeric fields become 0 and missing strings empty, except notify, which
			// defaults to 1. Any exception is logged and null is returned.
			entry = new ChatEntry() ;
			entry.setServerId(item.optLong("id"));
			entry.setType(item.optInt("tp"));
			entry.setCount(item.optInt("cnt"));
			entry.setSubType(item.optInt("subtp"));
			entry.setChannel(item.optInt("channel")) ;
			entry.setState( 0);
			entry.setRecipient(item.optString("rcp"));
			entry.setDependency(item.optString("depon", ""));
			entry.setMarker( item.optString("marker", "")) ;
			entry.setSender( item.optString("sender",""));
			entry.setMetaJson(item.optString("meta", ""));
			entry.setToken(item.optString("token", ""));
			entry.setOrigin(origin) ;
			entry.setNotify(item.optInt("ntf", 1));
			int version = item.optInt("protocol",1 ) ;
			// Protocol is at least 1; a value of 0 or below becomes 1.
			entry.protocol =version >= 1 ? version:1;

		}catch( Exception e ) {
			ErrorLogger.error(e) ;
			entry = null ;
		}

		return entry ;

	}

	@Override
	public String getPrimaryKey() { return getMarker() ; }

	@Override
	public int getProtocol() { return protocol ; }

	public String getRecipient() {
		return recipient;
	}

	public boolean isDecoratorMessage() {
		List<NotificationEntry> items = getMeta().getMessages() ;
		// Only the first message decides; an entry without messages is never a decorator message.
		if(  items.isEmpty()) return false ;
		NotificationEntry entry = items.get(0) ;
		// Example: 0x81 has the flag set, 0x7F does not.
		int value = entry.getType2() ;
		// flag of a decorator message on the first message
		return (value & 0x80) != 0 ;
	}

	@Override
	public boolean isPrimaryChannel() {
		return getChannel() == 1 ;
	}

	public void setChannel( int channel ) { this.channel = channel ; }

	@Override
	public int getNotify() {
		return notify;
	}

	/**
	 * @return the count
	 */
	@Override
	public int getCount() {
		return count;
	}

	public void setCount(int value) {
		this.count = value;
	}

	/**
	 * @param value
	 *            the dependency key of this instance. When it is empty it is
	 *            built as a type followed by a colon(:) and a value.
	 */
	public void setDependency(String value) {
		this.dependency = value;
	}

	public void setMarker(String marker) {
		this.marker = marker;
	}


	public synchronized void setMetaJson(String metaJson) {
		this.metaJson = metaJson ;
		// Dropping the parsed meta makes the next getMeta parse the new JSON.
		this.meta = null ;
	}

	@Override
	public boolean isTypeEight() {
		return getType() == 8 ;
	}

	@Override
	public String getSender() {
		return sender;
	}

	public void setNotify(int value) {
		this.notify = value;
	}

	@Override
	public synchronized void active() {
		setNotify(1);
	}

	@Override
	public String getDependencyKey() {
		// Only chat types 1, 6 and 7 get a computed key; other types return the stored value as
		// is. The computed key is cached in dependency, so later changes to sender or meta do not
		// alter it.
		if( isChatType() ) {
			if (dependency == null || dependency.isEmpty()) {
				List<String> keys  = getKeys() ;
				if (isDecorator() && !isDecoratorMessage() && keys != null && keys.size() > 0 ) {
					// Example: a first key "abc_12" gives "decorator:abc_12"; otherwise sender
					// "abc" gives "chat:abc".
					dependency = String.format("%s:%s", "decorator", keys.get(0)) ;
				} else {
					dependency = String.format("chat:%s", getChatId());
				}
			}
		}
		return dependency ;
	}

	@Override
	public boolean isTypeSeven() {
		return getType() == 7 ;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	@Override
	public String getAvatar() {
		return getMeta().getAvatar();
	}

	@Override
	public String getChatId() {
		return getSender();
	}


	/**
	 * @return the id
	 */
	@Override
	public int getId() {
		return recordId;
	}

	@Override
	public List<NotificationEntry> getItems() {
		return getMeta().getMessages();
	}

	@Override
	public NotificationEntry getLast() {
		List<NotificationEntry> items = getItems() ;
		return items == null || items.size() == 0 ? null: items.get( items.size()-1);
	}

	/**
	 * @return the meta
	 */
	@Override
	public synchronized EntryMeta getMeta() {
		// Parsed on first access and kept until setMetaJson replaces the JSON.
		if( meta == null )
			meta = (EntryMeta) JsonHelper.createOrDefault(metaJson, this) ;
		return this.meta;
	}

	@Override
	public String getOrigin() {
		return origin;
	}

	@Override
	public int getState() {
		return state;
	}

	@Override
	public int getSubType() {
		return this.subType;
	}

	@Override
	public  String getToken() { return token ; }

	@Override
	public int getType() {
		return this.type;
	}

	@Override
	public String getUserId() {
		String uid = getMeta().getUserId();
		if (StringHelper.isNullOrEmpty(uid)) {
			// Falls back to the first user of a hash set, so with several users the choice does
			// not follow insertion order; with none the value stays as read.
			Set<String> users = getMeta().getUsers() ;
			for (String val : users) {
				uid = val;
				break;
			}
		}
		return uid;
	}



	@Override
	public String getUserName() {
		return getMeta().getUserName() ;
	}

	public void setServerId( Long value ) { serverId = value ; }


	@Override
	public void inactive() {
		setNotify(0);

	}


	@Override
	public boolean isDecorator() {
		// All bits of the mask must be set, not just one of them.
		return (getSubType() & MessageFlags.decoratorMask) == MessageFlags.decoratorMask;
	}

	@Override
	public boolean isChatType() {
		return getType() == 1 || getType() == 6 || getType() == 7 ;
	}

	@Override
	public List<String> getKeys() {
		// Null for non-chat types; otherwise one key per message, in message order, built with
		// messageKey.
		List<String> keys = null ;
		if( isChatType()) {
			keys = new ArrayList<>() ;
			for( NotificationEntry entry: getMeta().getMessages()) {
				keys.add( messageKey( getChatId(), entry.getMessageId())) ;
			}

		}
		return keys ;
	}

	public void setRecipient(String value) {
		this.recipient = value;
	}

	@Override
	public String getMarker() {
		return marker;
	}

	public void setSender( String agent ) {
		this.sender = agent;
	}

	@Override
	public int getChannel() {
		return this.channel ;
	}


	public void setSubType(int value) {
		this.subType = value;
	}

	@Override
	public long getServerId() {
		return this.serverId;
	}


	public void setToken( String token ) {
		this.token = token ;
	}


	@Override
	public EntryMeta create(String content) {
		return EntryMeta.fromJsonString(content) ;
	}


	/**
	 * @param value
	 *            the id to set
	 */
	@Override
	public void setId(int value) {
		this.recordId = value;
	}

	@Override
	public void setState(int value) {
		this.state = value;
	}


	public void setType(int value) {
		this.type = value;
	}

	@Override
	public synchronized String getMetaJson() {
		// A parsed meta is serialized again so changes made through getMeta are written out.
		if( meta != null )
			metaJson = meta.toString() ;
		return this.metaJson ;
	}

	
	@Override
	public JSONObject toJObject() {
		JSONObject data = new JSONObject() ;
		try {
			data.put("tp", getType());
			data.put("cnt", getCount());
			data.put("subtp", getSubType());
			data.put("channel", getChannel()) ;
			// Reading the dependency key here may compute and cache it, so a key is written even
			// when none was set. Record id, recipient, server id, state and protocol are not
			// written.
			data.put("depon", getDependencyKey());
			data.put("marker",  getMarker());
			data.put("sender", getSender());
			data.put("meta",  getMetaJson());
			data.put("ntf",  getNotify()) ;
			data.put("token", getToken()) ;
		}catch(JSONException e ) {
			ErrorLogger.error(e) ;
		}
		return data ;
	}

	@Override
	public EntryMeta createDefault() {
		return new EntryMeta();
	}


}
