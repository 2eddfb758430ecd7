package com.kj.electric.net;

/**
 * The requests that Mservice makes to the ad server.
 */
public enum ConnectionType {
	INIT, CLICK, SHOW
}
