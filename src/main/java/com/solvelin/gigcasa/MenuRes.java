package com.solvelin.gigcasa;

/**
 * Three consecutive ids, 2131689472 to 2131689474, the menus named like the activity_ layouts.
 */
public final class MenuRes {
    public static final int gigarticle = 2131689472;
    public static final int gigcasa = 2131689473;
    public static final int imagepager = 2131689474;
}
