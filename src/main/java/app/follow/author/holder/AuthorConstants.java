/*
 * Groups plain integer constants: six action kinds numbered 1 through 6 and a set of positive and
 * negative codes, with no logic of its own.
 */
package app.follow.author.holder;

public interface AuthorConstants {

    interface ActionKind {
        int KIND_1 = 1;
        int KIND_2 = 2;
        int KIND_3 = 3;
        int KIND_4 = 4;
        int KIND_5 = 5;
        int KIND_6 = 6;
    }

    int CODE_10001 = 10001;
    int CODE_20001 = 20001;
    int CODE_30001 = 30001;
    int CODE_40101 = 40101;
    int CODE_50301 = 50301;
    int CODE_60001 = 60001;
    int CODE_110001 = 110001;
    int CODE_10101 = 10101;
    int CODE_10201 = 10201;
    int CODE_10301 = 10301;
    int CODE_20101 = 20101;

    int CODE_NEG_2345 = -2345;
    int CODE_NEG_2346 = -2346;
    int CODE_NEG_2347 = -2347;
    int CODE_NEG_2348 = -2348;
    int CODE_NEG_2349 = -2349;
}
