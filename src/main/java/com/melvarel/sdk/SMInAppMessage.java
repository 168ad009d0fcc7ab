/*
 * Holds an in-app message identified by id with a title, serialized by hand as version, id and
 * title, in that order.
 */
package com.melvarel.sdk;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;

/**
 * This class represents an In-App Message
 */
public class SMInAppMessage implements Externalizable {

	public static final long serialVersionUID = 3L;
	/**
	 * Written first by writeExternal; readExternal reads it only to move past it.
	 */
	public double smVersion = 1.3;
	
	public String id;
	public String title;

	public SMInAppMessage() { }
	
	public SMInAppMessage(String id, String title) {
		this.id = id;
		this.title = title;
	}
	
	/**
     * Override equals method to check id
     */
    public boolean equals(Object i) {
        // Equality and hashCode both use only the id.
        return i instanceof SMInAppMessage && this.id.equals(((SMInAppMessage)i).id);

    }
    
    public int hashCode() {
        return this.id.hashCode();
    }
    
	public void readExternal(ObjectInput input) throws IOException, ClassNotFoundException {
		// serialized version, read but not used
		((Double) input.readObject()).doubleValue();
		
		this.id = (String) input.readObject();
		this.title = (String) input.readObject();
		
	}
	
	/**
	 * The order must match readExternal, which reads these three objects by position.
	 */
	public void writeExternal(ObjectOutput output) throws IOException {
		output.writeObject(this.smVersion);
		output.writeObject(this.id);
		output.writeObject(this.title);
	}

}
