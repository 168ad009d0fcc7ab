/*
 * Downloads one image over HTTP and decodes it into a Bitmap. It returns null on a non-200
 * response, on a decode failure or on any exception, and it disconnects whenever a connection was
 * opened.
 */
package com.melvarel.sdk;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadTask {
	private final int ImageURL = 0;
	
	/**
	 * Only the first argument is used. An empty array throws inside the try, is logged, and gives
	 * null.
	 */
	public Bitmap executeDownload(String... imagePath) {
		HttpURLConnection connection = null;
		Bitmap image = null;
		try {
			connection = getHttpURLConnection(imagePath[ImageURL]);
			if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
				image = BitmapFactory.decodeStream(connection.getInputStream());
			}
		} catch (Exception e) {
			SMLog.e("SM_SDK", "Error downloading the image", e);
		} finally {
			if (connection != null)
				connection.disconnect();
		}
		return image;
	}

	public HttpURLConnection getHttpURLConnection(String urlPath) throws IOException {
		URL sUrl = new URL(urlPath);
		return (HttpURLConnection) sUrl.openConnection();
	}
	
}
