/*
 * Stand-in for bindingcollectionadapter 1.x, which no registry serves: which variable and layout
 * each item of a list binds. Handed on to bindingcollectionadapter2's ItemBinding.
 */
package me.tatarka.bindingcollectionadapter;

/**
 * Fixed once made here, unlike the library's ItemView, which set can change.
 */
public class ItemView {
    final int bindingVariable;
    final int layoutRes;

    private ItemView(int bindingVariable, int layoutRes) {
        this.bindingVariable = bindingVariable;
        this.layoutRes = layoutRes;
    }

    public static ItemView of(int bindingVariable, int layoutRes) {
        return new ItemView(bindingVariable, layoutRes);
    }
}
