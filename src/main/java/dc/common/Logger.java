package dc.common;

import android.text.TextUtils;
import android.util.Log;

/**
 * Writes its values as one warning line to the Android log.
 */
public class Logger {

    private static final String TAG = "dc";

    public static void w(Object... values) {
        // Values are joined with ", ", so w(1, null) logs "1, null".
        Log.w(TAG, TextUtils.join(", ", values));
    }
}
