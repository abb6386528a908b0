/*
 * Carries the options for one login request: silent or automatic mode, whether the dialog can be
 * dismissed, a tag, a source callback, the dialog type, a title and a subtitle. The nested Builder
 * collects these values, and build() copies each field into a new LoginConfig, so later builder
 * changes do not reach a config that is already built.
 */
package app.account.data.model;

import app.trace.source.SourceBean;

public class LoginConfig {

  public boolean silent;

  public boolean autoLogin;

  public boolean dismissable;

  public String tag;

  public SourceBean callback;

  public String title;

  public String dialogType;

  public String subtitle;

  /**
   * The no-argument form leaves every field at its Java default. As a result dismissable is false
   * and dialogType is null, unlike the builder's defaults.
   */
  public LoginConfig() {
  }

  public LoginConfig(Builder builder) {
    silent = builder.silent;
    autoLogin = builder.autoLogin;
    dismissable = builder.dismissable;
    tag = builder.tag;
    dialogType = builder.dialogType;
    callback = builder.callback;
    title = builder.title;
    subtitle = builder.subtitle;
  }

  public static class Builder {
    private boolean silent;
    private boolean autoLogin;
    /**
     * Builder defaults are dismissable true and dialogType "login_dialog_type"; the setters can
     * change both.
     */
    private boolean dismissable = true;
    private String tag;
    private String dialogType = "login_dialog_type";
    private SourceBean callback;
    private String title;
    private String subtitle;

    public Builder setDialogType(String dialogType) {
      this.dialogType = dialogType;
      return this;
    }

    public Builder setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    public Builder setSilent(boolean silent) {
      this.silent = silent;
      return this;
    }

    public Builder setAutoLogin(boolean autoLogin) {
      this.autoLogin = autoLogin;
      return this;
    }

    public Builder setDismissable(boolean dismissable) {
      this.dismissable = dismissable;
      return this;
    }

    public Builder setTag(String tag) {
      this.tag = tag;
      return this;
    }

    public Builder setCallback(SourceBean callback) {
      this.callback = callback;
      return this;
    }

    public Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    public LoginConfig build() {
      return new LoginConfig(this);
    }
  }


}
