/*
 * Holds one arbitrary value in a fragment that calls setRetainInstance, so the value survives
 * activity recreation such as rotation while the fragment manager keeps the fragment.
 */
package com.solvelin.imageloader;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public class CacheHolderFragment extends Fragment {

    private Object value;

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }
}
