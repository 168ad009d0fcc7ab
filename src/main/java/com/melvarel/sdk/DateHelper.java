/*
 * Turns a JSON "yyyy-MM-dd" date string or "HH:mm:ss" time string, or separate hour, minute and
 * second values, into milliseconds, returning 0 for a null or empty key.
 */
package com.melvarel.sdk;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONObject;

public class DateHelper {
	/**
	 * Created lazily by getDateFormat and reused by every date parse.
	 */
	private SimpleDateFormat dateFormat;

	public long getDateAsUnixTimestamp(JSONObject jsonObject, String key) {
		long startUnixTimestamp = 0;
		SimpleDateFormat dateFormat = getDateFormat();
		try {
			if (!jsonObject.isNull(key)) {
				String startDateString = jsonObject.getString(key);
				if (!startDateString.equals("")) {
					// Parses in the default time zone, so the result is local midnight of that
					// day.
					Date startDate = dateFormat.parse(startDateString);
					if (startDate != null)
						startUnixTimestamp = startDate.getTime();
				}
			}
		} catch (Exception e) {
			SMLog.e("SM_SDK", "Error while parsing the property " + key, e);
		}
		return startUnixTimestamp;
	}

	public SimpleDateFormat getDateFormat() {
		if (dateFormat == null)
			dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		return dateFormat;
	}

	public long getTimeAsUnixTimestamp(int hour, int minute, int second) {
		// For example, (1, 2, 3) gives 3000 + 120000 + 3600000 = 3723000 ms.
		return second * 1000 + (minute * 60 * 1000 + hour * 60 * 60 * 1000);
	}

	public long getTimeAsUnixTimestamp(JSONObject jsonObject, String key) {
		long time = 0;
		try {
			if (!jsonObject.isNull(key)) {
				String startDateString = jsonObject.getString(key);
				if (!startDateString.equals("")) {
					// Parse the "HH:mm:ss" time into milliseconds
					String[] timestamp = startDateString.split(":");
					// If a part is missing, the exception is logged and the partial sum is kept,
					// so "12:30" returns 45000000.
					time += Integer.valueOf(timestamp[0]) * 60 * 60 * 1000;
					time += Integer.valueOf(timestamp[1]) * 60 * 1000;
					time += Integer.valueOf(timestamp[2]) * 1000;
				}
			}
		} catch (Exception e) {
			SMLog.e("SM_SDK", "Error while parsing the property " + key, e);
		}
		return time;
	}
}
