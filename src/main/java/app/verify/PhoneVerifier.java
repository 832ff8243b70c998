/*
 * Tracks one phone-verification session. Each server response passed to addResponse is stored, and
 * advanceState turns the newest one into the current VerificationStep (a stage plus a default or
 * unexpected level) and an optional StepError. A ProgressListener is told whether an SMS-code wait
 * is active, and getOutcome hands out the pending error once. When the save flag is 1 and the step
 * keeps its default level, the session data is stored in the user session as VerificationMember
 * JSON, which loadMember can restore; codes such as 0, 13 or 30, and any unexpected step, clear
 * that record through reset. isAllowed limits how many distinct national numbers may get a code,
 * keeping a RequestLimiter in the user session.
 */
package app.verify;

import android.text.TextUtils;
import com.daltador.alive.help_classes.TimeFormatter;

import com.daltador.alive.R;
import com.daltador.alive.common.help_classes.ContextHelper;
import com.daltador.alive.common.rest.response.ErrorResponse;
import com.daltador.alive.common.serialization.JsonEntry;
import com.daltador.alive.help_classes.ErrorLogger;

import app.core2.AppConfig;
import app.verify.PhoneNumberFormatter.ErrorKind;
import app.verify.PhoneNumberFormatter.LevelKind;
import app.verify.PhoneNumberFormatter.Stage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PhoneVerifier implements SessionState {
	/**
	 * Error for the current step, set only by setErrorState. Each transition in advanceState
	 * replaces or clears it, and getOutcome returns it once.
	 */
	private StepError errorMessage;
	private ProgressListener progressListener;
	/**
	 * Every non-null response given to addResponse, in arrival order; advanceState reads only the
	 * newest.
	 */
	private final List responseHistory;
	private VerificationStep currentStep;
	private String verificationKey;
	/**
	 * Time in milliseconds when the last code 3 or 4 response arrived; getExpiry returns it.
	 */
	private long lastPendingTimestamp;
	/**
	 * Becomes true on code 3 and false on code 4; isFinished reports it.
	 */
	private boolean isPending;
	private String requestId;
	/**
	 * The national and international numbers exclude each other: setting one to a non-null value
	 * clears the other.
	 */
	private String nationalNumber;
	private String internationalNumber;
	private VerificationMember memberInfo;

	private Integer userCountryCode;
	private String userPhoneNumber;
	/**
	 * Payload of the last code 3 or 4 response. It is returned as the token and saved under
	 * "last_d".
	 */
	private String pendingDate;
	private String countryCode;
	private String secondaryCountry;
	/**
	 * Only the value 1 lets advanceState store the member record.
	 */
	private Integer saveFlag;

	private boolean isInProgress;
	private long timeStampC;
	private boolean isStarted;
	/**
	 * One-shot number set by setPendingNumber and consumed by getPhone.
	 */
	private String pendingSmsPhone;

    /**
     * Cache for getFormattedNumber, cleared whenever the phone code or number changes.
     */
    private String formattedPhoneNumber;

	/**
	 * advanceState runs on an empty history here, so currentStep starts at the Input stage with no
	 * response and is never null afterwards.
	 */
	PhoneVerifier(final String key) {
		verificationKey = key;
		responseHistory = new ArrayList();
		advanceState();
	}

	private void clearErrorState() {
		errorMessage = null;
	}

	private void notifyListener(boolean t) {
		ProgressListener l = progressListener;
		if (l != null) {
			l.onProgress(t);
		}
	}


	/**
	 * Joins the code and number with no separator, e.g. 1 and "5550100" give "15550100". A null
	 * part gives an empty string.
	 */
	static String formatPhone(final Integer code, final String number) {
		if (code == null || number == null) {
			return "";
		}
		try {
			return String.format(Locale.US, "%d%s", code, number);
		} catch (Exception e) {
			ErrorLogger.error(e);
			return "";
		}
	}

	// Moves to the next step according to the latest server response
	private void advanceState() {
		VerificationError l;
		PhoneNumberFormatter.Stage type;
		if (responseHistory.isEmpty()) {
			currentStep = new VerificationStep(Stage.Input, null);
		} else {
			l = null;
			// addResponse never stores null, so this loop ends at the newest entry.
			for (int i = responseHistory.size() - 1; i >= 0; i--) {
				l = (VerificationError) responseHistory.get(i);
				if (l != null){
					break;
				}
			}
			// Leaves the step unchanged when no response is found.
			if (l == null) {
				return;
			}
			switch (l.getCode()) {
				// These codes end the flow at the Result stage with the default level and no
				// pending error.
				case 0:
				case 20:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
                    notifyListener(false);
					currentStep = new VerificationStep(Stage.Result, l);
					clearErrorState();
					break;
				// Code 1 is accepted only at the Input or Auto stage, where the stage is kept with
				// the new response; at any other stage it becomes an unexpected result.
				case 1:
					notifyListener(false);
					type = currentStep.getStage();
					if (type != Stage.Input && type != Stage.Auto) {
						currentStep = unexpectedResult(l);
					} else {
						currentStep = new VerificationStep(type, l);
					}
					clearErrorState();
			    	break;
                // Code 3 starts the SMS-code wait: the listener gets true, the payload becomes the
                // token, and the wait time is stamped.
                case 3:
                    notifyListener(true);
                    pendingDate = l.getPayload();
                    lastPendingTimestamp = System.currentTimeMillis();
                    isPending = true;
                    currentStep = new VerificationStep(Stage.SmsCode, l);
                    clearErrorState();
                    break;
				case 2:
                    notifyListener(false);
					type = currentStep.getStage();
					if (type != Stage.Input && type != Stage.Auto) {
						currentStep = unexpectedResult(l);
					} else {
						currentStep = new VerificationStep(type, l);
					}
					clearErrorState();
                	break;
				// These input errors are accepted only at the Input stage, which stays put with a
				// Default error for the UI; elsewhere they count as unexpected.
				case 30:
				case 31:
				case 33:
				case 34:
				case 35:
                    notifyListener(false);
					type = currentStep.getStage();
					if (type == Stage.Input) {
						currentStep = new VerificationStep(type, l);
						setErrorState(ErrorKind.Default, l);
					} else {
						currentStep = unexpectedResult(l);
						clearErrorState();
					}
                    break;
				// A code 32 rejection keeps the SMS-code wait active, so the listener gets true
				// and the user can enter another code.
				case 32:
					type = currentStep.getStage();
					if (type == Stage.SmsCode) {
                        notifyListener(true);
                        currentStep = new VerificationStep(type, l);
						setErrorState(ErrorKind.Default, l);
					} else {
                        notifyListener(false);
						currentStep = unexpectedResult(l);
						clearErrorState();
					}
                    break;
				// Same as code 3, except isPending ends up false.
				case 4:
                    notifyListener(true);
                    pendingDate = l.getPayload();
                    lastPendingTimestamp = System.currentTimeMillis();
                    isPending = false;
                    currentStep = new VerificationStep(Stage.SmsCode, l);
                    clearErrorState();
                	break;
				// Code 36 is accepted only at the Auto stage.
				case 36:
                    notifyListener(false);
					type = currentStep.getStage();
					if (type == Stage.Auto) {
						currentStep = new VerificationStep(type, l);
						setErrorState(ErrorKind.Default,  l);
					} else {
                        notifyListener(false);
						currentStep = unexpectedResult(l);
						clearErrorState();
					}
                    break;
            	// Unknown codes always produce an unexpected Result step.
            	default:
                    notifyListener(false);
                    currentStep = unexpectedResult(l);
                    clearErrorState();
            	}
			// For default-level steps, only codes 3, 4, 10, 11, 12, 15, 20 and 33 reach the save
			// branch; the listed codes clear the stored member.
			if (currentStep.getType() == LevelKind.Default) {
				switch (l.getCode()) {
					case 0:
					case 1:
					case 2:
					case 13:
					case 14:
					case 30:
					case 31:
					case 32:
					case 34:
					case 35:
                    case 36:
						reset();
						break;
					default:
						// Remember the member so the verification can be resumed later
						Integer saveFlag = this.saveFlag;
						// A null flag or any value other than 1 leaves the stored record
						// untouched.
						if (saveFlag != null && saveFlag.intValue() == 1) {
							memberInfo = new VerificationMember()
									.fill(verificationKey, userCountryCode, pendingDate, userPhoneNumber, countryCode, secondaryCountry);
							AppConfig.getInstance().getUserSession().setVerPhnMbr(memberInfo.toString());
						}
						break;
				}
			} else {
                reset();
            }
		}
    }

	private VerificationStep unexpectedResult(VerificationError l) {
		return new VerificationStep(LevelKind.Unexpected, Stage.Result, l);
	}

	/**
	 * Snapshot of one step: stage, level and response are fixed, and only the retry flag can
	 * change after construction.
	 */
	public class VerificationStep {
		private final VerificationError response;
		private final Stage stage;
		private final LevelKind type;
		private boolean retryRequested;

		public VerificationStep(final Stage stage, final VerificationError response) {
			this(LevelKind.Default, stage, response);
		}

		VerificationStep(final LevelKind type, final Stage stage, final VerificationError response) {
			this.type = type;
			this.stage = stage;
			this.response = response;
		}

		public VerificationError getResponse() {
			return response;
		}

		public Stage getStage() {
			return stage;
		}

		public LevelKind getType() {
			return type;
		}

		public boolean isRetryRequested() {
			return retryRequested;
		}

		/**
		 * Unexpected steps use a fixed text; otherwise the text comes from the response code and
		 * is null when there is no response or the code has no message.
		 */
		public String getMessage() {
			if (type == LevelKind.Unexpected){
				return ContextHelper.getString(R.string.unexpected_response_from_server);
			}
			return buildMessage(response);
		}

		public String getTitle() {
			if (type == LevelKind.Unexpected){
				return ContextHelper.getString(R.string.sorry_verification_failed);
			}
			return buildTitle(response);
		}

		/**
		 * Three-valued: FALSE for unexpected steps or non-zero codes, TRUE for code 0, and null
		 * when there is no response, as in the initial Input step.
		 */
		public Boolean isSuccess(){
			if (type == LevelKind.Unexpected) {
				return Boolean.FALSE;
			}
			if (response != null) {
				if (response.getCode().intValue() == 0) {
					return Boolean.TRUE;
				}
				return Boolean.FALSE;
			}
			return null;
		}

		public void markRetry() {
			retryRequested = true;
		}
	}

	/**
	 * Error shown for a step. The kinds EmptyAnswer and ResponseError map to fixed texts and no
	 * title whatever the response; other kinds use the response code.
	 */
	public class StepError {
		private final VerificationError response;
		private final ErrorKind kind;

		public StepError(final ErrorKind kind, final VerificationError response) {
			this.kind = kind;
			this.response = response;
		}

		public VerificationError getResponse() {
			return response;
		}

		public String getErrorMessage() {
			switch (kind) {
				case EmptyAnswer:
					return ContextHelper.getString(R.string.temporary_problem_with_server_please_try_again);
				case ResponseError:
					return ContextHelper.getString(R.string.check_internet_connection);
				default:
					return buildMessage(response);
			}
		}

		public String getErrorTitle() {
			switch (kind) {
				case ResponseError:
				case EmptyAnswer:
					return null;
				default:
					return buildTitle(response);
			}
		}
	}

	/**
	 * Saved session record, written to the user session through toString and read back by
	 * getStatus; fill sets its keys.
	 */
	public static class VerificationMember extends JsonEntry {
		public String getPhoneNumber() {
			return this.optString("ph_num");
		}

		/**
		 * Valid only while the stored "date" lies within the last 15 minutes. A missing or
		 * unparsable date, or one in the future, counts as expired. Example: saved at 10:00, it is
		 * valid at 10:14 and at 10:15 and expired at 10:16.
		 */
		public boolean isExpired() {
			Date parsed = TimeFormatter.parseIso8601(optString("date", ""));
			if (parsed == null) {
				return true;
			}
			Calendar currentTime = Calendar.getInstance();
			Calendar eventTime = Calendar.getInstance();
			eventTime.setTime(parsed);
			if (eventTime.after(currentTime)) {
				return true;
			}
			currentTime.add(Calendar.MINUTE, -15);
			if (currentTime.after(eventTime)) {
				return true;
			}
			return false;
		}

		@Override
		public boolean isEmpty() {
			return size() == 0;
		}

		public String getMarker() {
			return optString("mrkr");
		}

		VerificationMember() {
		}

		private VerificationMember(String data) {
			super(data);
		}

		/**
		 * Always stamps the current time under "date". Null arguments are skipped, so their keys
		 * stay absent. countryCode goes to "ph_code", countryCode2 to "cntr" and countryCode3 to
		 * "cntr2". Returns this so it can be chained.
		 */
		public VerificationMember fill(String key, Integer countryCode, String payload, String phoneNumber, String countryCode2, String countryCode3) {
			put("date", TimeFormatter.formatIso8601(Calendar.getInstance().getTime()));
			if (key != null) {
				put("mrkr", key);
			}
			if (countryCode != null) {
				put("ph_code", countryCode);
			}
			if (phoneNumber != null) {
				put("ph_num", phoneNumber);
			}
			if (countryCode2 != null) {
				put("cntr", countryCode2);
			}
			if (countryCode3 != null) {
				put("cntr2", countryCode3);
			}
			if (payload != null) {
				put("last_d", payload);
			}
			return this;
		}

		public String getCountryCode() {
			return optString("cntr");
		}

		public String getSecondaryCountry() {
			return optString("cntr2");
		}

		String getLastDate() {
			return optString("last_d");
		}

		public Integer getPhoneCode() {
			return optInt("ph_code");
		}
	}

	public interface ProgressListener {
		void onProgress(boolean inProgress);
	}

	/**
	 * Works only when markRetry was called on the current step and its response has code 1. It
	 * then moves to the Auto stage with the same response and marks the new step for retry too.
	 */
	boolean retryWithAuto() {
		ErrorResponse t;
		if (currentStep.isRetryRequested() && (t = currentStep.getResponse()) != null && t.getCode().intValue() == 1) {
			currentStep = new VerificationStep(Stage.Auto, currentStep.getResponse());
			currentStep.markRetry();
			return true;
		}
		return false;
	}

	// Tracks the numbers a code was sent to; after three numbers further ones are blocked for 15 minutes
	private static final class RequestLimiter extends JsonEntry {
		private Set sentNumbers = new HashSet();
		private Date sentDate;

		private RequestLimiter() {}

		/**
		 * If the constructor throws JSONException, an empty limiter is used instead.
		 */
		static RequestLimiter create(String data) {
			return parse(data);
		}

		private static RequestLimiter parse(String data) {
			try {
				return new RequestLimiter(data);
			} catch (JSONException e) {
				return new RequestLimiter();
			}
		}

		/**
		 * True while fewer than three distinct numbers are recorded.
		 */
		private boolean canSend() {
			return this.sentNumbers.size() < 3;
		}

		/**
		 * A null date, which means fewer than three numbers were recorded, counts as expired.
		 * Otherwise it uses the same 15-minute window as VerificationMember.isExpired.
		 */
		private boolean isExpired() {
			Date date = this.sentDate;
			if (date == null) {
				return true;
			}
			Calendar currentTime = Calendar.getInstance();
			Calendar eventTime = Calendar.getInstance();
			eventTime.setTime(date);
			if (eventTime.after(currentTime)) {
				return true;
			}

			currentTime.add(Calendar.MINUTE, -15);

			if (currentTime.after(eventTime)) {
				return true;
			}
			return false;
		}

		/**
		 * Returns whether the number was new. Callers add only while canSend holds, so the block
		 * time is stamped when the third distinct number arrives.
		 */
		private boolean addNumber(String number) {
			boolean added = this.sentNumbers.add(number);
			if (this.sentNumbers.size() >= 3) {
				this.sentDate = Calendar.getInstance().getTime();
			}

			return added;
		}

		private void reset() {
			this.sentDate = null;
			this.sentNumbers = new HashSet();
		}

		/**
		 * Writes {"nums":[...],"date":...}, leaving out "date" when it is unset; the parsing
		 * constructor reads the same layout.
		 */
		private String serialize() throws JSONException {
			JSONObject json = new JSONObject();
			JSONArray arr = new JSONArray();
			Iterator it = this.sentNumbers.iterator();
			while (it.hasNext()) {
				arr.put((String) it.next());
			}
			json.put("nums", arr);
			if (this.sentDate != null) {
				json.put("date", TimeFormatter.formatIso8601(this.sentDate));
			}
			return json.toString();
		}

		public boolean contains(String number) {
			return this.sentNumbers.contains(number);
		}

		private RequestLimiter(String data) throws JSONException {
			super(data);
			JSONArray numbers = optArray("nums");
			if (numbers != null && numbers.length() > 0) {
				for (int i = 0; i < numbers.length(); i++) {
					this.sentNumbers.add(numbers.getString(i));
				}
			}
			this.sentDate = TimeFormatter.parseIso8601(optString("date"));
		}
	}

	@Override
	public boolean isInProgress() {
		return this.isInProgress;
	}

	@Override
	public long getStartTime() {
		return this.timeStampC;
	}

	@Override
	public void reset() {
		this.memberInfo = null;
		AppConfig.getInstance().getUserSession().setVerPhnMbr("");
	}

	@Override
	public String getToken() {
		return this.pendingDate;
	}

	@Override
	public String getPhone() {
		// Returns the pending number only if it still equals the national number. Either way it is
		// cleared, so it is given out at most once.
		String nationalNumber = this.nationalNumber;
		if (pendingSmsPhone != null && nationalNumber != null && pendingSmsPhone.equals(nationalNumber)) {
			String value = pendingSmsPhone;
			pendingSmsPhone = null;
			return value;
		}
		pendingSmsPhone = null;
		return null;
	}

	@Override
	public boolean isFinished() {
		return this.isPending;
	}

	@Override
	public long getExpiry() {
		return this.lastPendingTimestamp;
	}

	@Override
	public VerificationStep getLevel() {
		return this.currentStep;
	}

	@Override
	public VerificationMember getStatus() {
		if (memberInfo == null) {
				try {
					memberInfo = new VerificationMember(AppConfig.getInstance().getUserSession().getVerPhnMbr());
				} catch (Exception ex) {
					ErrorLogger.error(ex);
				}
		}
		return memberInfo;
	}

	@Override
	public boolean isAllowed(String nationalNumber) {
		RequestLimiter input = limiter();
		if (input.canSend()) {
			if (input.addNumber(nationalNumber)) {

				try {
					AppConfig.getInstance().getUserSession().setVerPhnLock(input.serialize());
				} catch (Exception ex) {
					ErrorLogger.error(ex);
				}
			}
			return true;
		} else if (input.contains(nationalNumber)) {
			return true;
		}else if (input.isExpired()) {
			input.reset();
			AppConfig.getInstance().getUserSession().setVerPhnLock("");
			return true;
		}
		return false;
	}

	/**
	 * Read from the session once per verifier; later calls use this in-memory copy.
	 */
	private RequestLimiter limiterCache;

	private RequestLimiter limiter() {
		if (limiterCache == null) {
			limiterCache = RequestLimiter.create(AppConfig.getInstance().getUserSession().getVerPhnLock());
		}
		return limiterCache;
	}

	public PhoneVerifier setListener(ProgressListener listener) {
		progressListener = listener;
		return this;
	}

	void setErrorState(final ErrorKind type, final VerificationError response) {
		errorMessage = new StepError(type, response);
	}

	/**
	 * An empty value on either side never matches.
	 */
	boolean matchesKey(String pk) {
		if (TextUtils.isEmpty(this.verificationKey) || TextUtils.isEmpty(pk)) {
			return false;
		}
		return verificationKey.equals(pk);
	}

	/**
	 * Null responses are ignored and do not change the step.
	 */
	void addResponse(VerificationError response) {
		if (response != null) {
			responseHistory.add(response);
			advanceState();
		}
	}

	/**
	 * Needs a stored, non-empty member or throws IllegalStateException. It copies the saved fields
	 * back and drops the formatted-number cache.
	 */
	void loadMember() {
		VerificationMember t = getStatus();
		if (t == null || t.isEmpty()) {
			throw new IllegalStateException("Member is empty");
		}
		verificationKey = t.getMarker();
		userPhoneNumber = t.getPhoneNumber();
		userCountryCode = t.getPhoneCode();
		formattedPhoneNumber = null;
		countryCode = t.getCountryCode();
		secondaryCountry = t.getSecondaryCountry();
		pendingDate = t.getLastDate();
	}

	String getNationalNumber() {
		return nationalNumber;
	}

	/**
	 * A random UUID is made lazily and kept until setRequestId replaces it; setting null makes the
	 * next call generate a new one.
	 */
	String getRequestId() {
		if (requestId == null) {
			requestId = UUID.randomUUID().toString();
		}
		return requestId;
	}

	void setRequestId(String requestId) {
		this.requestId = requestId;
	}

	String getInternationalNumber() {
		return internationalNumber;
	}

	public Integer getSaveFlag() {
		return this.saveFlag;
	}

	void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}

	void setSecondaryCountry(String secondaryCountry) {
		this.secondaryCountry = secondaryCountry;
	}

	public String getKey() {
		return this.verificationKey;
	}

	Integer getPhoneCode() {
		return userCountryCode;
	}

	String getPhoneNumber() {
		return userPhoneNumber;
	}

	String getCountryCode() {
		return countryCode;
	}

	String getSecondaryCountry() {
		return secondaryCountry;
	}

	static String getMessage(VerificationError response) {
		return buildMessage(response);
	}

	/**
	 * Codes 20, 10 and 13 build dynamic text. Code 20 uses the server message when it is
	 * non-empty. Codes 10 and 13 add the minute count when it is above zero: minutes 5 gives the
	 * "with mins" string filled with 5, and 0 gives the plain one. Codes with no case, such as 1
	 * to 4, return null.
	 */
	private static String buildMessage(VerificationError response) {
		if (response != null) {
			switch (response.getCode()) {
				case 0:
					return ContextHelper.getString(R.string.about_successfully_verified);
				case 20:
					String error = response.getMessage();
					if (!TextUtils.isEmpty(error)) {
						return error;
					}
					return ContextHelper.getString(R.string.something_went_wrong_verify_phone);
				case 10:
					Integer mins = response.getMinutes();
					if (mins > 0) {
						return String.format(ContextHelper.getString(R.string.temporrary_error_message_with_mins), mins);
					}
					return ContextHelper.getString(R.string.temporrary_error_message);
				case 11:
					return ContextHelper.getString(R.string.permanent_error_message);
				case 12:
					return ContextHelper.getString(R.string.service_unavailable_error_message);
				case 13:
					mins = response.getMinutes();
					if (mins > 0) {
						return String.format(ContextHelper.getString(R.string.max_attempt_reached_error_message_with_mins), mins);
					}
					return ContextHelper.getString(R.string.max_attempt_reached_error_message);
				case 14:
					return ContextHelper.getString(R.string.code_expired_error_message);
				case 15:
					return ContextHelper.getString(R.string.bad_request_error_message);
                case 30:
                    return ContextHelper.getString(R.string.you_entered_an_invalid_phone_number);
                case 31:
                    return ContextHelper.getString(R.string.wrong_country_code);
                case 32:
                    return ContextHelper.getString(R.string.you_entered_an_invalid_sms_code);
                case 33:
                    return ContextHelper.getString(R.string.this_phone_is_already_used);
                case 34:
                    return ContextHelper.getString(R.string.phone_cooldown_error);
                case 35:
					return ContextHelper.getString(R.string.phone_not_trusted_error);
                case 36:
                    return ContextHelper.getString(R.string.verify_token_error_message);
            }
		}
		return null;
	}

	static String getTitle(VerificationError response) {
		return buildTitle(response);
	}

	/**
	 * Codes 32, 36 and any code without a case have no title and return null.
	 */
	private static String buildTitle(VerificationError response) {
		if (response != null) {
			switch (response.getCode()) {
				case 0:
					return ContextHelper.getString(R.string.successfully_verified);
				case 20:
            	case 10:
            	case 11:
            	case 12:
            	case 13:
            	case 14:
            	case 15:
					return ContextHelper.getString(R.string.sorry_verification_failed);
                case 30:
                case 31:
                case 33:
                case 34:
	            case 35:
					return ContextHelper.getString(R.string.phone_number_verification);
            }
		}
		return null;
	}

	void setPhoneNumber(String value) {
		userPhoneNumber = value;
		formattedPhoneNumber = null;
	}

	/**
	 * Built once from the phone code and number, then cached until either setter clears it.
	 */
	String getFormattedNumber() {
		if (formattedPhoneNumber == null) {
			formattedPhoneNumber = formatPhone(userCountryCode, userPhoneNumber);
		}
        return formattedPhoneNumber;
	}

	void setInternationalNumber(String number) {
		internationalNumber = number;
		if (number != null) {
			nationalNumber = null;
		}
	}

	void setNationalNumber(String number) {
		nationalNumber = number;
		if (number != null) {
			internationalNumber = null;
		}
	}

	void setPhoneCode(final Integer value) {
		userCountryCode = value;
		formattedPhoneNumber = null;
	}

	void setInProgress(boolean isProgress) {
		isInProgress = isProgress;
	}

	/**
	 * Also becomes the national number, so getPhone returns it until the national number changes.
	 */
	void setPendingNumber(String number) {
		pendingSmsPhone = number;
		setNationalNumber(number);
	}

	public void setSaveFlag(Integer saveFlag) {
		this.saveFlag = saveFlag;
	}

	/**
	 * Starting the timer stamps the current time; stopping it resets the start time to 0.
	 */
	void setTimerActive(boolean timerActive) {
		isStarted = timerActive;
		if (timerActive) {
			this.timeStampC = System.currentTimeMillis();
		} else {
			timeStampC = 0;
		}
	}

	public boolean isTimerActive(){
		return isStarted;
	}

	@Override
	public StepError getOutcome() {
		StepError msg = errorMessage;
		clearErrorState();
		return msg;
	}
}
