/*
 * Adapts a Kotlin two-argument function into a Comparator. The function must return a Number, and
 * its intValue is the result, so 0.7 becomes 0 and counts as equal.
 */
package com.teldeto.alldownloadvideos.apis.repository;

import kotlin.jvm.functions.Function2;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final Function2 compareFunction;

    public FunctionComparator(Function2 compareFunction) {
        this.compareFunction = compareFunction;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ((Number) compareFunction.invoke(obj, obj2)).intValue();
    }
}
