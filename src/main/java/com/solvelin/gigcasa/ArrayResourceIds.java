/*
 * Declares four int constants; three are assigned in the static block, so they are not
 * compile-time constants.
 */
package com.solvelin.gigcasa;

public final class ArrayResourceIds {
    public static final int array_about_dlg_btn;
    public static final int text_array_pulldowntext;

    public static final int text_array_day;
    public static final int text_array_time_ago=2131623936;

    static {
        array_about_dlg_btn=2131623939;
        text_array_day=2131623937;
        text_array_pulldowntext=2131623938;
    }

}
