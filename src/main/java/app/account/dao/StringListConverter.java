package app.account.dao;

import c.e0.r0;

import f.b.a.a_2;

import java.util.List;

/**
 * profile_interest is written by fromStringList and read back by toStringList, so their formats
 * must match.
 */
public class StringListConverter {
    @r0
    public String fromStringList(List<String> list) {
        return a_2.f0(list);
    }

    @r0
    public List<String> toStringList(String str) {
        return a_2.t(str, String.class);
    }
}
