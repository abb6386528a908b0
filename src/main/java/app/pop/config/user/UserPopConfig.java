package app.pop.config.user;

import app.pop.config.PopConfig;

import f.b.a.k.b_2;

/**
 * Adds the uid a user pop is aimed at. It is compared with the signed-in user's id.
 */
public class UserPopConfig extends PopConfig {

    @b_2(name = "uid")
    public String userId;

}
