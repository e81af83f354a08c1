package dc.android.libs.chars;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import dc.android.libs.browser.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CharFragmentTest {

    @Test
    public void generatedFragmentShowsItsText() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        activity.getFragmentManager().beginTransaction()
                .add(android.R.id.content, CharViewGenerator.generateFragment("hello")).commitNow();

        assertEquals("hello", ((TextView) activity.findViewById(R.id.tv_char)).getText().toString());
    }
}
