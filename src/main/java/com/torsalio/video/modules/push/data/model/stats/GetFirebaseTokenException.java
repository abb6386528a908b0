/*
 * A checked IOException subtype that carries only a message, with no cause.
 */
package com.torsalio.video.modules.push.data.model.stats;

import java.io.IOException;

public class GetFirebaseTokenException extends IOException {
    public GetFirebaseTokenException(String message){
        super(message);
    }
}
