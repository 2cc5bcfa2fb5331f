/*
 * Declares no methods, so implementing it adds no behaviour.
 */
package com.solvelin.imagepager;

public interface ZoomableView {
}
