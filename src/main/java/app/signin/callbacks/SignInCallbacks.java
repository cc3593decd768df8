/*
 * Empty concrete subclass that lets SignInCallbacksStub be instantiated unchanged.
 */
package app.signin.callbacks;

public class SignInCallbacks extends SignInCallbacksStub {
}
