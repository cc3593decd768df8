/*
 * Implements ProgramDao and offers a static getEntityClasses that returns an immutable empty list.
 */
package app.dao.stubs;

import com.tt.reciproci.home.data.dao.ProgramDao;

import java.util.Collections;
import java.util.List;

public final class ProgramDaoStub implements ProgramDao {

    public static List<Class<?>> getEntityClasses() {
        return Collections.emptyList();
    }
}
