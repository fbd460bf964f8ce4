// Stand-in for the Umeng share SDK (not the real one): the Weibo callback screen. No Weibo client
// calls back here, so it has nothing of its own.
package com.umeng.socialize.media;

import android.app.Activity;

public class WBShareCallBackActivity extends Activity {
}
