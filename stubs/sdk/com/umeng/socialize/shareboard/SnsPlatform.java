// Stand-in for the Umeng share SDK (not the real one).
package com.umeng.socialize.shareboard;

/** 分享面板上的一个平台 */
public class SnsPlatform {
}
