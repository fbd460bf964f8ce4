// Stand-in for the JPush SDK (not the real one).
package cn.jpush.android.api;

import java.util.Set;

/** 设置别名/标签的结果，code为0表示成功 */
public interface TagAliasCallback {
	void gotResult(int code, String alias, Set<String> tags);
}
