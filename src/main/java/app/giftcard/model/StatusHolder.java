/*
 * Carries a UiStatus and a data object, but only the status has a getter.
 */
package app.giftcard.model;

public class StatusHolder {

  private UiStatus status = null;
  private Object data = null;

  public StatusHolder(UiStatus status, Object data){
    this.status = status;
    this.data = data;
  }

  public UiStatus getStatus() {
    return status;
  }
}
