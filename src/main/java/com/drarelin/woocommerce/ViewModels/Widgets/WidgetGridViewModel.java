package com.drarelin.woocommerce.ViewModels.Widgets;

/**
 * The view model widget_grid accepts; its binding stores none of it.
 */
public class WidgetGridViewModel {
}
