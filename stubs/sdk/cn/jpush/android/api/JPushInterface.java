// Stand-in for the JPush SDK (not the real one): there is no push service; an alias is accepted
// as it is.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
	/** 别名直接生效：回调code 0和该别名，未设标签 */
	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
		callback.gotResult(0, alias, null);
	}
}
