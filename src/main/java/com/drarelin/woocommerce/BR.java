/*
 * Each number must match its case in DataBinderMapper.convertBrIdToString. _all, 0, is the id
 * notifyChange sends to re-run every expression.
 */
package com.drarelin.woocommerce;

/**
 * Ids of the variables the binding layouts declare, as setVariable receives them.
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 2;
    public static final int product = 3;
    public static final int viewModel = 4;
}
