package com.melvarel.sdk;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

/**
 * Wraps a Context for connectivity, locale and device id checks, and for launching dial, browser,
 * email, SMS, store and pass intents.
 */
public class DeviceManager {
	private final Context context;
	private ConnectivityManager connectivityManager;

	/**
	 * Build DeviceManager by using the given Context
	 *
	 * @param context
	 *            The context to use to check the connection and access system
	 *            services
	 */
	public DeviceManager(Context context) {
		this.context = context;
	}

	/**
	 * Get android API version
	 * 
	 * @return Android API version
	 */
	public static int getAndroidVersion() {
		return Build.VERSION.SDK_INT;
	}

	/**
	 * Retrieve the locale in the context of Nougat
	 * 
	 * @return the locale
	 */
	@TargetApi(Build.VERSION_CODES.N)
	private String getLocaleForNougatAndOver() {
		// From Nougat on several locales can be set, and the first is used.
		return context.getResources().getConfiguration().getLocales().get(0).toString();
	}

	public void executePhoneCall(String number) {
		Intent intent = getIntent();
		intent.setAction(Intent.ACTION_DIAL);
		intent.setData(Uri.parse("tel:" + number));
		// Each launcher first checks that an activity resolves, because startActivity throws
		// ActivityNotFoundException otherwise. With no match, nothing happens.
		if (isThereAnActivityForThisIntent(intent))
			context.startActivity(intent);
	}

	/**
	 * Gets the connectivityManager instance and caches it
	 *
	 * @return The cached ConnectivityManager
	 */
	public ConnectivityManager getConnectivityManager() {
		if (connectivityManager == null)
			connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		return connectivityManager;
	}

	/**
	 * Gets the Identifier of the device
	 *
	 * @return The Android ID of the device
	 */
	public String getGuid() {
		String guid = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		return guid;
	}

	/**
	 * Each launcher gets a fresh Intent.
	 */
	public Intent getIntent() {
		return new Intent();
	}

	/**
	 * Gets the device local
	 *
	 * @return The device local
	 **/
	public String getLocal() {
		// From Nougat on, several locales can be configured; the first one
		// of the list is taken.

		if (getAndroidVersion() < Build.VERSION_CODES.N) {
			return context.getResources().getConfiguration().locale.toString();
		} else {
			return getLocaleForNougatAndOver();
		}
	}

	/**
	 * Check the connectivity of the device
	 *
	 * @return true if the device has an internet connection
	 **/
	public boolean isConnected() {
		ConnectivityManager connectivityManager = getConnectivityManager();
		// From API 23 the active network's capabilities are used, and before that NetworkInfo.
		// NET_CAPABILITY_INTERNET means the network claims internet access.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
			if (networkCapabilities != null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
				return true;
			}
		} else {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnected()) {
				return true;
			}
		}
		return false;
	}

	public boolean isThereAnActivityForThisIntent(Intent intent) {
		PackageManager packageManager = context.getPackageManager();
		// MATCH_DEFAULT_ONLY limits results to activities accepting CATEGORY_DEFAULT, the ones an
		// implicit startActivity can reach.
		List<ResolveInfo> list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	public void openApp(String id) {
		PackageManager packageManager = context.getPackageManager();
		// Null when the package is not installed or has no launch activity.
		Intent intent = packageManager.getLaunchIntentForPackage(id);

		if (intent != null)
			context.startActivity(intent);
		else
			// Not installed, open its store page
			openStore(id);
	}

	public void openBrowser(String url) {
		Intent intent = getIntent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(url));
		if (isThereAnActivityForThisIntent(intent))
			context.startActivity(intent);
	}

	public void openEmail(String to) {
		Intent intent = getIntent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { to });
		// Needed when the context is not an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (isThereAnActivityForThisIntent(intent))
			context.startActivity(intent);
	}

	public void openPassbook(String uri) {
		Intent intent = getIntent();
		intent.setAction(Intent.ACTION_VIEW);
		// With no pass handler, the same URI opens in the browser.
		intent.setDataAndType(Uri.parse(uri), "application/vnd-com.apple.pkpass");
		if (isThereAnActivityForThisIntent(intent))
			context.startActivity(intent);
		else
			// Opens within browser if no compatible Passbook application
			openBrowser(uri);
	}

	public void openSMS(String number) {
		Intent intent = getIntent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("sms:" + number)); // NON-NLS
		if (isThereAnActivityForThisIntent(intent))
			context.startActivity(intent);
	}

	/**
	 * Opens Google Play to display the given app page
	 * 
	 * @param id
	 *            The id of the app to display
	 */
	public void openStore(String id) {
		try {
			// No resolve check here: if no market handler exists, the exception falls through to
			// the web store page.
			context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + id))); // NON-NLS
		} catch (Exception e) {
			// Play store not installed or unavailable
			openBrowser("http://play.google.com/store/apps/details?id=" + id);
		}
	}
}
