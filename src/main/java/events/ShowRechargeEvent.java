package events;

/**
 * Asks the host screen to show the recharge panel.
 */
public class ShowRechargeEvent {
}
