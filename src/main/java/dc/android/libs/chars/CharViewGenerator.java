/*
 * Builds a CharFragment whose arguments carry the given text under var1, the key CharFragment
 * reads to fill its label.
 */
package dc.android.libs.chars;

import android.os.Bundle;

public class CharViewGenerator {

    public static CharFragment generateFragment(String text) {
        CharFragment charFragment = new CharFragment();

        Bundle bundle = new Bundle();
        bundle.putString("var1", text);

        charFragment.setArguments(bundle);
        return charFragment;
    }

}
