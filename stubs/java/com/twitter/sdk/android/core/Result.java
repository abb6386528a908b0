// Stand-in for Twitter Kit 3.x (twitter-core; not served by any registry here): the data
// a Callback gets on success, with the HTTP response it came from.
package com.twitter.sdk.android.core;

import retrofit2.Response;

public class Result<T> {

    public final T data;
    public final Response response;

    public Result(T data, Response response) {
        this.data = data;
        this.response = response;
    }
}
