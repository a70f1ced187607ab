/*
 * Holds one photo's thumbnail URL, full-size URL and id from the FQL reply.
 */
package com.km.facebookutil;

public class Photo {
	public String thumbnail;
	public String source;
	public String id;
	
	@Override
	public String toString() {
		return "Photo [thumbnail=" + thumbnail + ", source=" + source
				+ ", id=" + id + "]";
	}
	
}
