/*
 * Null and zero-length strings count as empty; a string of spaces does not.
 */
package dc.common.utils;

public class StringUtils {

    public static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
