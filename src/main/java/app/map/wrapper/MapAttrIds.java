/*
 * Holds a single constant array of styleable attribute resource ids for map views.
 */
package app.map.wrapper;

public final class MapAttrIds {

    // Styleable attribute resource ids.
    public static final int[] attrIds = {
            2130903084, 2130903114, 2130903115, 2130903116, 2130903117, 2130903118, 2130903119,
            2130903120, 2130903213, 2130903214, 2130903215, 2130903216, 2130903241, 2130903244, 2130903347, 2130903348,
            2130903349, 2130903350, 2130903351, 2130903352, 2130903353, 2130903354, 2130903367
    };
}
