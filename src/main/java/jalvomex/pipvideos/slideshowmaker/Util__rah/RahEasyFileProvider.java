/*
 * An empty FileProvider subclass that behaves as the library FileProvider under its own class
 * name.
 */
package jalvomex.pipvideos.slideshowmaker.Util__rah;

import androidx.core.content.FileProvider;

public class RahEasyFileProvider extends FileProvider {
}
