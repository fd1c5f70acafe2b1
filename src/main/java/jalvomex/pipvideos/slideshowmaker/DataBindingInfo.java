/*
 * Declares an empty public class with no fields or methods.
 */
package jalvomex.pipvideos.slideshowmaker;

public class DataBindingInfo {
}
