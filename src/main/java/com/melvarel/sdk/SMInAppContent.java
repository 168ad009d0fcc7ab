/*
 * Holds one in-app content built from a push JSON payload, or restored from a stream. The JSON
 * constructor reads only the nested sm object and keeps going past missing keys. writeExternal and
 * readExternal store fields by position behind a leading version number, and the image is carried
 * as bytes because the field itself is transient. Equality and hashing use the id alone.
 */
package com.melvarel.sdk;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.OptionalDataException;
import java.lang.reflect.Type;
import java.util.Hashtable;

import org.json.JSONObject;

/**
 * The {@code SMInAppContent} class represents an In App Content. It holds technical information due to
 * internal working.
 */
public class SMInAppContent extends BaseMessage implements Externalizable {

	public enum DisplayMode {
		OnlyOnce, UntilReplaced
	}


	public static final long serialVersionUID = 1L;
	/**
	 * Written first by writeExternal; readExternal expects the download flag and image bytes only
	 * when the stored value is at least 1.5.
	 */
	private double smVersion = 1.5;
	public String category = "";
	public SMLink[] links = null;
	/**
	 * Stays null when the payload has no display-mode.
	 */
	public DisplayMode displayMode;
	/**
	 * Creation and expiration are copied as raw longs and stay 0 when absent.
	 */
	public long creation;
	public long expiration;
	public boolean seen = false;
	public SMContentType type;
	public boolean firstSeenInCurrentSession = false;

	/**
	 * True only when download is exactly 1; for example, 2 gives false.
	 */
	public boolean toBeDownloaded = false;
	/**
	 * Transient, so default serialization skips it; writeExternal writes it explicitly as bytes
	 * instead.
	 */
	public transient Bitmap image = null;

	/**
	 * Externalizable deserialization needs a public no-argument constructor, which then fills the
	 * object through readExternal.
	 */
	@SuppressWarnings("unused")
	public SMInAppContent() { }

	/**
	 * Each key is optional, and a JSON null counts as absent. A payload without sm leaves every
	 * default in place and logicalType unset. Any parse error is logged, and the object keeps
	 * whatever fields were set before the failure.
	 */
	public SMInAppContent(String jsonData) {
		Gson gson = new Gson();
		try {
			JSONObject jsonObject = new JSONObject(jsonData);
			if (!jsonObject.isNull("sm")) {
				JSONObject smJsonObject = jsonObject.getJSONObject("sm");

				if (!smJsonObject.isNull("title")) {
					this.title = smJsonObject.getString("title");
				}
				if (!smJsonObject.isNull("body")) {
					this.body = smJsonObject.getString("body");
				}
				if (!smJsonObject.isNull("id")) {
					this.id = smJsonObject.getString("id");
				}
				if (!smJsonObject.isNull("type")) {
					this.type = SMContentType.fromInteger(smJsonObject.getInt("type"));
				}
				if (!smJsonObject.isNull("category")) {
					this.category = smJsonObject.getString("category");
				}

				if (!smJsonObject.isNull("creation")) {
					this.creation = smJsonObject.getLong("creation");
				}
				if (!smJsonObject.isNull("expiration")) {
					this.expiration = smJsonObject.getLong("expiration");
				}
				if (!smJsonObject.isNull("display-mode")) {
					// Only 0 maps to OnlyOnce; any other value, such as 1 or 2, gives
					// UntilReplaced.
					int displayModeInt = smJsonObject.getInt("display-mode");
					if (displayModeInt != 0) {
						this.displayMode = DisplayMode.UntilReplaced;
					} else {
						this.displayMode = DisplayMode.OnlyOnce;
					}

				}
				// Both data and lnks arrive as JSON text inside a string, so Gson decodes them a
				// second time. An empty string leaves the field unchanged.
				if (!smJsonObject.isNull("data")) {
					String data = smJsonObject.getString("data");

					if (!TextUtils.isEmpty(data)) {

						// The anonymous TypeToken subclass keeps the generic Hashtable type, which
						// Gson needs to build string values.
						Type dataType = new TypeToken<Hashtable<String, String>>() {
						}.getType();
						this.data = gson.fromJson(data, dataType);
					}
				}

				if (!smJsonObject.isNull("lnks")) {
					String linksStr = smJsonObject.getString("lnks");
					if (!TextUtils.isEmpty(linksStr)) {
						this.links = gson.fromJson(linksStr, SMLink[].class);
					}
				}

				if (!smJsonObject.isNull("download")) {
					this.toBeDownloaded = smJsonObject.getInt("download") == 1;
				}

				// Set last, so it is present only when the whole sm block was read without an
				// exception.
				this.logicalType = LogicalType.inAppContent;
			}



		} catch (Exception ex) {
			SMLog.e("SM_SDK", ex.getMessage(), ex);

		}
	}


	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SMInAppContent that = (SMInAppContent) o;

		// Compares ids only, so two contents with the same id are equal whatever their other
		// fields hold; hashCode matches this.
		return id.equals(that.id);

	}

	/**
	 * Helper class (rather short-lived) who gives a set of helping methods
	 * @return {@code BitmapHelper} object.
	 */
	public BitmapHelper getBitmapHelper() {
		return new BitmapHelper();
	}

	public String getBody() {
		// body is stored as a general object; this cast relies on it holding a String, as the JSON
		// constructor sets it.
		return (String) this.body;
	}

	public String getCategory() {
		return this.category;
	}

	public long getCreationDate() {
		return this.creation;
	}

	public DisplayMode getDisplayMode() {
		return this.displayMode;
	}

	public long getExpirationDate() {
		return this.expiration;
	}

	public String getId() {
		return id;
	}

	@Nullable
	public Bitmap getImage() {
		return image;
	}

	public SMLink[] getLinks() {
		return this.links;
	}

	public String getTitle() {
		return this.title;
	}

	public SMContentType getType() {
		return this.type;
	}

	public boolean hasBeenFirstSeenInCurrentSession() {
		return firstSeenInCurrentSession;
	}

	/**
	 * Indicate if the {@code SMInAppContent} object has been seen already once.
	 * @return True: The content has been already seen at least once. False if the content has not been seen yet.
	 */
	public boolean hasBeenSeen() {
		return seen;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public int hashCode() {
		return id.hashCode();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		// Objects are read by position, so every read must follow the order in writeExternal
		// exactly. This first value is the writer's version, and it decides whether the trailing
		// fields below exist.
		Double smVersion = (Double) input.readObject();

		this.title = (String) input.readObject();
		this.body = (Object) input.readObject();

		this.id = (String) input.readObject();
		this.type = (SMContentType) input.readObject();
		this.category = (String) input.readObject();
		// writeExternal boxes the primitives into Long, Double and Boolean, which these casts
		// unwrap.
		this.creation = (Long) input.readObject();
		this.expiration = (Long) input.readObject();
		this.logicalType = (LogicalType) input.readObject();
		this.displayMode = (DisplayMode) input.readObject();
		this.seen = (Boolean) input.readObject();
		this.data = (Hashtable<String, String>) input.readObject();
		this.links = (SMLink[]) input.readObject();

		// A stream whose version is below 1.5 ends after links, so these reads are skipped,
		// toBeDownloaded stays false and image stays null.
		if (smVersion >= 1.5) {
			this.toBeDownloaded = (Boolean) input.readObject();
			// the image bytes are only read when the stream still holds them
			try {
				byte[] byteArrayImage = (byte[]) input.readObject();
				if (byteArrayImage != null) {
					this.image = getBitmapHelper().getBitmapFromByteArray(byteArrayImage);
				}
			} catch (OptionalDataException ignored) {
				// no image bytes were written
			}

		}


	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void writeExternal(ObjectOutput output) throws IOException {
		// The version goes first so a reader can tell which trailing fields follow. The rest
		// follows the exact order readExternal uses.
		output.writeObject(this.smVersion);
		output.writeObject(this.title);
		output.writeObject(this.body);
		output.writeObject(this.id);
		output.writeObject(this.type);
		output.writeObject(this.category);
		output.writeObject(this.creation);
		output.writeObject(this.expiration);
		output.writeObject(this.logicalType);
		output.writeObject(this.displayMode);
		output.writeObject(this.seen);
		output.writeObject(this.data);

		output.writeObject(this.links);
		output.writeObject(toBeDownloaded);
		// The transient bitmap is converted to bytes through BitmapHelper here and rebuilt from
		// them on read.
		output.writeObject(getBitmapHelper().getByteArrayFromBitmap(image));
	}
}
