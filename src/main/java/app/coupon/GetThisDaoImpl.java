/*
 * Implements GetThisDao with no members beyond a static helper that returns an immutable empty
 * class list.
 */
package app.coupon;

import com.tt.reciproci.loyalty.data.datasource.database.dao.GetThisDao;

import java.util.Collections;
import java.util.List;

public final class GetThisDaoImpl implements GetThisDao {
	public static List<Class<?>> emptyClassList() {
		return Collections.emptyList();
	}
}
