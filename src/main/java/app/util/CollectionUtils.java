/*
 * Adds a null-safe emptiness test for maps to the list tests it inherits.
 */
package app.util;

import java.util.Map;

/**
 * ListUtils, also for maps.
 */
public class CollectionUtils extends ListUtils {

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }
}
