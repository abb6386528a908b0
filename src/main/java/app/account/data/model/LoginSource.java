/*
 * Groups the integer login source codes 0 to 3. SOURCE retention drops the annotation at compile
 * time.
 */
package app.account.data.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LoginSource {

  int SOURCE_UNKNOWN = 0;
  int SOURCE_FIRST = 1;
  int SOURCE_SECOND = 2;
  int SOURCE_THIRD = 3;

}
