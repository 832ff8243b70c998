/*
 * Read-only view over a JSON payload describing a payment-related update, built on JsonEntry. Each
 * getter reads one key through the inherited optInt or optString on first call and caches the
 * result in a boxed field. Int results always box to non-null and so are read only once.
 */
package com.daltador.chat.entities;

import com.daltador.alive.common.serialization.JsonEntry;

import org.json.JSONObject;

public class EntriesDecoratorPayment extends JsonEntry
{
	public EntriesDecoratorPayment(JSONObject object)
	{
		super(object);
	}


	private static final String PAY_TYPE = "pay_tp";
	private Integer _paymentType;

	public int getPaymentType()
	{
		// The null check doubles as the "not yet read" flag; a string getter whose read gives null
		// is read again on the next call.
		if (null == _paymentType) {
			_paymentType = optInt(PAY_TYPE);
		}

		return _paymentType;
	}


	private static final String PARENT_MESSAGE_NUMBER = "pmnum";
	private String _parentMessageNumber;

	public String getParentMessageNumber()
	{
		if (null == _parentMessageNumber) {
			_parentMessageNumber = optString(PARENT_MESSAGE_NUMBER);
		}

		return _parentMessageNumber;
	}


	private static final String TRANSFER_RECEIVER_UPDATE = "upd_recvr_tp";
	private Integer _transferReceiverUpdate;

	public int getTransferReceiverUpdate()
	{
		if (null == _transferReceiverUpdate) {
			_transferReceiverUpdate = optInt(TRANSFER_RECEIVER_UPDATE);
		}

		return _transferReceiverUpdate;
	}


	/**
	 * The constant and getter names are used as they are, because callers refer to them by these
	 * names.
	 */
	private static final String TRANSFER_RECEIVER_UPDATE_MASSAGE = "upd_recvr_msg";
	private String _transferReceiverUpdateMassage;

	public String getTransferReceiverUpdateMassage()
	{
		if (null == _transferReceiverUpdateMassage) {
			_transferReceiverUpdateMassage = optString(TRANSFER_RECEIVER_UPDATE_MASSAGE);
		}

		return _transferReceiverUpdateMassage;
	}


	private static final String UPDATE_TYPE = "upd_tp";
	private Integer _updateType;

	public int getUpdateType()
	{
		if (null == _updateType) {
			_updateType = optInt(UPDATE_TYPE);
		}

		return _updateType;
	}

	private static final String UPDATE_ORDER_STATUS = "upd_order_st";
	private Integer _updateOrderStatus;

	public int getUpdateOrderStatus()
	{
		if (null == _updateOrderStatus) {
			_updateOrderStatus = optInt(UPDATE_ORDER_STATUS);
		}

		return _updateOrderStatus;
	}


	private static final String ACCOUNT_PROVIDER = "acc_prov";
	private Integer _accountProvider;

	public int getAccountProvider()
	{
		if (null == _accountProvider) {
			_accountProvider = optInt(ACCOUNT_PROVIDER);
		}

		return _accountProvider;
	}
}
