/*
 * Assigns integer ids to the binding property names _all and data.
 */
package jalvomex.pipvideos.slideshowmaker;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
