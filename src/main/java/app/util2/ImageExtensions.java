package app.util2;

import java.util.Arrays;
import java.util.List;

/**
 * ImageExtensions
 * <p>
 * holds all supported image file extensions
 */

public class ImageExtensions {
    /**
     * Lowercase and without the dot. Arrays.asList gives a fixed-size list, so add or remove
     * throws.
     */
    public final static List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png",
                                                                      "avif", "svg", "webp");

}
