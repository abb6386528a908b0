/*
 * Wraps a RequestBody so that its bytes are gzip-compressed as they are written, keeping the
 * wrapped body's content type and reporting an unknown length.
 */
package app.net;

import androidx.annotation.NonNull;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

/**
 * 将请求体经 gzip 压缩后写出，长度未知
 */
public class BufferedRequestBody {
    @NonNull
    public static RequestBody buffer(@NonNull final RequestBody body) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public void writeTo(@NonNull BufferedSink sink) throws IOException {
                BufferedSink bufferedSink = Okio.buffer(new GzipSink(sink));
                body.writeTo(bufferedSink);
                // 关闭时写出缓冲中剩余的数据
                bufferedSink.close();
            }

            @Override
            public long contentLength() {
                // -1 marks the length as unknown, because the compressed size exists only after
                // writing, so OkHttp sends the body with chunked transfer encoding.
                return -1;
            }
        };
    }
}
