package pastorder;

import com.tt.reciproci.order.past_order.data.datasource.database.PastOrderDao;

import java.util.Collections;
import java.util.List;

/**
 * PastOrderDao declares no query methods, so this DAO needs no type converters and the list is
 * empty.
 */
public final class PastOrderDao_Impl implements PastOrderDao {
  public static List<Class<?>> getEntityClasses() {
    return Collections.emptyList();
  }
}
