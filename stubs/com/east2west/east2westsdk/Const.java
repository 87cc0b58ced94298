/*
 * Stand-in for the SDK's shared constants and value types (the SDK can't be had).
 */
package com.east2west.east2westsdk;

public class Const {
	public static boolean mIsDebug;

	public static class GameItem {
		public String index;

		public GameItem(String index) {
			this.index = index;
		}
	}

	public static class GameUser {
		public String uid;

		public GameUser(String uid) {
			this.uid = uid;
		}
	}

	public static class PackageGameItem {
	}
}
