/*
 * Declares a Serializable type with no state beyond its serialVersionUID.
 */
package com.dalrabex.finance.smartcar.model;

import java.io.Serializable;

/**
 * 系统消息
 */
public class SystemMessage implements Serializable {

	private static final long serialVersionUID = -334733838755830861L;
}
