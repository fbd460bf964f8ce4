package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Any member
 * change makes earlier serialized copies unreadable.
 */
public class TelephoneQuery implements Serializable {

	private String sId;
	/**
	 * Held as a String despite the i prefix.
	 */
	private String iModule;
	private String sTelephone;
	private String sExtension;

	/**
	 * Every field starts as "", so the getters return null only after a setter stores null.
	 */
	public TelephoneQuery() {
		this.sId = "";
		this.iModule = "";
		this.sTelephone = "";
		this.sExtension = "";
	}

	/**
	 * @return the sId
	 */
	public String getsId() {
		return sId;
	}

	/**
	 * @param sId the sId to set
	 */
	public void setsId(String sId) {
		this.sId = sId;
	}

	/**
	 * @return the iModule
	 */
	public String getiModule() {
		return iModule;
	}

	/**
	 * @param iModule the iModule to set
	 */
	public void setiModule(String iModule) {
		this.iModule = iModule;
	}

	/**
	 * @return the sTelephone
	 */
	public String getsTelephone() {
		return sTelephone;
	}

	/**
	 * @param sTelephone the sTelephone to set
	 */
	public void setsTelephone(String sTelephone) {
		this.sTelephone = sTelephone;
	}

	/**
	 * @return the sExtension
	 */
	public String getsExtension() {
		return sExtension;
	}

	/**
	 * @param sExtension the sExtension to set
	 */
	public void setsExtension(String sExtension) {
		this.sExtension = sExtension;
	}

	@Override
	public String toString() {
		return "TelephoneQuery [sId=" + sId + ", iModule=" + iModule + ", sTelephone=" + sTelephone + ", sExtension=" + sExtension + "]";
	}
}
