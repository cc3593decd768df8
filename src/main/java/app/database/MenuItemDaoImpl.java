/*
 * Implements MenuItemDao with no query methods and reports an empty list of required type
 * converters.
 */
package app.database;

import com.tt.reciproci.order.menu.data.datasource.database.MenuItemDao;

import java.util.Collections;
import java.util.List;

public final class MenuItemDaoImpl implements MenuItemDao {
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
