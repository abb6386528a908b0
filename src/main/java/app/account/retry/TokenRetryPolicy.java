/*
 * Decides whether a failed call may be retried after an invalid-token error, and clears the stored
 * token state first. retryEnabled defaults to true and can be changed only through the
 * constructor.
 */
package app.account.retry;

import com.velvirio.kernel.network.response.InvalidTokenException;

import app.account.AccountFactory;

import io.reactivex.functions.BiPredicate;

public class TokenRetryPolicy implements BiPredicate<Integer, Throwable> {

  private boolean retryEnabled = true;

  public TokenRetryPolicy() {
  }

  public TokenRetryPolicy(boolean retryEnabled) {
    this.retryEnabled = retryEnabled;
  }

  @Override
  public boolean test(Integer retryNumber, Throwable throwable) throws Exception {
    // Retry numbers up to 2 qualify, so 2 passes and 3 does not. An access-token error clears the
    // account token and a refresh-token error clears the cached field, even when retryEnabled is
    // false. Any other error returns false.
    if (throwable instanceof InvalidTokenException
        && retryNumber <= 2) {
      InvalidTokenException invalidTokenException = (InvalidTokenException) throwable;
      if (invalidTokenException.isAccessTokenException()) {
        AccountFactory.createRepository().clearAccountToken();
        return retryEnabled;
      } else if (invalidTokenException.isRefreshTokenException()) {
        AccountFactory.createRepository().clearCachedField();
        return retryEnabled;
      }
    }
    return false;
  }
}
