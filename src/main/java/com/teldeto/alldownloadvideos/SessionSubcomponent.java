package com.teldeto.alldownloadvideos;

import dagger.Subcomponent;

/**
 * Declares no members; all of its methods come from the implemented interfaces.
 */
@Subcomponent
public abstract class SessionSubcomponent implements ne.d_2.b_2, re.a_2 {
}
