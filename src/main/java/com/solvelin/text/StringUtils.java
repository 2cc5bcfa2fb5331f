/*
 * Converts between delimited strings and SparseArrays keyed by position.
 */
package com.solvelin.text;

import android.text.TextUtils;
import android.util.SparseArray;

public class StringUtils {

    public static SparseArray<String> splitToSparseArray(String string, String regex, int start) {

        SparseArray<String> output = new SparseArray<>();

        String[] array = string.split(regex);

        for (int i = 0; i < array.length; i++) {

            int key = start + i;

            // Empty pieces are skipped but still use up a key: "a,,b" split on "," from 1 gives
            // {1: a, 3: b}.
            if (!TextUtils.isEmpty(array[i])) {
                output.append(key, array[i]);
            }
        }

        return output;
    }

    public static String join(SparseArray<String> elements, String separator, int start, int end) {
        String outputString = "";

        if (start > end) {
            return outputString;
        }

        if (elements.size() == 0) {
            return outputString;
        }

        // start and end are indexes into the array, not keys, and end is clamped to the last
        // index: joining {1: a, 3: b} with "-" from 0 to 5 gives "a-b".
        if (end > elements.size() - 1) {
            end = elements.size() - 1;
        }

        for (int i = start; i <= end; i++) {
            outputString = outputString + elements.valueAt(i);

            if (i < end) {
                outputString = outputString + separator;
            }
        }

        return outputString;
    }
}
