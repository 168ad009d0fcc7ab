/*
 * Fetches a bitmap off the main thread by passing the URL arguments to a lazily created
 * DownloadTask, then hands the result, which may be null, to the delegate on the main thread.
 */
package com.melvarel.sdk;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public class DownloadAsyncTask extends AsyncTask<String, Void, Bitmap> {

	private final int ImageURL = 0;
	public DownloadTask downloadTask;
	private AfterDownload delegate;
	
	public DownloadAsyncTask(AfterDownload delegate) {
		this.delegate = delegate;
	}
	
	public DownloadTask getDownloadTask() {
		if (downloadTask == null)
			downloadTask = new DownloadTask();
		return downloadTask;
	}
	
	@Override
	public Bitmap doInBackground(String... imagePath) {
		return getDownloadTask().executeDownload(imagePath);
	}

	@Override
	public void onPostExecute(Bitmap image) {
		delegate.onAfterDownload(image);
	}
}
