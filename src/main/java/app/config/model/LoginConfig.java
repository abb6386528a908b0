package app.config.model;

import f.b.a.k.b_2;

import java.util.Arrays;
import java.util.List;

public class LoginConfig {

    /**
     * Arrays.asList gives a fixed-size list, so add or remove throws
     * UnsupportedOperationException.
     */
    @b_2(name = "loginPermissions")
    public List<String> loginPermissions = Arrays.asList(new String[]{"public_profile", "email"});
}
