/*
 * Declares an empty package-private class with no members at all.
 */
package jalvomex.pipvideos.slideshowmaker;

class RahMyApplication_ComponentTreeDeps {}
