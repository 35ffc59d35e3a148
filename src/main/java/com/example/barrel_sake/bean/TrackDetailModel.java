/*
 * Holds one tracking entry as two strings, text and time, and is Serializable so it can be written
 * through Java serialization.
 */
package com.example.barrel_sake.bean;

import java.io.Serializable;

public class TrackDetailModel implements Serializable{
	private String contextZj;//消息
	private String timeZj;//时间

	public String getContextZj() {
		return contextZj;
	}

	public String getTimeZj() {
		return timeZj;
	}

	public void setContextZj(String contextZj) {
		this.contextZj = contextZj;
	}

	public void setTimeZj(String timeZj) {
		this.timeZj = timeZj;
	}
}
