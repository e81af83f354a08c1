/*
 * Declares an empty class with no fields or methods.
 */
package dc.android.libs.browser.crosswalk;

public class ICrosswalkManager {
}
