/*
 * Stand-in for the SDK's local product table (the SDK can't be had): it lists every index, as one
 * product type.
 */
package com.east2west.east2westsdk;

public class ConfigProducts {
	private static final String TYPE = "consumable";

	public static class Item {
		public String sProductIndex;
		public String sProductId;
		public String sProductSamsungId;
		public String sProductXiaomiId;
		public String sProductPrice;
		public String sProductName;
		public String sProductType;
	}

	public Item getItem(String index) {
		Item item = new Item();
		item.sProductIndex = index;
		item.sProductType = TYPE;
		return item;
	}
}
