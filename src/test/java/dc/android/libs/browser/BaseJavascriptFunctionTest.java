package dc.android.libs.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseJavascriptFunctionTest {

    @Test
    public void parseJsonGivesObjectOrNull() throws Exception {
        BaseJavascriptFunction functions = new BaseJavascriptFunction(RuntimeEnvironment.getApplication());

        assertEquals("t", functions.parseJson("{\"title\":\"t\"}").getString("title"));
        assertNull(functions.parseJson(""));
        assertNull(functions.parseJson("not json"));
    }
}
