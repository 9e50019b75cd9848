/*
 * Reports pay events the same way the analytics reporter does. Each call checks AnalyticsConfig,
 * builds one pipe-separated event string and passes it with the app id to HiAnalytics.onEvent
 * through a single shared instance.
 */
package com.huawei.hms.support.api.pay.events;

import android.content.Context;

import com.hianalytics.android.v1.HiAnalytics;
import com.huawei.hms.support.analytics.AnalyticsConfig;
import com.huawei.hms.utils.VersionUtil;

public class EventReporter {
	private static EventReporter instance = new EventReporter();
	
	public static EventReporter getInstance() {
		return instance;
	}
	
	public void reportEvent(Context context, String appId, String eventId) {
		// The disabled check comes first, so a disabled config also skips the package and version
		// lookups.
		if(AnalyticsConfig.getInstance().isDisabled()) {
			return;
		}
		
		HiAnalytics.onEvent(context, appId, buildEventPayload(context, eventId));
	}
	
	private String buildEventPayload(Context context, String eventName) {
		// The fields are joined with '|', and the empty field after 01 gives the double separator.
		return "01||" + context.getPackageName() +
				"|" + VersionUtil.getAppVersion(context) +
				"|20503300|" + eventName;
	}
}
