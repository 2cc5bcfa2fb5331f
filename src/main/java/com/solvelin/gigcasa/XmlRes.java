/*
 * Three consecutive XML resource ids, 2131034114 to 2131034116, listed in name order.
 */
package com.solvelin.gigcasa;

public final class XmlRes {
    public static final int preference = 2131034114;
    public static final int searchable = 2131034115;
    public static final int tracker = 2131034116;
}
