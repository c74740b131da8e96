package com.teldeto.alldownloadvideos;

/**
 * Declares no entries; nothing can be referenced through this class.
 */
public final class R$id {}
