/*
 * Declares an empty final class with no fields or methods that cannot be subclassed.
 */
package com.solvelin.gigcasa;

public final class ResourceIdHolder {
}
