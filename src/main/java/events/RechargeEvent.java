package events;

/**
 * Asks the host screen to open the recharge page.
 */
public class RechargeEvent {
}
