package events;

/** Posted when the VPN service stops without being asked to. */
public final class StopProxyServiceEvent {
}
