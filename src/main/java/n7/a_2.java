/*
 * Implements ML Kit's RemoteModelManagerInterface and keeps in final fields the given client and
 * the component that r0.b returns for "common".
 */
package n7;

import a5.j0_2;
import a5.r0;

import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface;

import app.mlkit.tasks.g_2;

public final class a_2 implements RemoteModelManagerInterface {

  private final g_2 a;
  private final j0_2 b;

  public a_2(g_2 remoteClient) {
    j0_2 commonComponent = r0.b("common");
    a = remoteClient;
    b = commonComponent;
  }
}
