/*
 * Implements EarnRuleDao with no members beyond a static helper that returns an immutable empty
 * class list.
 */
package app.coupon;

import com.tt.reciproci.loyalty.data.datasource.database.dao.EarnRuleDao;

import java.util.Collections;
import java.util.List;

public final class EarnRuleDaoImpl implements EarnRuleDao {
	public static List<Class<?>> emptyClassList() {
		return Collections.emptyList();
	}
}
