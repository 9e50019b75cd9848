/*
 * Holds one process-wide switch, which starts as false, for whether event reports are turned off.
 */
package com.huawei.hms.support.analytics;

/**
 * Whether the game has turned event reports off.
 */
public class AnalyticsConfig {
	private static AnalyticsConfig instance = new AnalyticsConfig();

	/**
	 * The field is volatile, so a change made on one thread is seen by readers on other threads
	 * without locking.
	 */
	private volatile boolean disabled;

	public static AnalyticsConfig getInstance() {
		return instance;
	}

	public boolean isDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
