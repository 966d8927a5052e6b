/*
 * Stand-in for bindingcollectionadapter 1.x, which no registry serves: RecyclerView layout manager
 * factories, such as linear(orientation, reverseLayout), inherited from bindingcollectionadapter2.
 */
package me.tatarka.bindingcollectionadapter;

public class LayoutManagers extends me.tatarka.bindingcollectionadapter2.LayoutManagers {
}
