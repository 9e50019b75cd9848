/*
 * Sends one analytics event per call through a single shared instance, unless AnalyticsConfig
 * reports analytics as disabled, in which case nothing is built or sent.
 */
package com.huawei.hms.support.analytics;

import android.content.Context;

import com.hianalytics.android.v1.HiAnalytics;
import com.huawei.hms.utils.VersionUtil;

public class AnalyticsReporter {
	private static AnalyticsReporter instance = new AnalyticsReporter();
	
	public static AnalyticsReporter getInstance() {
		return instance;
	}
	
	public void reportEvent(Context context, String appId, String eventId) {
		if(AnalyticsConfig.getInstance().isDisabled()) {
			return;
		}
		
		HiAnalytics.onEvent(context, appId, buildEventPayload(context, eventId));
	}
	
	private String buildEventPayload(Context context, String eventName) {
		// If the package is com.example.app, VersionUtil returns 1.2 and the event is E1, the
		// payload is 01||com.example.app|1.2|20503300|E1.
		return "01||" + context.getPackageName() +
				"|" + VersionUtil.getAppVersion(context) +
				"|20503300|" + eventName;
	}
}
