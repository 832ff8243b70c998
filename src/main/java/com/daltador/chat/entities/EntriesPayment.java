/*
 * Read-only view over a payment record held as JSON, built on JsonEntry. Each getter reads one key
 * through the inherited optInt or optString on first call and caches the result in a boxed field.
 * Later calls return the cache even if the underlying object changes.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class EntriesPayment extends JsonEntry
{
	public static final String ID = "id";
	private static final String DATE = "date";
	private static final String ACCOUNT_PROVIDER = "acc_prov";
	private static final String AMOUNT = "pay_amount";
	private static final String CURRENCY = "pay_currency";
	private static final String PAY_DESCRIPTION = "pay_desc";
	private static final String PAY_DETAILS = "pay_details";
	private static final String PAY_TYPE = "pay_tp";
	private static final String RECEIVER_UID = "receiver_uid";
	private static final String SENDER_ID = "uid";
	private static final String STATUS = "status";
	private static final String STATUS_MSG = "status_msg";
	private static final String DATA = "data";
	/**
	 * Seven of the record's key names are exposed in this public array for use outside this class;
	 * STATUS, STATUS_MSG, DATA, PAY_DESCRIPTION, RECEIVER_UID and SENDER_ID are not in it.
	 */
	public static final String[] PIECE_FIELDS = new String[] { ACCOUNT_PROVIDER, DATE, ID, AMOUNT, CURRENCY, PAY_DETAILS, PAY_TYPE };

	private Integer _accountProvider;
	private String _amount;
	private String _currency;
	private String _data;
	private String _date;
	private String _msgStatus;
	private String _orderId;
	private String _payDescription;
	private String _payDetails;
	private Integer _payType;
	private String _receiverUid;
	private String _senderId;
	private Integer _status;

	public EntriesPayment(JSONObject object)
	{
		super(object);
	}

	public int getAccountProvider()
	{
		// Int getters always cache after one read, since the boxed result is never null.
		if (null == _accountProvider) {
			_accountProvider = optInt(ACCOUNT_PROVIDER);
		}

		return _accountProvider;
	}

	public String getAmount()
	{
		if (null == _amount) {
			// The cache is filled only when optString gives a non-null value; otherwise the key is
			// read again on the next call.
			_amount = optString(AMOUNT);
		}

		return _amount;
	}

	public String getCurrency()
	{
		if (null == _currency) {
			_currency = optString(CURRENCY);
		}

		return _currency;
	}

	public String getData()
	{
		if (null == _data) {
			_data = optString(DATA);
		}

		return _data;
	}

	public String getDate()
	{
		if (null == _date) {
			_date = optString(DATE);
		}

		return _date;
	}

	public String getMsgStatus()
	{
		if (null == _msgStatus) {
			_msgStatus = optString(STATUS_MSG);
		}

		return _msgStatus;
	}

	public String getOrderId()
	{
		// The order id is read from the plain "id" key exposed as ID.
		if (null == _orderId) {
			_orderId = optString(ID);
		}

		return _orderId;
	}


	public String getPayDescription()
	{
		if (null == _payDescription) {
			_payDescription = optString(PAY_DESCRIPTION);
		}

		return _payDescription;
	}

	public String getPayDetails()
	{
		if (null == _payDetails) {
			_payDetails = optString(PAY_DETAILS);
		}

		return _payDetails;
	}

	public int getPayType()
	{
		if (null == _payType) {
			_payType = optInt(PAY_TYPE);
		}

		return _payType;
	}

	public String getReceiverUid()
	{
		if (null == _receiverUid) {
			_receiverUid = optString(RECEIVER_UID);
		}

		return _receiverUid;
	}


	public String getSenderId()
	{
		if (null == _senderId) {
			// The sender id is read from the "uid" key.
			_senderId = optString(SENDER_ID);
		}

		return _senderId;
	}

	public int getStatus() {
		if (null == _status) {
			_status = optInt(STATUS);
		}

		return _status;
	}
}
