/*
 * Web page whose title and URL come from the Module passed as the "action" extra. Both getters
 * re-read the extra each time, so the Intent must carry it.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import com.dalrabex.finance.smartcar.model.Module;

/**
 * 首页模块网页, extra "action" 为被点击的 Module
 */
public class ModuleWebActivity extends WebActivity {

	private Module getModule() {
		return (Module) getIntent().getExtras().get("action");
	}

	@Override
	protected String getTitleText() {
		return getModule().getsTitle();
	}

	@Override
	protected String getUrl() {
		return getModule().getsUrl();
	}
}
