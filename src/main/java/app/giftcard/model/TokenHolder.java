/*
 * Wraps a token string in a package-private field set by the constructor.
 */
package app.giftcard.model;

public class TokenHolder {
    String token;

    public TokenHolder(String token) {
        this.token = token;
    }
}
