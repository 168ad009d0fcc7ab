/*
 * An in-app message built either from a server JSON object, whose fields sit under "sm", or
 * through Java serialization. init copies each field only when it is present and not null, and
 * decodes the data and button strings with Gson. init logs errors rather than rethrowing them, so
 * a malformed reply yields a partly filled message. writeExternal and readExternal must handle the
 * same nine objects in the same order.
 */
package com.melvarel.sdk;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.util.Hashtable;

import org.json.JSONObject;

public class InternalInAppMessage extends BaseMessage implements Externalizable {
	public double smVersion = 1.5;
	public static final long serialVersionUID = 1L;
	public SMMessageType type;
	public SMNotificationButton[] buttons = null;
	public long receptionDate = 0;
	
	/**
	 * Externalizable requires a public no-argument constructor, and readExternal then fills in the
	 * fields.
	 */
	public InternalInAppMessage() {
	}
	
	public InternalInAppMessage(String jsonStr){
		init(jsonStr);
		// Set after init, so even a message whose JSON failed to parse is marked as an in-app
		// message.
		logicalType = LogicalType.inAppMessage;
	}

	private void init(String jsonStr){
		Gson gson = new Gson();
		try {
			JSONObject obj = new JSONObject(jsonStr);
			JSONObject sm = obj.getJSONObject("sm");
			
			if (!sm.isNull("title")) {
				title = sm.getString("title");
			}

			if (!sm.isNull("body")){
				// The body starts as the raw string and is replaced by the marker array only when
				// it is non-empty and the type is 4.
				body = sm.getString("body");
				if (!sm.getString("body").isEmpty()) {
					if (!sm.isNull("type")) {
						// type 4 carries its body as a list of map markers
						if (sm.getInt("type") == 4) {
							body = gson.fromJson(sm.getString("body"), SMMapMarker[].class);
						} 
					}
				}
			}
			if (!sm.isNull("id")){
				id = sm.getString("id");
			}
			if (!sm.isNull("type"))
				type = SMMessageType.fromInteger(sm.getInt("type"));
			
			if (!sm.isNull("data")){
				String dataStr = sm.getString("data");
				if (!TextUtils.isEmpty(dataStr))
					data = gson.fromJson(dataStr, new TypeToken<Hashtable<String, String>>() {}.getType());
			}
			if (!sm.isNull("btn")){
				String btn = sm.getString("btn");
				if (!TextUtils.isEmpty(btn))
					buttons = gson.fromJson(btn, SMNotificationButton[].class);
			}
		} catch (Exception e) {
			SMLog.e("SM_SDK", e.getMessage(), e);
		}
	}

	@Override
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		// the stored version is read but not kept
		((Double) input.readObject()).doubleValue();
		title  = (String) input.readObject();
		body = input.readObject();
		id = (String) input.readObject();
		type = (SMMessageType) input.readObject();
		receptionDate = (Long) input.readObject();
		buttons = (SMNotificationButton[]) input.readObject();
		data = (Hashtable<String, String>) input.readObject();
		logicalType = (BaseMessage.LogicalType) input.readObject();
	}

	@Override
	public void writeExternal(ObjectOutput out) throws IOException {
		out.writeObject(smVersion);
		out.writeObject(title);
		out.writeObject(body);
		out.writeObject(id);
		out.writeObject(type);
		// receptionDate is boxed to Long here and unboxed again by readExternal; the JSON
		// constructor never sets it.
		out.writeObject(receptionDate);
		out.writeObject(buttons);
		out.writeObject(data);
		out.writeObject(logicalType);
	}
}
