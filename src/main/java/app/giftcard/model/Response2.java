/*
 * Holds a success flag, a message and a UiStatus, set in the constructor and readable only through
 * getters.
 */
package app.giftcard.model;

public class Response2 {

  private boolean success;
  private String message;
  private UiStatus status;

  public Response2(boolean success, String message, UiStatus status) {
    this.message = message;
    this.success = success;
    this.status = status;
  }

  public String getMessage() {
    return message;
  }

  public UiStatus getStatus() {
    return status;
  }

  public boolean isSuccess() {
    return success;
  }
}
