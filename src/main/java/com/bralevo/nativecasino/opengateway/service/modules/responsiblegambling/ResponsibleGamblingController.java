/*
 * Maps each incoming responsible-gambling message id to a parser or handler, and sends outbound
 * requests through a MessageSender. The constructor creates one ResponsibleGamblingListeners
 * registry, hands it to every handler, then fills handlersByMessageId; addListener and
 * removeListener change that same registry, so a listener added here receives whatever any handler
 * fires. Each outbound call builds a request object, turns it into text with toString and passes
 * that string to send, returning right after. The map is read only through getHandlers; this class
 * never looks a message up itself.
 */
package com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling;

import com.bralevo.nativecasino.opengateway.service.messages.IdMessage;
import com.bralevo.nativecasino.opengateway.service.callback.MessageGateway;
import com.bralevo.nativecasino.opengateway.service.callback.MessageSender;
import com.bralevo.nativecasino.opengateway.service.depositlimit.AutomaticWithdrawParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.BetLimitParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.ClearStateParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.CoolingOffLimitsParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.DepositLimitsParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.DialogEventParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.DialogParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.GameLimitReminderParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.LossLimitParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.PlayerTimeoutsParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.ResetStateParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.ResponseHandler31036;
import com.bralevo.nativecasino.opengateway.service.depositlimit.ResponseHandler31037;
import com.bralevo.nativecasino.opengateway.service.depositlimit.ResponseHandler31039;
import com.bralevo.nativecasino.opengateway.service.depositlimit.ResponseHandler31042;
import com.bralevo.nativecasino.opengateway.service.modules.responsiblegambling.handlers.ResponseHandler31049;
import com.bralevo.nativecasino.opengateway.service.depositlimit.ResponseHandler31050;
import com.bralevo.nativecasino.opengateway.service.depositlimit.ResponseHandler31053;
import com.bralevo.nativecasino.opengateway.service.depositlimit.ResponseHandler31167;
import com.bralevo.nativecasino.opengateway.service.depositlimit.SelfExclusionInfoParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.SelfExclusionParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.SessionDurationParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.SetDepositLimitResponseParser;
import com.bralevo.nativecasino.opengateway.service.depositlimit.SingleBetLimitParser;
import com.bralevo.nativecasino.opengateway.service.request.CountRequest;
import com.bralevo.nativecasino.opengateway.service.request.DialogInputRequest;
import com.bralevo.nativecasino.opengateway.service.request.PeriodRequest;

import java.util.HashMap;
import java.util.Map;

public class ResponsibleGamblingController implements ResponsibleGamblingService {
	
	/**
	 * Ids in this first block are not keys of handlersByMessageId; of them, only MESSAGE_ID_31055
	 * and MESSAGE_ID_89901 are sent directly, by requestDepositLimits and requestSettings.
	 */
	public static final Integer MESSAGE_ID_31034 = 31034;
	public static final Integer MESSAGE_ID_31165 = 31165;
	public static final Integer MESSAGE_ID_35526 = 35526;
	public static final Integer MESSAGE_ID_31037 = 31037;
	public static final Integer MESSAGE_ID_31040 = 31040;
	public static final Integer MESSAGE_ID_31042 = 31042;
	public static final Integer MESSAGE_ID_31044 = 31044;
	public static final Integer MESSAGE_ID_31046 = 31046;
	public static final Integer MESSAGE_ID_31048 = 31048;
	public static final Integer MESSAGE_ID_31050 = 31050;
	public static final Integer MESSAGE_ID_31052 = 31052;
	public static final Integer MESSAGE_ID_31055 = 31055;
	public static final Integer MESSAGE_ID_31115 = 31115;
	public static final Integer MESSAGE_ID_89901 = 89901;
	public static final Integer MESSAGE_ID_89909 = 89909;
	public static final Integer MESSAGE_ID_47596 = 47596;

	/**
	 * Ids of the requests built in the request package: PeriodRequest sets a limit (answered by
	 * 31035), DialogInputRequest answers a dialog (47597/47598), CountRequest asks for the
	 * player's timeouts (89911).
	 */
	public static final Integer PERIOD_REQUEST_ID = MESSAGE_ID_31034;
	public static final Integer DIALOG_INPUT_REQUEST_ID = MESSAGE_ID_47596;
	public static final Integer COUNT_REQUEST_ID = MESSAGE_ID_89909;
	
	/**
	 * Each constant from here through MESSAGE_ID_47597 is a key of handlersByMessageId, bound to a
	 * handler in the constructor.
	 */
	public static final Integer MESSAGE_ID_31035 = 31035;
	public static final Integer MESSAGE_ID_31036 = 31036;
	public static final Integer MESSAGE_ID_31166 = 31166;
	public static final Integer MESSAGE_ID_31167 = 31167;
	public static final Integer MESSAGE_ID_35527 = 35527;
	public static final Integer MESSAGE_ID_31038 = 31038;
	public static final Integer MESSAGE_ID_31039 = 31039;
	public static final Integer MESSAGE_ID_31041 = 31041;
	/**
	 * Compare ids with equals, never ==: this and MESSAGE_ID_31039 are separate Integer objects of
	 * value 31039, outside the range Integer.valueOf caches by default.
	 */
	public static final Integer MESSAGE_ID_31039_B = 31039;
	public static final Integer MESSAGE_ID_31043 = 31043;
	public static final Integer MESSAGE_ID_31045 = 31045;
	public static final Integer MESSAGE_ID_31047 = 31047;
	public static final Integer MESSAGE_ID_31049 = 31049;
	public static final Integer MESSAGE_ID_31051 = 31051;
	public static final Integer MESSAGE_ID_31053 = 31053;
	public static final Integer MESSAGE_ID_31054 = 31054;
	public static final Integer MESSAGE_ID_31056 = 31056;
	public static final Integer MESSAGE_ID_31057 = 31057;
	public static final Integer MESSAGE_ID_31116 = 31116;
	public static final Integer MESSAGE_ID_31117 = 31117;
	public static final Integer MESSAGE_ID_89905 = 89905;
	
	public static final Integer MESSAGE_ID_89911 = 89911;
	public static final Integer MESSAGE_ID_47598 = 47598;
	public static final Integer MESSAGE_ID_47597 = 47597;
	
	/**
	 * Raw map from Integer message id to handler object; the 24 puts in the constructor leave 23
	 * entries, since two keys are equal. HashMap compares keys with equals, so a lookup with any
	 * Integer of the same value finds the handler.
	 */
	private final Map handlersByMessageId;
	/**
	 * Single registry shared by every handler and by addListener and removeListener; final, so
	 * handlers keep pointing at the one this controller changes.
	 */
	private final ResponsibleGamblingListeners listeners;
	/**
	 * The gateway is kept only as a MessageSender, so this class uses nothing of it beyond send.
	 */
	private final MessageSender messageSender;
	
	public ResponsibleGamblingController(MessageGateway gateway) {
		this.handlersByMessageId = new HashMap();
		// Must run before the puts below: each handler receives this.listeners when it is built,
		// and moving this line down would hand them null.
		this.listeners = new ResponsibleGamblingListeners();
		this.messageSender = gateway;
		// The number in a handler class name need not match its key; dispatch goes by key, so
		// ResponseHandler31053 answers 31054 and ResponseHandler31042 answers 31057.
		this.handlersByMessageId.put(MESSAGE_ID_31035, new SetDepositLimitResponseParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31036, new ResponseHandler31036(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31166, new ResetStateParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31167, new ResponseHandler31167(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_35527, new DepositLimitsParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31038, new BetLimitParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31039, new ResponseHandler31037(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31041, new SessionDurationParser(this.listeners));
		// Same id as MESSAGE_ID_31039, so this handler replaces the one registered above
		this.handlersByMessageId.put(MESSAGE_ID_31039_B, new ResponseHandler31039(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31043, 
				new SingleBetLimitParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31045, new LossLimitParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31047, new GameLimitReminderParser(this.listeners));
		// This handler alone is imported from the handlers subpackage; every other one comes from
		// depositlimit.
		this.handlersByMessageId.put(MESSAGE_ID_31049,
				new ResponseHandler31049(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31051,
				new AutomaticWithdrawParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31053, new SelfExclusionInfoParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31054, new ResponseHandler31053(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31056, new SelfExclusionParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31057, new ResponseHandler31042(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31116, new ClearStateParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_31117, new ResponseHandler31050(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_89905, new CoolingOffLimitsParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_89911, new PlayerTimeoutsParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_47598, new DialogParser(this.listeners));
		this.handlersByMessageId.put(MESSAGE_ID_47597, new DialogEventParser(this.listeners));


	}

	/**
	 * Returns the live map, not a copy, so a caller that puts or removes entries changes dispatch
	 * for this controller.
	 */
	public Map getHandlers() {
		return this.handlersByMessageId;
	}
	
	/**
	 * Delegates to the shared registry, which skips a listener already present by equals.
	 */
	@Override
	public void addListener(ResponsibleGamblingListener listener) {
		this.listeners.addListener(listener);
	}
	
	@Override
	public void removeListener(ResponsibleGamblingListener listener) {
		this.listeners.removeListener(listener);
	}
	
	/**
	 * Passes all six arguments unchanged, in this order, to PeriodRequest; no value is checked
	 * here, so what a zero amount or an odd period produces depends on PeriodRequest and its
	 * toString.
	 */
	@Override
	public void submitLimitChange(String nPeriodFrom, String period, String value, int amount,
								  String currency, String limitType) {
		PeriodRequest request = new PeriodRequest(nPeriodFrom, period, value, amount, currency, limitType);
		String message = request.toString();
		// Nothing here catches an exception from send, so it reaches the caller of
		// submitLimitChange.
		this.messageSender.send(message);
	}
	
	@Override
	public void requestDepositLimits() {
		// Builds the IdMessage from id 31055 and nothing else; intValue unboxes the Integer
		// constant for its int parameter.
		IdMessage request = new IdMessage(MESSAGE_ID_31055.intValue());
		String message = request.toString();
		this.messageSender.send(message);
	}
	
	@Override
	public void requestSettings() {
		// Same pattern as requestDepositLimits, with id 89901.
		IdMessage request = new IdMessage(MESSAGE_ID_89901.intValue());
		String message = request.toString();
		this.messageSender.send(message);
	}
	
	@Override
	public void requestLimitByCode(int limitCode) {
		// limitCode reaches CountRequest unchecked; any bounds are up to that class.
		CountRequest request = new CountRequest(limitCode);
		String message = request.toString();
		this.messageSender.send(message);
	}
	
	@Override
	public void requestWithPair(String compString, String period) {
		// Both strings pass to DialogInputRequest unchecked; one message is sent per call and no
		// record of it is kept.
		DialogInputRequest request = new DialogInputRequest(compString, period);
		String message = request.toString();
		this.messageSender.send(message);
	}
}
