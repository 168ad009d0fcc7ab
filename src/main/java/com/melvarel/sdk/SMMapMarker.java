/*
 * Holds one map pin, with coordinates, title and description, that Gson fills from the JSON keys
 * lat, lng and desc, and that Java serialization writes through Externalizable.
 */
package com.melvarel.sdk;

import com.google.gson.annotations.SerializedName;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

public class SMMapMarker implements Externalizable {

	public static final long serialVersionUID = 4L;
	@SerializedName("lat")
	public double latitude;
	@SerializedName("lng")
	public double longitude;
	@SerializedName("desc")
	public String description;
	public String title;

	public double smVersion = 1.3;





	@Override
	public void readExternal( ObjectInput objectInput )
	 throws IOException, ClassNotFoundException
	{
		// Values are read in exactly the order writeExternal writes them: version, longitude,
		// latitude, description, title; the version goes into a local and is not kept.
		double smVersion = (Double) objectInput.readObject();
		this.longitude = (Double) objectInput.readObject();
		this.latitude = (Double) objectInput.readObject();
		this.description = (String) objectInput.readObject();
		this.title = (String) objectInput.readObject();
	}

	@Override
	public void writeExternal( ObjectOutput objectOutput )
	 throws IOException
	{
		// Each value is written as an object, so the doubles are boxed here and cast back in
		// readExternal.
		objectOutput.writeObject(this.smVersion);
		objectOutput.writeObject(this.longitude);
		objectOutput.writeObject(this.latitude);
		objectOutput.writeObject(this.description);
		objectOutput.writeObject(this.title);
	}
}
