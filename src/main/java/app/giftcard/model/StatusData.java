/*
 * Pairs a UiStatus with any data object, both set once and read through getters.
 */
package app.giftcard.model;

public class StatusData {

  private Object data;
  private UiStatus status;

  public StatusData(UiStatus status, Object data){
    this.status = status;
    this.data = data;
  }

  public Object getData() {
    return data;
  }

  public UiStatus getStatus() {
    return status;
  }
}
