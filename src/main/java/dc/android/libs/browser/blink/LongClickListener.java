/*
 * Long-press listener that returns false, so the press is never consumed.
 */
package dc.android.libs.browser.blink;

import android.view.View;

public class LongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View v) {
        return false;
    }
}
