/* Stand-in for Google+ sign-in extras, which are not rebuilt. */
package com.google.android.gms.plus.internal;

public class PlusCommonExtras {
}
