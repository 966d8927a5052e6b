/*
 * Each ListI entry holds a Values, a Product with nothing added, which the item layouts show as a
 * product.
 */
package com.drarelin.api.models;

/**
 * A home-screen widget: its title, and entries whose values are products.
 */
public class WidgetItem {
    public String title;

    public static class ListI {
        public Values value;
    }

    public static class Values extends Product {
    }
}
