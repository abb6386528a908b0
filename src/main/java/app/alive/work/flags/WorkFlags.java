/*
 * Source-retained annotation holding int flags, each a distinct power of two from 0x1 to 0x80000
 * plus FLAG_NONE = 0, so flags can be OR-ed into one value, e.g. FLAG_1 | FLAG_4 = 0x5.
 */
package app.alive.work.flags;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface WorkFlags {
    int FLAG_NONE = 0x0;
    int FLAG_1 = 0x1;
    int FLAG_2 = 0x2;
    int FLAG_4 = 0x4;
    int FLAG_8 = 0x8;
    int FLAG_16 = 0x10;
    int FLAG_32 = 0x20;
    int FLAG_64 = 0x40;
    int FLAG_128 = 0x80;
    int FLAG_256 = 0x100;
    int FLAG_512 = 0x200;
    int FLAG_1024 = 0x400;
    int FLAG_4096 = 0x1000;
    int FLAG_8192 = 0x2000;
    int FLAG_16384 = 0x4000;
    @Deprecated
    int FLAG_32768 = 0x8000;
    int FLAG_65536 = 0x10000;
    int FLAG_131072 = 0x20000;
    int FLAG_262144 = 0x40000;
    int FLAG_524288 = 0x80000;
}
