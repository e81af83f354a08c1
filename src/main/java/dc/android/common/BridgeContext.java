package dc.android.common;

/**
 * Base of the libraries' static parameters.
 */
public class BridgeContext {
}
