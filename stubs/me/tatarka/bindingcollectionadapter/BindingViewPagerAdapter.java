/*
 * Stand-in for bindingcollectionadapter 1.x, which no registry serves: the base of a ViewPager
 * adapter that inflates one binding layout per item. bindingcollectionadapter2 does the work.
 */
package me.tatarka.bindingcollectionadapter;

public class BindingViewPagerAdapter<T> extends me.tatarka.bindingcollectionadapter2.BindingViewPagerAdapter<T> {
}
