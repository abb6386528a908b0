/*
 * Holds the outcome of a login as a status, a message and the resulting account. Each status
 * carries a lowercase string value.
 */
package app.account.data.model;

public class LoginResult {

  public LoginStatus status;

  public String message;

  public Account2 account;

  public enum LoginStatus {
    SUCCESS("success"),
    CANCEL("cancel"),
    ERROR("error")
    ;

    private final String value;

    LoginStatus(String value) {
      this.value = value;
    }

    public String getValue() {
      return value;
    }
  }

}
