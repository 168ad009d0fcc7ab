/*
 * Feed item holding a header's type, title, right text and position; the type is SINGLE until
 * setHeaderType changes it.
 */
package com.bradara.android.core.rest.model;

import com.bradara.android.core.rest.model.feeditem.BaseTeaser;

public class HeaderTeaser extends BaseTeaser {

	public enum HeaderType {
		SINGLE, SINGLE_GROUP, DOUBLE_TOP, DOUBLE_BOTTOM;
	}

	private HeaderType headerType = HeaderType.SINGLE;
	private String title;
	private String rightText;
	/**
	 * Defaults to 0 when never set.
	 */
	private int position;

	public HeaderType getHeaderType() {
		return headerType;
	}

	public int getPosition() {
		return position;
	}

	public String getRightText() {
		return rightText;
	}

	public String getTitle() {
		return title;
	}

	public void setHeaderType(HeaderType headerType) {
		this.headerType = headerType;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
