/*
 * Empty interface with no members; implementing it only tags a type.
 */
package com.teldeto.alldownloadvideos.utils

interface MarkerInterface
