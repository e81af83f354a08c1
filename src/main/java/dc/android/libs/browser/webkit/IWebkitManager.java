/*
 * Declares an empty class with no fields or methods.
 */
package dc.android.libs.browser.webkit;

public class IWebkitManager {
}
