/*
 * Plain static flags with no change notification, shared by every screen and every test in the
 * process. A product's notifyChange does not re-read them; only invalidateAll does, as
 * ItemDetailActivityTest shows.
 */
package com.drarelin.woocommerce.Common;

/**
 * What the shop shows. The bindings read these flags on a full rebind.
 */
public class Settings {
    public static Boolean DISPLAY_PRICE = true;
    public static Boolean DISPLAY_SKU = true;
    public static Boolean DISPLAY_RATINGS = true;
    public static Boolean DISPLAY_PRODUCT_DESCRIPTION = true;
    /** True: the detail screen shows the short description, else the full one. */
    public static Boolean DISPLAY_SHORT_DESC = true;
    public static Boolean DISPLAY_PRODUCT_SPECS = true;
    public static Boolean DISPLAY_PRODUCT_RELATED = true;
    public static Boolean ENABLE_PURCHASE = true;
    public static Boolean ENABLE_SELLER_NAME = true;
}
