/*
 * Exposes the appcompat dialogTheme attribute id under this package.
 */
package com.solvelin.resources;

public final class AttrRes {
    public static final int dialogTheme = android.support.v7.appcompat.R.attr.dialogTheme;
}
