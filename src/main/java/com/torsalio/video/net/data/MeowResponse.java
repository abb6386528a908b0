package com.torsalio.video.net.data;

import com.velvirio.kernel.network.response.EvderenResponse;

/**
 * The video endpoints' envelope; the same shape as EvderenResponse.
 */
public class MeowResponse<T> extends EvderenResponse<T> {
}
