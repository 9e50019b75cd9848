package com.huawei.hms.update.dialog;

import java.io.Serializable;

/**
 * Serializable, so renaming a field or changing its type breaks reading instances serialized
 * before the change.
 */
public class UpdateInfo implements Serializable {
	private boolean needsUpdate;
	private String packageName;
	private int status;
	private String message;
	/**
	 * @return the needsUpdate
	 */
	boolean getNeedsUpdate() {
		return needsUpdate;
	}
	/**
	 * @param needsUpdate the needsUpdate to set
	 */
	public void setNeedsUpdate(boolean needsUpdate) {
		this.needsUpdate = needsUpdate;
	}
	/**
	 * @return the packageName
	 */
	String getPackageName() {
		return packageName;
	}
	/**
	 * @param packageName the packageName to set
	 */
	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	/**
	 * @return the status
	 */
	int getStatus() {
		return status;
	}
	/**
	 * @param status the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}
	/**
	 * @return the message
	 */
	String getMessage() {
		return message;
	}
	/**
	 * @param message the message to set
	 */
	public void setMessage(String message) {
		this.message = message;
	}
}
