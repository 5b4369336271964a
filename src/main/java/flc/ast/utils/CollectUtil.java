/*
 * Reads the collected joke texts from one string set in utilcode's default preferences, through a
 * single eagerly built instance.
 */
package flc.ast.utils;

import com.blankj.utilcode.util.SPStaticUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The collected jokes, stored by their text.
 */
public class CollectUtil {

    public static final String KEY_COLLECT = "key_collect";
    private static final CollectUtil instance = new CollectUtil();

    public static CollectUtil getInstance() {
        return instance;
    }

    public List<String> getCollectList() {
        // Copies the stored set into a new list, so changing the list never changes the stored
        // set. An absent key gives an empty list, and the order is the set's iteration order.
        return new ArrayList<>(SPStaticUtils.getStringSet(KEY_COLLECT, Collections.emptySet()));
    }
}
