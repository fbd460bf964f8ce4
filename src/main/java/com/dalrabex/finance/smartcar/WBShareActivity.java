/*
 * Subclasses Umeng's Weibo share callback activity without adding or overriding anything.
 */
package com.dalrabex.finance.smartcar;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {
}
