package app.entries;

import com.daltador.alive.common.help_classes.StringHelper;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.common.serialization.JsonHelper;
import com.daltador.alive.help_classes.ErrorLogger;
import com.daltador.alive.servers.push.NotificationEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Meta data of a {@link ChatEntry}, stored as JSON.
 * 
 * 
 */
public class EntryMeta implements JsonHelper.IJson {

	/**
	 * Builds each message from its JSON object; the raw string argument is ignored.
	 */
	private static final JsonEntry.IListCreator messageCreator = new JsonEntry.IListCreator() {
		@Override
		public List<NotificationEntry> newList() { return new ArrayList<>() ;}
		@Override
		public NotificationEntry newItem( String data, JSONObject obj) {
			return NotificationEntry.newInstance(obj) ;
		}
	} ;
	
	private String refName;
	private String userName;
	private String maxDate;
	private String language;
	private String userId;
	private String avatar;
	private String message;
	private int chatType;
	private Integer gmRound;
	private Integer gmFinish;
	private Integer missedCalls;
	private Integer callType;
	private int bonusExp ;

	private List<NotificationEntry> messages = new ArrayList<>();
	private Set<String> users = new HashSet<>();


	/**
	 * Package-private, so outside this package instances come from fromJson or fromJsonString.
	 */
	EntryMeta() {
	}

	/**
	 * Builds the class from the given json string.
	 * @param meta the string used to create this object.
	 * @return the created instance or <code>null</code> if the string could not be parsed
	 */
	public static EntryMeta fromJsonString(String meta) {
		// Returns null after logging when the string is not valid JSON.
		EntryMeta entryMeta = null;
		try {

			
			entryMeta = fromJson( new JSONObject(meta)) ;
		} catch (Exception exc) {
			ErrorLogger.error(exc);
		}
		return entryMeta;
	}


	/**
	 * Creates a new instance from the JSON object. Values that are not found in the object
	 * get default values.
	 * @param obj the json object to use
	 * @return the created instance
	 */
	public static EntryMeta fromJson(JSONObject obj) {
		EntryMeta result = new EntryMeta();		
		result.setRefName(obj.optString("refname",""));
		// Users are kept in a set, so duplicate names in the array collapse to one.
		result.users.addAll(JsonHelper.toStringList(obj.optJSONArray("users"))) ;
		result.setMessage(obj.optString("msg",""));
		result.messages = JsonHelper.toList(obj.optJSONArray("msgs"), messageCreator);
		result.setUserName(obj.optString("uname",""));		
		result.setAvatar(obj.optString("avatar", ""));
		result.setUserId(obj.optString("uid",""));
		// The wrapper fields always get a number here, 0 when the key is missing.
		result.setGmRound(obj.optInt("gmround",0));	
		result.setGmFinish(obj.optInt("gmfinish", 0));
		result.setMissedCalls(obj.optInt("misscalls",0));
		result.setCallType(obj.optInt("calltype",0));
		// No default is given, so org.json supplies an empty string when the key is absent.
		result.setMaxDate( obj.optString("maxDate"));
		result.setChatType(obj.optInt("chattype", 0));
		result.setLanguage(obj.optString("lng",""));
		result.setBonusExp(obj.optInt("bexp", 0));
		return result ;
	}	
	
	private void setCallType(int callType) {
		this.callType = callType;
	}

	public void setGmRound(int gmRound) {
		this.gmRound = gmRound;
	}

	public void setLanguage(String language) {
		// Null or empty values leave the previous language in place, so it stays null when "lng"
		// is absent or empty.
		if (!StringHelper.isNullOrEmpty(language))
			this.language = language;
	}

	public void setMaxDate(String value) {
		this.maxDate = value;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}

	public void setMissedCalls(int missedCalls) {
		this.missedCalls = missedCalls;
	}

	public void setRefName(String refName) {
		this.refName = refName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void addMessage(NotificationEntry message) {
		messages.add(message);
	}

	public void addUser(String value) {
		this.users.add(value);
	}

	public String getAvatar() {
		return avatar;
	}

	public Integer getCallType() {
		return callType;
	}

	/**
	 * Returns the chatType. default is 0
	 * @return the chat type
	 */
	public int getChatType() {
		return chatType;
	}

	public List<NotificationEntry> getMessages() {
		return messages;
	}

	public int getBonusExp() { return bonusExp ;}

	public Integer getGmFinish() {
		return gmFinish;
	}

	public Integer getGmRound() {
		return gmRound;
	}

	public String getLanguage() {
		return language;
	}

	/**
	 * Returns null for an empty list instead of throwing.
	 */
	public NotificationEntry getLastMessage() {
		List<NotificationEntry> items = getMessages() ;
		return items == null || items.size() == 0 ? null: items.get( items.size()-1);
	}

	public String getMaxDate() {
		return maxDate;
	}

	public String getMessage() {
		return message;
	}

	public Integer getMissedCalls() {
		return missedCalls;
	}

	public String getRefName() {
		return refName;
	}

	public String getUserId() {
		return userId;
	}

	public String getUserName() {
		return userName;
	}

	public Set<String> getUsers() {
		return users;
	}
	
	@Override
	public JSONObject toJObject() {
		JSONObject obj = new JSONObject();		
		try {
			JsonHelper.putString(obj, "refname", getRefName()) ;
			JsonHelper.putString(obj, "msg", getMessage()) ;
			JsonHelper.putString(obj, "uid", getUserId()) ;
			JsonHelper.putString(obj, "uname", getUserName()) ;
			JsonHelper.putString(obj, "avatar", getAvatar()) ;
			JsonHelper.putArray(obj, "users", new JSONArray(users));
			JsonHelper.putArray(obj, "msgs",JsonHelper.toJsonArray(messages)) ;
			JsonHelper.putInteger(obj, "gmround", getGmRound());
			JsonHelper.putInteger(obj, "gmfinish", getGmFinish());
			JsonHelper.putInteger(obj, "misscalls",getMissedCalls());
			JsonHelper.putInteger(obj, "calltype", getCallType());
			JsonHelper.putString(obj, "maxdate", getMaxDate());
			JsonHelper.putInteger(obj, "chattype",getChatType());
			JsonHelper.putString(obj, "lng",getLanguage());
			JsonHelper.putInteger(obj, "bexp",getBonusExp());
		} catch (Exception e) {
			ErrorLogger.error(e);
		}
		return obj ;
	}

	/**
	 * This JSON text is what ChatEntry.getMetaJson stores once the meta has been parsed.
	 */
	@Override
	public String toString() { return toJObject().toString() ;}


	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	public void setChatType(int value) { chatType = value ;}

	public void setBonusExp(int bonusExp) {
		this.bonusExp = bonusExp;
	}
	public void setGmFinish(int value) {
		this.gmFinish = value;
	}
	
}
