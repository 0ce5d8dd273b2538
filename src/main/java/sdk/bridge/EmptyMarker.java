package sdk.bridge;

/**
 * Has no fields or methods, so it carries meaning only through its type.
 */
public class EmptyMarker {
}
