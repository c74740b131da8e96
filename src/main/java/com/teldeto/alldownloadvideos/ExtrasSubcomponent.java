package com.teldeto.alldownloadvideos;

import dagger.Subcomponent;

/**
 * ServiceComponent is the concrete subclass that implements these interface methods.
 */
@Subcomponent
public abstract class ExtrasSubcomponent implements ke.a_2, oe.a_2.a_3, oe.c_2.c_3, re.a_2 {
}
